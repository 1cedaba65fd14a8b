/*
 * Assigns SosWasteActivity's fifteen view fields from the layout by id and clears them again.
 * Construction does every lookup up front and throws if any required view is absent or of another
 * class. unbind must come after construction and at most once, and it leaves the activity without
 * view references.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SosWasteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second call is detected and rejected.
   */
  private SosWasteActivity target;

  public SosWasteActivity_ViewBinding(SosWasteActivity target) {
    // Searches from the window's decor view, so it must run after setContentView. The activity's
    // onCreate calls ButterKnife.bind(this) right after setContentView, which meets that order.
    this(target, target.getWindow().getDecorView());
  }

  public SosWasteActivity_ViewBinding(SosWasteActivity target, View source) {
    this.target = target;

    target.weight_relay = Utils.findRequiredViewAsType(source, R.id.weight_relay, "field 'weight_relay'", RelativeLayout.class);
    target.barcode_relay = Utils.findRequiredViewAsType(source, R.id.barcode_relay, "field 'barcode_relay'", RelativeLayout.class);
    // The radio buttons and groups bound here are the ones OnClick and radioButtons read. A layout
    // change that retypes any of them, for example a RadioButton to a CheckBox, makes this lookup
    // throw instead of binding.
    target.barcode_check = Utils.findRequiredViewAsType(source, R.id.barcode_check, "field 'barcode_check'", RadioButton.class);
    target.barcode_checkno = Utils.findRequiredViewAsType(source, R.id.barcode_checkno, "field 'barcode_checkno'", RadioButton.class);
    target.weight_check = Utils.findRequiredViewAsType(source, R.id.weight_check, "field 'weight_check'", RadioButton.class);
    target.weight_checkno = Utils.findRequiredViewAsType(source, R.id.weight_checkno, "field 'weight_checkno'", RadioButton.class);
    target.radiogroupbarcode = Utils.findRequiredViewAsType(source, R.id.radiogroupbarcode, "field 'radiogroupbarcode'", RadioGroup.class);
    target.radiogroupweight = Utils.findRequiredViewAsType(source, R.id.radiogroupweight, "field 'radiogroupweight'", RadioGroup.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
    target.rr_includesubcenter = Utils.findRequiredViewAsType(source, R.id.rr_includesubcenter, "field 'rr_includesubcenter'", RelativeLayout.class);
    target.header_subcenter = Utils.findRequiredViewAsType(source, R.id.header_subcenter, "field 'header_subcenter'", TextView.class);
    target.rrprogress = Utils.findRequiredViewAsType(source, R.id.rrprogress, "field 'rrprogress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SosWasteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity must not touch these views after
    // unbind.
    target.weight_relay = null;
    target.barcode_relay = null;
    target.barcode_check = null;
    target.barcode_checkno = null;
    target.weight_check = null;
    target.weight_checkno = null;
    target.radiogroupbarcode = null;
    target.radiogroupweight = null;
    target.btn_submit = null;
    target.img_back = null;
    target.toolbar_title = null;
    target.next_btn = null;
    target.rr_includesubcenter = null;
    target.header_subcenter = null;
    target.rrprogress = null;
  }
}
