/*
 * Looks up Imeicode's five bound view fields in its window by id and sets them to null again on
 * unbind.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Imeicode_ViewBinding implements Unbinder {
  private Imeicode target;

  public Imeicode_ViewBinding(Imeicode target) {
    // Uses the window's decor view as the root that all ids are searched from.
    this(target, target.getWindow().getDecorView());
  }

  public Imeicode_ViewBinding(Imeicode target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type, naming the field in the message.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
    target.txt_tab = Utils.findRequiredViewAsType(source, R.id.txt_tab, "field 'txt_tab'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Imeicode target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.toolbar_title = null;
    target.next_btn = null;
    target.txt_tab = null;
    target.recycle = null;
  }
}
