/*
 * Binds the two views of one list row, a file name text and an upload layout, into a
 * sentUnsentDataFileAdapter.MyViewHolder, and clears them on unbind. It has only the constructor
 * that takes an explicit row view, and each lookup is required, so a row without either id throws.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class sentUnsentDataFileAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private sentUnsentDataFileAdapter.MyViewHolder target;

    public sentUnsentDataFileAdapter$MyViewHolder_ViewBinding(sentUnsentDataFileAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.file_name = Utils.findRequiredViewAsType(view, R.id.file_name, "field 'file_name'", TextView.class);
        myViewHolder.gotoUpload = Utils.findRequiredViewAsType(view, R.id.gotoUpload, "field 'gotoUpload'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        sentUnsentDataFileAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder == null) {
            // A second unbind throws, because the first one cleared the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myViewHolder.file_name = null;
        myViewHolder.gotoUpload = null;
    }
}
