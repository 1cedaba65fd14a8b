/*
 * Binds PairedAdaptor.MyViewHolder's img field to the R.id.img view of a row, and unbind clears it
 * again. The target reference is dropped on the first unbind, so a second call finds it null and
 * throws.
 */
package com.lanvotix.butterfly.adaptor;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvotix.butterfly.R;

public class PairedAdaptor$MyViewHolder_ViewBinding implements Unbinder {
    private PairedAdaptor.MyViewHolder target;

    public PairedAdaptor$MyViewHolder_ViewBinding(PairedAdaptor.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // A required lookup: ButterKnife raises an error when the view has no child with R.id.img.
        myViewHolder.img = (ImageView) Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        PairedAdaptor.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.img = null;
            return;
        }
        // Reached only when the bindings have already been cleared once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
