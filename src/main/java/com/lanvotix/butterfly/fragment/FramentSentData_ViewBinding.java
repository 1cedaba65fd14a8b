/*
 * Binds the views of the sent-data fragment layout to fields of a FramentSentData instance and
 * later releases them. The constructor looks up each view in the given root by id, casts it and
 * stores it on the target, failing with an exception that names the field when a view is missing.
 * unbind clears those fields so the fragment no longer holds the views, and it may run only once
 * per binding.
 */
package com.lanvotix.butterfly.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.utils.NDSpinner;

public class FramentSentData_ViewBinding implements Unbinder {
  private FramentSentData target;

  public FramentSentData_ViewBinding(FramentSentData target, View source) {
    this.target = target;

    target.selectdatespinner = Utils.findRequiredViewAsType(source, R.id.selectdatespinner, "field 'selectdatespinner'", NDSpinner.class);
    target.text_compemp = Utils.findRequiredViewAsType(source, R.id.text_compemp, "field 'text_compemp'", TextView.class);
    target.recycle_send = Utils.findRequiredViewAsType(source, R.id.recycle_send, "field 'recycle_send'", RecyclerView.class);
    target.txt_day = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txt_day'", TextView.class);
    // The layout id here is ll_data while the field is ll_data_sent, so a rename on either side
    // must update this line.
    target.ll_data_sent = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data_sent'", LinearLayout.class);
    target.rr_select_date = Utils.findRequiredViewAsType(source, R.id.rr_select_date, "field 'rr_select_date'", RelativeLayout.class);
    target.rrprogress = Utils.findRequiredViewAsType(source, R.id.rrprogress, "field 'rrprogress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FramentSentData target = this.target;
    // A second call finds target already cleared by the first call and throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectdatespinner = null;
    target.text_compemp = null;
    target.recycle_send = null;
    target.txt_day = null;
    target.ll_data_sent = null;
    target.rr_select_date = null;
    target.rrprogress = null;
  }
}
