/*
 * Binds nine views of an AdminFramentSentData layout into the fragment, with recycle_send as a
 * RecyclerView, selectdatespinner and selectUser as NDSpinner and the rest as text views and
 * layouts; the constructor resolves every id against source and unbind sets the same nine fields
 * back to null.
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

public class AdminFramentSentData_ViewBinding implements Unbinder {
  private AdminFramentSentData target;

  public AdminFramentSentData_ViewBinding(AdminFramentSentData target, View source) {
    this.target = target;

    // Throws when source has no view with this id or its view is not a RecyclerView; the quoted
    // text names the field in the error.
    target.recycle_send = Utils.findRequiredViewAsType(source, R.id.recycle_send, "field 'recycle_send'", RecyclerView.class);
    target.rrprogress = Utils.findRequiredViewAsType(source, R.id.rrprogress, "field 'rrprogress'", RelativeLayout.class);
    target.txt_day = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txt_day'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.rr_select_date = Utils.findRequiredViewAsType(source, R.id.rr_select_date, "field 'rr_select_date'", RelativeLayout.class);
    target.selectdatespinner = Utils.findRequiredViewAsType(source, R.id.selectdatespinner, "field 'selectdatespinner'", NDSpinner.class);
    target.selectUser = Utils.findRequiredViewAsType(source, R.id.selectUser, "field 'selectUser'", NDSpinner.class);
    target.text_username = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'text_username'", TextView.class);
    target.text_compemp = Utils.findRequiredViewAsType(source, R.id.text_compemp, "field 'text_compemp'", TextView.class);
  }

  @Override
  public void unbind() {
    AdminFramentSentData target = this.target;
    // This check makes unbind work only once per binding object; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The clearing order does not matter, since each line only drops one reference.
    target.recycle_send = null;
    target.rrprogress = null;
    target.txt_day = null;
    target.ll_data = null;
    target.rr_select_date = null;
    target.selectdatespinner = null;
    target.selectUser = null;
    target.text_username = null;
    target.text_compemp = null;
  }
}
