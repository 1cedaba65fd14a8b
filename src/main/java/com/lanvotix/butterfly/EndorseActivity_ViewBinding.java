/*
 * Connects EndorseActivity's fields to the views of its layout and later disconnects them. The
 * first constructor uses the activity's window decor view as the root. The second looks up each id
 * under that root, checks its class and stores it in the matching field. unbind() may run only
 * once after construction: it clears every field it set and forgets the activity, so a second call
 * throws.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvotix.butterfly.utils.NDSpinner;

public class EndorseActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null afterwards marks the bindings as cleared.
   */
  private EndorseActivity target;

  /**
   * Passes in the whole window's view tree, so any id in the activity's content view can be found.
   */
  public EndorseActivity_ViewBinding(EndorseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source or the view there is not of the given
   * class, and the quoted field name goes into that error. The lookups run in order, so one
   * missing view stops binding midway with the earlier fields already set.
   */
  public EndorseActivity_ViewBinding(EndorseActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.hcflist = Utils.findRequiredViewAsType(source, R.id.hcflist, "field 'hcflist'", RecyclerView.class);
    // edt_hcf1 here and edt_district, edt_town, edt_route and edt_hcf below are bound as
    // NDSpinner, so the layout must use that class for those ids.
    target.edt_hcf1 = Utils.findRequiredViewAsType(source, R.id.edt_hcf1, "field 'edt_hcf1'", NDSpinner.class);
    target.edit_hcfbox = Utils.findRequiredViewAsType(source, R.id.edit_hcfbox, "field 'edit_hcfbox'", EditText.class);
    target.edt_district = Utils.findRequiredViewAsType(source, R.id.edt_district, "field 'edt_district'", NDSpinner.class);
    target.edt_town = Utils.findRequiredViewAsType(source, R.id.edt_town, "field 'edt_town'", NDSpinner.class);
    target.edt_route = Utils.findRequiredViewAsType(source, R.id.edt_route, "field 'edt_route'", NDSpinner.class);
    target.text_district = Utils.findRequiredViewAsType(source, R.id.text_district, "field 'text_district'", TextView.class);
    target.text_town = Utils.findRequiredViewAsType(source, R.id.text_town, "field 'text_town'", TextView.class);
    target.text_hcf = Utils.findRequiredViewAsType(source, R.id.text_hcf, "field 'text_hcf'", TextView.class);
    target.edt_hcf = Utils.findRequiredViewAsType(source, R.id.edt_hcf, "field 'edt_hcf'", NDSpinner.class);
    target.timepick = Utils.findRequiredViewAsType(source, R.id.timepick, "field 'timepick'", TextView.class);
    target.datepick = Utils.findRequiredViewAsType(source, R.id.datepick, "field 'datepick'", TextView.class);
    target.text_route = Utils.findRequiredViewAsType(source, R.id.text_route, "field 'text_route'", TextView.class);
    // edit_qr is bound as a Button, so the layout must declare a Button (or a subclass) for that
    // id.
    target.edit_qr = Utils.findRequiredViewAsType(source, R.id.edit_qr, "field 'edit_qr'", Button.class);
    target.rr_on = Utils.findRequiredViewAsType(source, R.id.rr_on, "field 'rr_on'", RelativeLayout.class);
    target.rr_off = Utils.findRequiredViewAsType(source, R.id.rr_off, "field 'rr_off'", RelativeLayout.class);
    target.btn_addslip = Utils.findRequiredViewAsType(source, R.id.btn_addslip, "field 'btn_addslip'", Button.class);
    target.btn_submits = Utils.findRequiredViewAsType(source, R.id.btn_submits, "field 'btn_submits'", Button.class);
  }

  @Override
  public void unbind() {
    EndorseActivity target = this.target;
    // A second unbind(), or one after the bindings are cleared, fails here and does not null the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the activity's references to the views; any later use of these fields in the
    // activity throws NullPointerException.
    target.toolbar_title = null;
    target.btnUpdate = null;
    target.btn_submit = null;
    target.next_btn = null;
    target.img_back = null;
    target.hcflist = null;
    target.edt_hcf1 = null;
    target.edit_hcfbox = null;
    target.edt_district = null;
    target.edt_town = null;
    target.edt_route = null;
    target.text_district = null;
    target.text_town = null;
    target.text_hcf = null;
    target.edt_hcf = null;
    target.timepick = null;
    target.datepick = null;
    target.text_route = null;
    target.edit_qr = null;
    target.rr_on = null;
    target.rr_off = null;
    target.btn_addslip = null;
    target.btn_submits = null;
  }
}
