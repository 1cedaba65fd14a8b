/*
 * Binds seven views of HistoryActivity's layout to its fields, including the share text and the
 * printer icon, and clears them on unbind(). The constructors must run after the layout is in
 * place, and unbind() may be called only once.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id under source, or an id bound to a view of another class, makes this constructor
   * throw before the later fields are set.
   */
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.textshare = Utils.findRequiredViewAsType(source, R.id.textshare, "field 'textshare'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
    target.imgprinter = Utils.findRequiredViewAsType(source, R.id.imgprinter, "field 'imgprinter'", ImageView.class);
    target.rr_includesubcenter = Utils.findRequiredViewAsType(source, R.id.rr_includesubcenter, "field 'rr_includesubcenter'", RelativeLayout.class);
    target.header_subcenter = Utils.findRequiredViewAsType(source, R.id.header_subcenter, "field 'header_subcenter'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // The target becomes null on the first unbind(), so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.toolbar_title = null;
    target.textshare = null;
    target.next_btn = null;
    target.imgprinter = null;
    target.rr_includesubcenter = null;
    target.header_subcenter = null;
  }
}
