/*
 * Attaches the Endoredetail view fields to views in its layout and clears them again, following
 * the Butterknife Unbinder pattern. The one-argument constructor searches the activity's window
 * decor view. unbind nulls the target and each field, and a second call throws
 * IllegalStateException.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Endoredetail_ViewBinding implements Unbinder {
  private Endoredetail target;

  public Endoredetail_ViewBinding(Endoredetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails when an id is missing under source or the view has another type;
   * the quoted field name goes into that error message.
   */
  public Endoredetail_ViewBinding(Endoredetail target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.recycle_slide = Utils.findRequiredViewAsType(source, R.id.recycle_slide, "field 'recycle_slide'", RecyclerView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.txt_hcfname = Utils.findRequiredViewAsType(source, R.id.txt_hcfname, "field 'txt_hcfname'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
  }

  @Override
  public void unbind() {
    Endoredetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.next_btn = null;
    target.img_back = null;
    target.recycle_slide = null;
    target.btn_submit = null;
    target.txt_hcfname = null;
    target.txt_time = null;
    target.txt_date = null;
  }
}
