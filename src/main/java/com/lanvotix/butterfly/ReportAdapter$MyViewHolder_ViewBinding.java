/*
 * Binds the two text views of one ReportAdapter.MyViewHolder row from the row's view and clears
 * them on unbind. It follows the same lookup-then-null pattern as the activity bindings, and the
 * holder's fields must match both lists.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ReportAdapter.MyViewHolder target;

    /**
     * No decor-view constructor here; the caller must supply the row view that contains both ids,
     * otherwise construction throws.
     */
    public ReportAdapter$MyViewHolder_ViewBinding(ReportAdapter.MyViewHolder target, View source) {
        this.target = target;
        target.txt_detail = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txt_detail'", TextView.class);
        target.text_time = (TextView) Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    }

    @Override // butterknife.Unbinder

    public void unbind() {
        // unbind is single-use: a second call throws because target has been set to null.
        ReportAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txt_detail = null;
        target.text_time = null;
    }
}
