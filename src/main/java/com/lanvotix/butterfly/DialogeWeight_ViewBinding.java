/*
 * Binds DialogeWeight.editweight by id from the dialog's view tree, and unbind clears that field
 * again.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogeWeight_ViewBinding implements Unbinder {
  private DialogeWeight target;

  @UiThread
  public DialogeWeight_ViewBinding(DialogeWeight target) {
    // Uses the window's decor view as the lookup root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogeWeight_ViewBinding(DialogeWeight target, View source) {
    this.target = target;

    target.editweight = Utils.findRequiredViewAsType(source, R.id.editweight, "field 'editweight'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogeWeight target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editweight = null;
  }
}
