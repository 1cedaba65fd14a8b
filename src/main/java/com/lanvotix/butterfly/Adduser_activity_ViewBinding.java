/*
 * Fills the activity's view fields by resource id from a given root view and clears them again on
 * unbind. Each lookup throws when its view is missing or has the wrong type, naming the field in
 * the error message. The single-argument constructor uses the activity window's decor view as the
 * root.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Adduser_activity_ViewBinding implements Unbinder {
  private Adduser_activity target;

  /**
   * Uses the whole window as the search root, so the content view must already be set before this
   * runs.
   */
  public Adduser_activity_ViewBinding(Adduser_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Plain views are looked up without a cast, and typed fields are checked against the class
   * passed in.
   */
  public Adduser_activity_ViewBinding(Adduser_activity target, View source) {
    this.target = target;

    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_confrm_password = Utils.findRequiredViewAsType(source, R.id.edit_confrm_password, "field 'edit_confrm_password'", EditText.class);
    target.edt_role = Utils.findRequiredViewAsType(source, R.id.edt_role, "field 'edt_role'", TextView.class);
    target.viewrole = Utils.findRequiredView(source, R.id.viewrole, "field 'viewrole'");
    target.edt_route = Utils.findRequiredViewAsType(source, R.id.edt_route, "field 'edt_route'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
    target.edit_oldpassword = Utils.findRequiredViewAsType(source, R.id.edit_oldpassword, "field 'edit_oldpassword'", EditText.class);
    target.view_route = Utils.findRequiredView(source, R.id.view_route, "field 'view_route'");
    target.txr_changepass = Utils.findRequiredViewAsType(source, R.id.txr_changepass, "field 'txr_changepass'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rrprogress = Utils.findRequiredViewAsType(source, R.id.rrprogress, "field 'rrprogress'", RelativeLayout.class);
  }

  /**
   * Can run only once: the target reference is dropped first, and a second call throws
   * IllegalStateException. Every bound field is then set to null.
   */
  @Override
  public void unbind() {
    Adduser_activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_name = null;
    target.edit_username = null;
    target.edit_password = null;
    target.edit_confrm_password = null;
    target.edt_role = null;
    target.viewrole = null;
    target.edt_route = null;
    target.img_back = null;
    target.toolbar_title = null;
    target.next_btn = null;
    target.edit_oldpassword = null;
    target.view_route = null;
    target.txr_changepass = null;
    target.view2 = null;
    target.view1 = null;
    target.rrprogress = null;
  }
}
