/*
 * Attaches five views from the AdminHistory screen's view tree to that activity's fields and later
 * detaches them. The constructor looks up each view by resource id and casts it to its declared
 * widget type, failing with an exception if one is missing; unbind then clears the same fields and
 * may run only once.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdminHistory_ViewBinding implements Unbinder {
  private AdminHistory target;

  @UiThread
  public AdminHistory_ViewBinding(AdminHistory target) {
    // With only the activity given, lookups start from its window's decor view, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminHistory_ViewBinding(AdminHistory target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
    target.textshare = Utils.findRequiredViewAsType(source, R.id.textshare, "field 'textshare'", TextView.class);
    target.imgprinter = Utils.findRequiredViewAsType(source, R.id.imgprinter, "field 'imgprinter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.toolbar_title = null;
    target.next_btn = null;
    target.textshare = null;
    target.imgprinter = null;
  }
}
