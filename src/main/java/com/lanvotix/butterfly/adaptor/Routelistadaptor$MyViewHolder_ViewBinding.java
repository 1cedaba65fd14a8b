/*
 * Binds Routelistadaptor.MyViewHolder's img field to the R.id.img view, and unbind clears it
 * again. The target reference is dropped on the first unbind, so a second call throws.
 */
package com.lanvotix.butterfly.adaptor;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvotix.butterfly.R;

public class Routelistadaptor$MyViewHolder_ViewBinding implements Unbinder {
    private Routelistadaptor.MyViewHolder target;

    public Routelistadaptor$MyViewHolder_ViewBinding(Routelistadaptor.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // A required lookup, so ButterKnife raises an error if the row has no R.id.img view.
        myViewHolder.img = (ImageView) Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        Routelistadaptor.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.img = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
