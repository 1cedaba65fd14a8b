/*
 * Binds SenddataAdaptor.MyViewHolder's txt_detail and text_time fields to their row views by id,
 * and unbind sets both back to null. The target reference is cleared on the first unbind, so a
 * second call throws instead of clearing again.
 */
package com.lanvotix.butterfly.adaptor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvotix.butterfly.R;

public class SenddataAdaptor$MyViewHolder_ViewBinding implements Unbinder {
    private SenddataAdaptor.MyViewHolder target;

    public SenddataAdaptor$MyViewHolder_ViewBinding(SenddataAdaptor.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // Both lookups are required; ButterKnife raises an error when either id is missing from
        // the row.
        myViewHolder.txt_detail = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_detail, "field 'txt_detail'", TextView.class);
        myViewHolder.text_time = (TextView) Utils.findRequiredViewAsType(view, R.id.text_time, "field 'text_time'", TextView.class);
    }

    @Override
    public void unbind() {
        SenddataAdaptor.MyViewHolder myViewHolder = this.target;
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
