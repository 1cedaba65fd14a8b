/*
 * Connects the views of a historydetail screen to its fields by id and releases them on unbind.
 * The constructor resolves fourteen required views under a root, by default the window's decor
 * view. It throws if any id is absent or has the wrong widget class. unbind clears those fields
 * and the target, and fails if called again.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class historydetail_ViewBinding implements Unbinder {
    /**
     * The bound object; null once unbind has run.
     */
    private historydetail target;

    public historydetail_ViewBinding(historydetail historydetail) {
        // The window content must already be set, because the lookups start from the decor view.
        this(historydetail, historydetail.getWindow().getDecorView());
    }

    public historydetail_ViewBinding(historydetail historydetail, View view) {
        this.target = historydetail;
        // Each lookup aborts construction on a missing or mistyped view, leaving the fields
        // assigned before it set.
        historydetail.recycle_catagory = Utils.findRequiredViewAsType(view, R.id.recycle_catagory, "field 'recycle_catagory'", RecyclerView.class);
        historydetail.txt_hospital = Utils.findRequiredViewAsType(view, R.id.txt_hospital, "field 'txt_hospital'", TextView.class);
        historydetail.text_date = Utils.findRequiredViewAsType(view, R.id.text_date, "field 'text_date'", TextView.class);
        historydetail.img_back = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'img_back'", ImageView.class);
        historydetail.toolbar_title = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        historydetail.next_btn = Utils.findRequiredViewAsType(view, R.id.next_btn, "field 'next_btn'", ImageView.class);
        historydetail.imgprinter = Utils.findRequiredViewAsType(view, R.id.imgprinter, "field 'imgprinter'", ImageView.class);
        historydetail.text_compemp = Utils.findRequiredViewAsType(view, R.id.text_compemp, "field 'text_compemp'", TextView.class);
        historydetail.text_role = Utils.findRequiredViewAsType(view, R.id.text_role, "field 'text_role'", TextView.class);
        historydetail.txt_time = Utils.findRequiredViewAsType(view, R.id.txt_time, "field 'txt_time'", TextView.class);
        // UpdateExcel is bound as a Button and UpdateExcelLayout as a RelativeLayout; both names
        // start with a capital letter and must match the target's fields and the layout ids
        // exactly as written.
        historydetail.UpdateExcel = Utils.findRequiredViewAsType(view, R.id.UpdateExcel, "field 'UpdateExcel'", Button.class);
        historydetail.UpdateExcelLayout = Utils.findRequiredViewAsType(view, R.id.UpdateExcelLayout, "field 'UpdateExcelLayout'", RelativeLayout.class);
        historydetail.rr_includesubcenter = Utils.findRequiredViewAsType(view, R.id.rr_includesubcenter, "field 'rr_includesubcenter'", RelativeLayout.class);
        historydetail.header_subcenter = Utils.findRequiredViewAsType(view, R.id.header_subcenter, "field 'header_subcenter'", TextView.class);
    }

    @Override
    public void unbind() {
        historydetail historydetail = this.target;
        // Guards against a second unbind.
        if (historydetail == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clears each of the fourteen fields set in the constructor; fields added to the bindings
        // above must be added here too.
        historydetail.recycle_catagory = null;
        historydetail.txt_hospital = null;
        historydetail.text_date = null;
        historydetail.img_back = null;
        historydetail.toolbar_title = null;
        historydetail.next_btn = null;
        historydetail.imgprinter = null;
        historydetail.text_compemp = null;
        historydetail.text_role = null;
        historydetail.txt_time = null;
        historydetail.UpdateExcel = null;
        historydetail.UpdateExcelLayout = null;
        historydetail.rr_includesubcenter = null;
        historydetail.header_subcenter = null;
    }
}
