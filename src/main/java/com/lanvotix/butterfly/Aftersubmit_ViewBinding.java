/*
 * Connects thirteen views of the Aftersubmit activity to its fields: the constructor resolves each
 * resource id under a root view, checks the widget type and assigns it, and unbind sets every one
 * of those fields back to null. The string passed with each lookup names the field, so a missing
 * or wrongly typed view produces a readable exception. A binding is meant to be used once: after
 * unbind it holds no target.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Aftersubmit_ViewBinding implements Unbinder {
  private Aftersubmit target;

  @UiThread
  public Aftersubmit_ViewBinding(Aftersubmit target) {
    // Defaults the search root to the window's decor view, so the activity's layout must be set
    // before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Aftersubmit_ViewBinding(Aftersubmit target, View source) {
    this.target = target;

    target.printlayout = Utils.findRequiredViewAsType(source, R.id.printlayout, "field 'printlayout'", LinearLayout.class);
    target.maillayout = Utils.findRequiredViewAsType(source, R.id.maillayout, "field 'maillayout'", LinearLayout.class);
    target.checkbox_print = Utils.findRequiredViewAsType(source, R.id.checkbox_print, "field 'checkbox_print'", CheckBox.class);
    target.checkboxmail = Utils.findRequiredViewAsType(source, R.id.checkboxmail, "field 'checkboxmail'", CheckBox.class);
    target.btn_reprint = Utils.findRequiredViewAsType(source, R.id.btn_reprint, "field 'btn_reprint'", Button.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.skip_txt = Utils.findRequiredViewAsType(source, R.id.skip_txt, "field 'skip_txt'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.rrprogress = Utils.findRequiredViewAsType(source, R.id.rrprogress, "field 'rrprogress'", RelativeLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
    target.rr_includesubcenter = Utils.findRequiredViewAsType(source, R.id.rr_includesubcenter, "field 'rr_includesubcenter'", RelativeLayout.class);
    target.header_subcenter = Utils.findRequiredViewAsType(source, R.id.header_subcenter, "field 'header_subcenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Aftersubmit target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views, so the old view tree is
    // not kept alive through them.
    target.printlayout = null;
    target.maillayout = null;
    target.checkbox_print = null;
    target.checkboxmail = null;
    target.btn_reprint = null;
    target.btn_login = null;
    target.skip_txt = null;
    target.toolbar_title = null;
    target.rrprogress = null;
    target.img_back = null;
    target.next_btn = null;
    target.rr_includesubcenter = null;
    target.header_subcenter = null;
  }
}
