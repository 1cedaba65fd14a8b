/*
 * Fills HomeActivity's seventeen view fields from its layout and nulls them on unbind(). These
 * include the row containers, the arrow icons, a progress container and the version text. The
 * one-argument constructor searches from the window decor view, while the two-argument one takes
 * any root. Construct after the layout is set, and call unbind() only once.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); once null, it blocks a second unbind().
   */
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and each throws on a missing id or a view of another class, so a failure
   * partway leaves the earlier fields set and the rest unchanged.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.rr_change_pass = Utils.findRequiredViewAsType(source, R.id.rr_change_pass, "field 'rr_change_pass'", RelativeLayout.class);
    target.rr_factory_resset = Utils.findRequiredViewAsType(source, R.id.rr_factory_resset, "field 'rr_factory_resset'", RelativeLayout.class);
    target.rr_imei = Utils.findRequiredViewAsType(source, R.id.rr_imei, "field 'rr_imei'", RelativeLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
    // The six arrow icons, imei_arrow through historyarrow, are separate ImageViews, and each
    // needs its own id in the layout.
    target.imei_arrow = Utils.findRequiredViewAsType(source, R.id.imei_arrow, "field 'imei_arrow'", ImageView.class);
    target.reset_arrow = Utils.findRequiredViewAsType(source, R.id.reset_arrow, "field 'reset_arrow'", ImageView.class);
    target.key_arrow = Utils.findRequiredViewAsType(source, R.id.key_arrow, "field 'key_arrow'", ImageView.class);
    target.arrowloc = Utils.findRequiredViewAsType(source, R.id.arrowloc, "field 'arrowloc'", ImageView.class);
    target.user_arrow = Utils.findRequiredViewAsType(source, R.id.user_arrow, "field 'user_arrow'", ImageView.class);
    target.historyarrow = Utils.findRequiredViewAsType(source, R.id.historyarrow, "field 'historyarrow'", ImageView.class);
    // rrprogress is bound as a RelativeLayout, so the layout must use that class (or a subclass)
    // for this id.
    target.rrprogress = Utils.findRequiredViewAsType(source, R.id.rrprogress, "field 'rrprogress'", RelativeLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.ll_setlocation = Utils.findRequiredViewAsType(source, R.id.ll_setlocation, "field 'll_setlocation'", LinearLayout.class);
    target.imgprinter = Utils.findRequiredViewAsType(source, R.id.imgprinter, "field 'imgprinter'", ImageView.class);
    target.txt_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txt_version'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, and code that reads these fields later
    // gets null.
    target.rr_change_pass = null;
    target.rr_factory_resset = null;
    target.rr_imei = null;
    target.img_back = null;
    target.toolbar_title = null;
    target.next_btn = null;
    target.imei_arrow = null;
    target.reset_arrow = null;
    target.key_arrow = null;
    target.arrowloc = null;
    target.user_arrow = null;
    target.historyarrow = null;
    target.rrprogress = null;
    target.ll_history = null;
    target.ll_setlocation = null;
    target.imgprinter = null;
    target.txt_version = null;
  }
}
