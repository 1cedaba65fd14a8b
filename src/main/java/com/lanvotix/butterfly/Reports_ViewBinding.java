/*
 * Connects the views of the Reports screen to its fields and releases them on unbind. The
 * constructor resolves each id under a root view, checks its class, and assigns it to the screen's
 * package-visible field. unbind then sets every one of those fields back to null. The two field
 * lists must stay in step with each other and with Reports. This includes the five selector fields
 * typed as the project's NDSpinner, whose layout elements must be that exact class for the check
 * to pass.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvotix.butterfly.utils.NDSpinner;

public class Reports_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a repeated unbind is detected.
     */
    private Reports target;

    /**
     * Takes the window's decor view as the root, so it is only valid once the screen's content
     * view has been set.
     */
    public Reports_ViewBinding(Reports target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: an absent id, or a view of another class, makes construction throw
     * with the quoted field name. That is why a layout change that drops or retypes one of these
     * views breaks the whole screen at startup.
     */
    public Reports_ViewBinding(Reports target, View source) {
        this.target = target;
        target.img_back = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.btn_zeroweight = (Button) Utils.findRequiredViewAsType(source, R.id.btn_zeroweight, "field 'btn_zeroweight'", Button.class);
        target.toolbar_title = (TextView) Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.tvSelectDate = (TextView) Utils.findRequiredViewAsType(source, R.id.tvSelectDate, "field 'tvSelectDate'", TextView.class);
        target.edDay = (TextView) Utils.findRequiredViewAsType(source, R.id.edDay, "field 'edDay'", TextView.class);
        target.next_btn = (ImageView) Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
        target.lay_subcenter = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.lay_subcenter, "field 'lay_subcenter'", RelativeLayout.class);
        // The district, town, subcenter, route and hcf selectors are cast to NDSpinner, so a plain
        // Spinner in the layout would fail the type check.
        target.edt_district = (NDSpinner) Utils.findRequiredViewAsType(source, R.id.edt_district, "field 'edt_district'", NDSpinner.class);
        target.edt_town = (NDSpinner) Utils.findRequiredViewAsType(source, R.id.edt_town, "field 'edt_town'", NDSpinner.class);
        target.edt_subcenter = (NDSpinner) Utils.findRequiredViewAsType(source, R.id.edt_subcenter, "field 'edt_subcenter'", NDSpinner.class);
        target.edt_route = (NDSpinner) Utils.findRequiredViewAsType(source, R.id.edt_route, "field 'edt_route'", NDSpinner.class);
        target.edt_hcf = (NDSpinner) Utils.findRequiredViewAsType(source, R.id.edt_hcf, "field 'edt_hcf'", NDSpinner.class);
        target.text_hospitalname = (TextView) Utils.findRequiredViewAsType(source, R.id.text_hospitalname, "field 'text_hospitalname'", TextView.class);
        target.text_code = (TextView) Utils.findRequiredViewAsType(source, R.id.text_code, "field 'text_code'", TextView.class);
        target.detailcard = (CardView) Utils.findRequiredViewAsType(source, R.id.detailcard, "field 'detailcard'", CardView.class);
        target.edit_hcfbox = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_hcfbox, "field 'edit_hcfbox'", EditText.class);
        target.text_townname = (TextView) Utils.findRequiredViewAsType(source, R.id.text_townname, "field 'text_townname'", TextView.class);
        target.text_route = (TextView) Utils.findRequiredViewAsType(source, R.id.text_route, "field 'text_route'", TextView.class);
        target.text_district = (TextView) Utils.findRequiredViewAsType(source, R.id.text_district, "field 'text_district'", TextView.class);
        target.text_town = (TextView) Utils.findRequiredViewAsType(source, R.id.text_town, "field 'text_town'", TextView.class);
        target.text_hcf = (TextView) Utils.findRequiredViewAsType(source, R.id.text_hcf, "field 'text_hcf'", TextView.class);
        target.rrprogress = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rrprogress, "field 'rrprogress'", RelativeLayout.class);
        target.ll_hide = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'll_hide'", LinearLayout.class);
        // The id and field are both spelled text_subcrnter, so a rename must change the layout id,
        // this line, the nulling in unbind and the field together.
        target.text_subcrnter = (TextView) Utils.findRequiredViewAsType(source, R.id.text_subcrnter, "field 'text_subcrnter'", TextView.class);
        target.tvGetData = (TextView) Utils.findRequiredViewAsType(source, R.id.tvGetData, "field 'tvGetData'", TextView.class);
        // rvreport is the RecyclerView the screen presents its report rows in; only its reference
        // is bound here, and adapters are attached elsewhere.
        target.rvreport = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rvreport, "field 'rvreport'", RecyclerView.class);
        target.rr_includesubcenter = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rr_includesubcenter, "field 'rr_includesubcenter'", RelativeLayout.class);
        target.header_subcenter = (TextView) Utils.findRequiredViewAsType(source, R.id.header_subcenter, "field 'header_subcenter'", TextView.class);
        // noDataFound is a required view as well, so it must exist in the layout even when it is
        // normally hidden.
        target.noDataFound = (TextView) Utils.findRequiredViewAsType(source, R.id.noDataFound, "field 'noDataFound'", TextView.class);
    }

    @Override // butterknife.Unbinder

    public void unbind() {
        // Takes a local copy before clearing the field so the screen's fields can still be reached
        // below.
        Reports target = this.target;
        if (target == null) {
            // Thrown on a second call, so the owner must call unbind exactly once, typically when
            // the screen is destroyed.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding counts as used even if a later step fails.
        this.target = null;
        // After these assignments the screen's view fields are null, so callbacks or threads still
        // running must not dereference them.
        target.img_back = null;
        target.btn_zeroweight = null;
        target.toolbar_title = null;
        target.tvSelectDate = null;
        target.edDay = null;
        target.next_btn = null;
        target.lay_subcenter = null;
        target.edt_district = null;
        target.edt_town = null;
        target.edt_subcenter = null;
        target.edt_route = null;
        target.edt_hcf = null;
        target.text_hospitalname = null;
        target.text_code = null;
        target.detailcard = null;
        target.edit_hcfbox = null;
        target.text_townname = null;
        target.text_route = null;
        target.text_district = null;
        target.text_town = null;
        target.text_hcf = null;
        target.rrprogress = null;
        target.ll_hide = null;
        target.text_subcrnter = null;
        target.tvGetData = null;
        target.rvreport = null;
        target.rr_includesubcenter = null;
        target.header_subcenter = null;
        target.noDataFound = null;
    }
}
