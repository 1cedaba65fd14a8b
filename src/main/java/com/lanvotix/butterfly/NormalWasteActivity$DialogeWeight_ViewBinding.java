/*
 * Binds the weight dialog's editweight field to the view with that id under the dialog's decor
 * view; unbind clears the field so the dialog no longer holds it.
 */
package com.lanvotix.butterfly;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvotix.butterfly.utils.SBEditText;

public class NormalWasteActivity$DialogeWeight_ViewBinding implements Unbinder {
  private NormalWasteActivity.DialogeWeight target;

  public NormalWasteActivity$DialogeWeight_ViewBinding(NormalWasteActivity.DialogeWeight target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalWasteActivity$DialogeWeight_ViewBinding(NormalWasteActivity.DialogeWeight target, View source) {
    this.target = target;

    target.editweight = Utils.findRequiredViewAsType(source, R.id.editweight, "field 'editweight'", SBEditText.class);
  }

  @Override
  public void unbind() {
    NormalWasteActivity.DialogeWeight target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editweight = null;
  }
}
