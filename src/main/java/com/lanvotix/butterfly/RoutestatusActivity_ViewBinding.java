/*
 * Binds nine view fields of RoutestatusActivity to views found by id under a root view, and clears
 * them again on unbind. The constructor must run before any of those fields are used, and unbind
 * may be called only once.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RoutestatusActivity_ViewBinding implements Unbinder {
  private RoutestatusActivity target;

  @UiThread
  public RoutestatusActivity_ViewBinding(RoutestatusActivity target) {
    // With no root given, the decor view of the activity's window is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoutestatusActivity_ViewBinding(RoutestatusActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the root or the view has a different type, so
    // a layout change that drops one of these ids fails at bind time.
    target.hcflist = Utils.findRequiredViewAsType(source, R.id.hcflist, "field 'hcflist'", RecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
    target.txt_route = Utils.findRequiredViewAsType(source, R.id.txt_route, "field 'txt_route'", TextView.class);
    target.txt_schedule = Utils.findRequiredViewAsType(source, R.id.txt_schedule, "field 'txt_schedule'", TextView.class);
    target.spinner_nav = Utils.findRequiredViewAsType(source, R.id.spinner_nav, "field 'spinner_nav'", Spinner.class);
    target.rr_includesubcenter = Utils.findRequiredViewAsType(source, R.id.rr_includesubcenter, "field 'rr_includesubcenter'", RelativeLayout.class);
    target.header_subcenter = Utils.findRequiredViewAsType(source, R.id.header_subcenter, "field 'header_subcenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutestatusActivity target = this.target;
    // A second unbind throws instead of silently succeeding, because the target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hcflist = null;
    target.img_back = null;
    target.toolbar_title = null;
    target.next_btn = null;
    target.txt_route = null;
    target.txt_schedule = null;
    target.spinner_nav = null;
    target.rr_includesubcenter = null;
    target.header_subcenter = null;
  }
}
