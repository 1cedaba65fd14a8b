/*
 * Binds the editweight field of the dialog to its SBEditText view, found by id under the window's
 * decor view or a given root, and sets the field back to null on unbind. Unbinding a second time
 * throws IllegalStateException.
 */
package com.lanvotix.butterfly;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvotix.butterfly.utils.SBEditText;

public class SOSoptn_3Activity$DialogeWeight_ViewBinding implements Unbinder {
  private SOSoptn_3Activity.DialogeWeight target;

  @UiThread
  public SOSoptn_3Activity$DialogeWeight_ViewBinding(SOSoptn_3Activity.DialogeWeight target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SOSoptn_3Activity$DialogeWeight_ViewBinding(SOSoptn_3Activity.DialogeWeight target,
      View source) {
    this.target = target;

    target.editweight = Utils.findRequiredViewAsType(source, R.id.editweight, "field 'editweight'", SBEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SOSoptn_3Activity.DialogeWeight target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editweight = null;
  }
}
