/*
 * Connects SetlocationActivity's view fields to the views in its layout by id, and detaches them
 * again on unbind. The constructor fills every field in one pass and fails at once if a required
 * view is missing or has the wrong type. unbind clears the same fields so the activity no longer
 * refers to its views, and it works only once per instance.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvotix.butterfly.utils.NDSpinner;

public class SetlocationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and the first unbind; null afterwards marks the
   * binding as cleared.
   */
  private SetlocationActivity target;

  public SetlocationActivity_ViewBinding(SetlocationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SetlocationActivity_ViewBinding(SetlocationActivity target, View source) {
    this.target = target;

    // Each quoted description names the field in the exception raised when that id is absent or
    // its view is not the requested class, such as NDSpinner for the four dropdowns.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.btn_fixloc = Utils.findRequiredViewAsType(source, R.id.btn_fixloc, "field 'btn_fixloc'", Button.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
    target.edit_hcfbox = Utils.findRequiredViewAsType(source, R.id.edit_hcfbox, "field 'edit_hcfbox'", EditText.class);
    target.edit_qr = Utils.findRequiredViewAsType(source, R.id.edit_qr, "field 'edit_qr'", Button.class);
    target.edt_route = Utils.findRequiredViewAsType(source, R.id.edt_route, "field 'edt_route'", NDSpinner.class);
    target.text_district = Utils.findRequiredViewAsType(source, R.id.text_district, "field 'text_district'", TextView.class);
    target.text_town = Utils.findRequiredViewAsType(source, R.id.text_town, "field 'text_town'", TextView.class);
    target.text_hcf = Utils.findRequiredViewAsType(source, R.id.text_hcf, "field 'text_hcf'", TextView.class);
    target.edt_hcf = Utils.findRequiredViewAsType(source, R.id.edt_hcf, "field 'edt_hcf'", NDSpinner.class);
    target.text_route = Utils.findRequiredViewAsType(source, R.id.text_route, "field 'text_route'", TextView.class);
    target.edt_district = Utils.findRequiredViewAsType(source, R.id.edt_district, "field 'edt_district'", NDSpinner.class);
    target.edt_town = Utils.findRequiredViewAsType(source, R.id.edt_town, "field 'edt_town'", NDSpinner.class);
  }

  @Override
  public void unbind() {
    SetlocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.img_back = null;
    target.btn_fixloc = null;
    target.next_btn = null;
    target.edit_hcfbox = null;
    target.edit_qr = null;
    target.edt_route = null;
    target.text_district = null;
    target.text_town = null;
    target.text_hcf = null;
    target.edt_hcf = null;
    target.text_route = null;
    target.edt_district = null;
    target.edt_town = null;
  }
}
