/*
 * Copies the role field, toolbar views and progress overlay of the SelectRole_activity layout into
 * that activity's fields, checking each view's class, and unbind sets them back to null. The
 * one-argument constructor searches the window's decor view, so setContentView must have run
 * first. A missing or wrongly typed view fails the lookup, and a second unbind throws
 * IllegalStateException.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectRole_activity_ViewBinding implements Unbinder {
  private SelectRole_activity target;

  public SelectRole_activity_ViewBinding(SelectRole_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectRole_activity_ViewBinding(SelectRole_activity target, View source) {
    this.target = target;

    target.edt_role = Utils.findRequiredViewAsType(source, R.id.edt_role, "field 'edt_role'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
    target.rrprogress = Utils.findRequiredViewAsType(source, R.id.rrprogress, "field 'rrprogress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectRole_activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_role = null;
    target.img_back = null;
    target.toolbar_title = null;
    target.next_btn = null;
    target.rrprogress = null;
  }
}
