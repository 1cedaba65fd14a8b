/*
 * Binds the seven view fields of EndoreChilddetail by id and clears them on unbind. Every lookup
 * is required, so a layout lacking any of these ids fails binding.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EndoreChilddetail_ViewBinding implements Unbinder {
  private EndoreChilddetail target;

  @UiThread
  public EndoreChilddetail_ViewBinding(EndoreChilddetail target) {
    // Uses the activity window's decor view as the lookup root, so setContentView must have run
    // first, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndoreChilddetail_ViewBinding(EndoreChilddetail target, View source) {
    this.target = target;

    // Each lookup also checks the view's type and fails if the id refers to a view of another
    // class.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.recycle_slide = Utils.findRequiredViewAsType(source, R.id.recycle_slide, "field 'recycle_slide'", RecyclerView.class);
    target.txt_hcfname = Utils.findRequiredViewAsType(source, R.id.txt_hcfname, "field 'txt_hcfname'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndoreChilddetail target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references, so the binder no longer reaches the layout.
    target.toolbar_title = null;
    target.img_back = null;
    target.recycle_slide = null;
    target.txt_hcfname = null;
    target.next_btn = null;
    target.txt_time = null;
    target.txt_date = null;
  }
}
