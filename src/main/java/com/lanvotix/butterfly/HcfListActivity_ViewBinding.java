/*
 * Assigns HcfListActivity's eleven view fields from its layout and nulls them again on unbind.
 * Each lookup must find a view of the declared type under the given root, or it throws. An
 * instance is single-use: unbind() drops the target and refuses a second call.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HcfListActivity_ViewBinding implements Unbinder {
  private HcfListActivity target;

  /**
   * Uses the window's decor view as the root, so views are found only once the activity's content
   * view has been set.
   */
  public HcfListActivity_ViewBinding(HcfListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HcfListActivity_ViewBinding(HcfListActivity target, View source) {
    this.target = target;

    target.routelist = Utils.findRequiredViewAsType(source, R.id.routelist, "field 'routelist'", RecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
    // Every id here is required, so a layout without rr_route, rr_subcenter or either checkbox
    // would make binding throw.
    target.rr_route = Utils.findRequiredViewAsType(source, R.id.rr_route, "field 'rr_route'", RelativeLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.rr_subcenter = Utils.findRequiredViewAsType(source, R.id.rr_subcenter, "field 'rr_subcenter'", RelativeLayout.class);
    target.check_1 = Utils.findRequiredViewAsType(source, R.id.check_1, "field 'check_1'", CheckBox.class);
    target.check_2 = Utils.findRequiredViewAsType(source, R.id.check_2, "field 'check_2'", CheckBox.class);
    target.rr_includesubcenter = Utils.findRequiredViewAsType(source, R.id.rr_includesubcenter, "field 'rr_includesubcenter'", RelativeLayout.class);
    target.header_subcenter = Utils.findRequiredViewAsType(source, R.id.header_subcenter, "field 'header_subcenter'", TextView.class);
  }

  @Override
  public void unbind() {
    HcfListActivity target = this.target;
    // Stops a double unbind, which would otherwise quietly null fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound fields are null, so code that touches them afterwards
    // fails.
    target.routelist = null;
    target.img_back = null;
    target.toolbar_title = null;
    target.next_btn = null;
    target.rr_route = null;
    target.btn_submit = null;
    target.rr_subcenter = null;
    target.check_1 = null;
    target.check_2 = null;
    target.rr_includesubcenter = null;
    target.header_subcenter = null;
  }
}
