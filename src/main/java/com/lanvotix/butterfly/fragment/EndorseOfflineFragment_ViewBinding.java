/*
 * Fills the seven @BindView fields of EndorseOfflineFragment from a root view and empties them on
 * unbind, so each field declared there needs a line here with the same id and type. All lookups
 * happen in the constructor through findRequiredViewAsType, which throws when the id is missing or
 * the view's type differs. The "field '...'" text is used only in that message.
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

public class EndorseOfflineFragment_ViewBinding implements Unbinder {
  private EndorseOfflineFragment target;

  public EndorseOfflineFragment_ViewBinding(EndorseOfflineFragment target, View source) {
    this.target = target;

    target.selectdatespinner = Utils.findRequiredViewAsType(source, R.id.selectdatespinner, "field 'selectdatespinner'", NDSpinner.class);
    target.text_compemp = Utils.findRequiredViewAsType(source, R.id.text_compemp, "field 'text_compemp'", TextView.class);
    target.recycle_send = Utils.findRequiredViewAsType(source, R.id.recycle_send, "field 'recycle_send'", RecyclerView.class);
    target.txt_day = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txt_day'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.rr_select_date = Utils.findRequiredViewAsType(source, R.id.rr_select_date, "field 'rr_select_date'", RelativeLayout.class);
    target.rrprogress = Utils.findRequiredViewAsType(source, R.id.rrprogress, "field 'rrprogress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EndorseOfflineFragment target = this.target;
    // A cleared target marks this binder as spent, so the body of unbind runs once and any later
    // call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectdatespinner = null;
    target.text_compemp = null;
    target.recycle_send = null;
    target.txt_day = null;
    target.ll_data = null;
    target.rr_select_date = null;
    target.rrprogress = null;
  }
}
