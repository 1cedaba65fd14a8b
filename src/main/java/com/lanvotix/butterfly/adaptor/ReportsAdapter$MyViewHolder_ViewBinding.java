/*
 * Binds ReportsAdapter.MyViewHolder's txt_detail and text_time fields to their row views by id,
 * and unbind sets both back to null. The target reference is cleared on the first unbind, so any
 * later call throws.
 */
package com.lanvotix.butterfly.adaptor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvotix.butterfly.R;

public class ReportsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ReportsAdapter.MyViewHolder target;

    public ReportsAdapter$MyViewHolder_ViewBinding(ReportsAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // Both lookups are required, so ButterKnife raises an error if the row lacks either id.
        myViewHolder.txt_detail = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_detail, "field 'txt_detail'", TextView.class);
        myViewHolder.text_time = (TextView) Utils.findRequiredViewAsType(view, R.id.text_time, "field 'text_time'", TextView.class);
    }

    @Override
    public void unbind() {
        ReportsAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.txt_detail = null;
            myViewHolder.text_time = null;
            return;
        }
        // Reached only when unbind is called after the bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
