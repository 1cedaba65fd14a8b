/*
 * Wires the views of a UserHomePage screen into that object's fields and later clears them. The
 * constructor looks up each view by its resource id under a root view and assigns it to the
 * matching field. unbind nulls every one of those fields and drops the link to the target. The
 * object is bound once at construction and may be unbound at most once, since a second unbind
 * throws.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserHomePage_ViewBinding implements Unbinder {
    /**
     * The object whose fields are filled, kept so unbind knows what to clear; set to null there to
     * mark that the bindings are gone.
     */
    private UserHomePage target;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window content; the window must already hold its content view, or the first required lookup
     * fails.
     */
    public UserHomePage_ViewBinding(UserHomePage userHomePage) {
        this(userHomePage, userHomePage.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id, or a view that is not of the given class, makes Utils
     * throw with the quoted field description in the message. The layout under view must therefore
     * hold all twenty-four ids with matching widget types, and a failure leaves the fields
     * assigned before it still set.
     */
    public UserHomePage_ViewBinding(UserHomePage userHomePage, View view) {
        this.target = userHomePage;
        userHomePage.img_back = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'img_back'", ImageView.class);
        userHomePage.toolbar_title = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        userHomePage.img_direction = Utils.findRequiredViewAsType(view, R.id.img_direction, "field 'img_direction'", ImageView.class);
        userHomePage.next_btn = Utils.findRequiredViewAsType(view, R.id.next_btn, "field 'next_btn'", ImageView.class);
        userHomePage.imei_arrow = Utils.findRequiredViewAsType(view, R.id.imei_arrow, "field 'imei_arrow'", ImageView.class);
        userHomePage.reset_arrow = Utils.findRequiredViewAsType(view, R.id.reset_arrow, "field 'reset_arrow'", ImageView.class);
        userHomePage.imgroutesassigned = Utils.findRequiredViewAsType(view, R.id.imgroutesassigned, "field 'imgroutesassigned'", ImageView.class);
        userHomePage.key_arrow = Utils.findRequiredViewAsType(view, R.id.key_arrow, "field 'key_arrow'", ImageView.class);
        userHomePage.user_arrow = Utils.findRequiredViewAsType(view, R.id.user_arrow, "field 'user_arrow'", ImageView.class);
        userHomePage.ll_assignedroute = Utils.findRequiredViewAsType(view, R.id.ll_assignedroute, "field 'll_assignedroute'", LinearLayout.class);
        userHomePage.ll_progress = Utils.findRequiredViewAsType(view, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
        userHomePage.llheader = Utils.findRequiredViewAsType(view, R.id.llheader, "field 'llheader'", LinearLayout.class);
        userHomePage.rrprogress = Utils.findRequiredViewAsType(view, R.id.rrprogress, "field 'rrprogress'", RelativeLayout.class);
        userHomePage.ll_endover = Utils.findRequiredViewAsType(view, R.id.ll_endover, "field 'll_endover'", LinearLayout.class);
        userHomePage.dummytext = Utils.findRequiredViewAsType(view, R.id.dummytext, "field 'dummytext'", TextView.class);
        userHomePage.dummytext1 = Utils.findRequiredViewAsType(view, R.id.dummytext1, "field 'dummytext1'", TextView.class);
        userHomePage.rr_includesubcenter = Utils.findRequiredViewAsType(view, R.id.rr_includesubcenter, "field 'rr_includesubcenter'", RelativeLayout.class);
        userHomePage.rr_disconnect = Utils.findRequiredViewAsType(view, R.id.rr_disconnect, "field 'rr_disconnect'", RelativeLayout.class);
        userHomePage.header_subcenter = Utils.findRequiredViewAsType(view, R.id.header_subcenter, "field 'header_subcenter'", TextView.class);
        userHomePage.endorse_arrow = Utils.findRequiredViewAsType(view, R.id.endorse_arrow, "field 'endorse_arrow'", ImageView.class);
        userHomePage.txt_version = Utils.findRequiredViewAsType(view, R.id.txt_version, "field 'txt_version'", TextView.class);
        userHomePage.reportcrd = Utils.findRequiredViewAsType(view, R.id.reportcrd, "field 'reportcrd'", LinearLayout.class);
        userHomePage.ivreport = Utils.findRequiredViewAsType(view, R.id.ivreport, "field 'ivreport'", ImageView.class);
        // The field name differs from the id here: the view with id upload_excel goes into
        // uploadExcelLayout, so renaming either side means changing this line too.
        userHomePage.uploadExcelLayout = Utils.findRequiredViewAsType(view, R.id.upload_excel, "field 'uploadExcelLayout'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copies the target into a local before the field is cleared, so the nulling below still
        // has an object to work on.
        UserHomePage userHomePage = this.target;
        if (userHomePage == null) {
            // A second unbind finds target already null and fails here instead of silently doing
            // nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the guard above rejects every later call.
        this.target = null;
        // Each field assigned in the constructor is nulled here, so this list must stay in step
        // with the bindings above; a field added there but left out here keeps its view reachable
        // from the screen after unbind.
        userHomePage.img_back = null;
        userHomePage.toolbar_title = null;
        userHomePage.img_direction = null;
        userHomePage.next_btn = null;
        userHomePage.imei_arrow = null;
        userHomePage.reset_arrow = null;
        userHomePage.imgroutesassigned = null;
        userHomePage.key_arrow = null;
        userHomePage.user_arrow = null;
        userHomePage.ll_assignedroute = null;
        userHomePage.ll_progress = null;
        userHomePage.llheader = null;
        userHomePage.rrprogress = null;
        userHomePage.ll_endover = null;
        userHomePage.dummytext = null;
        userHomePage.dummytext1 = null;
        userHomePage.rr_includesubcenter = null;
        userHomePage.rr_disconnect = null;
        userHomePage.header_subcenter = null;
        userHomePage.endorse_arrow = null;
        userHomePage.txt_version = null;
        userHomePage.reportcrd = null;
        userHomePage.ivreport = null;
        userHomePage.uploadExcelLayout = null;
    }
}
