/*
 * Connects the fields of NormalWasteActivity to views in its layout, and later clears them. The
 * constructor looks up each id under a root view and writes the cast result straight into the
 * activity's package-visible fields. unbind nulls the same fields. Any field added to or removed
 * from the activity must therefore be changed in both places. A binding may be unbound only once.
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

public class NormalWasteActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as already cleared.
     */
    private NormalWasteActivity target;

    /**
     * Uses the window's decor view as the search root, so it must be called after the activity's
     * content view is set or the lookups will not find the ids.
     */
    public NormalWasteActivity_ViewBinding(NormalWasteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call fails with an exception if the id is absent under source or
     * the view is not of the stated class; the quoted field text is used in that message. As a
     * result, every listed view must exist in the layout, even one the activity never shows.
     */
    public NormalWasteActivity_ViewBinding(NormalWasteActivity target, View source) {
        this.target = target;
        target.recycle_catagory = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycle_catagory, "field 'recycle_catagory'", RecyclerView.class);
        target.recycle_slide = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycle_slide, "field 'recycle_slide'", RecyclerView.class);
        target.rr_box = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rr_box, "field 'rr_box'", RelativeLayout.class);
        target.img_delete = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
        target.rr_more = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rr_more, "field 'rr_more'", RelativeLayout.class);
        // rr3 and detailcard are CardViews, so their layout elements must be CardViews, not plain
        // layouts.
        target.rr3 = (CardView) Utils.findRequiredViewAsType(source, R.id.rr3, "field 'rr3'", CardView.class);
        target.addbag_btn = (Button) Utils.findRequiredViewAsType(source, R.id.addbag_btn, "field 'addbag_btn'", Button.class);
        target.text_townname = (TextView) Utils.findRequiredViewAsType(source, R.id.text_townname, "field 'text_townname'", TextView.class);
        target.text_hospitalname = (TextView) Utils.findRequiredViewAsType(source, R.id.text_hospitalname, "field 'text_hospitalname'", TextView.class);
        target.text_code = (TextView) Utils.findRequiredViewAsType(source, R.id.text_code, "field 'text_code'", TextView.class);
        target.User_setting_lay = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.User_setting_lay, "field 'User_setting_lay'", RelativeLayout.class);
        target.expandable = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.expandable, "field 'expandable'", LinearLayout.class);
        // dim is fetched as a plain View with no type check, so any view class in the layout is
        // accepted for it.
        target.dim = Utils.findRequiredView(source, R.id.dim, "field 'dim'");
        target.addbag2 = (Button) Utils.findRequiredViewAsType(source, R.id.addbag2, "field 'addbag2'", Button.class);
        target.rrprogress = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rrprogress, "field 'rrprogress'", RelativeLayout.class);
        target.txt_more = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'txt_more'", TextView.class);
        target.txt_weight = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_weight, "field 'txt_weight'", TextView.class);
        target.txt_barcode = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_barcode, "field 'txt_barcode'", TextView.class);
        target.card = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", RelativeLayout.class);
        target.detailcard = (CardView) Utils.findRequiredViewAsType(source, R.id.detailcard, "field 'detailcard'", CardView.class);
        target.edit_hcfbox = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_hcfbox, "field 'edit_hcfbox'", EditText.class);
        target.text_weightsos = (TextView) Utils.findRequiredViewAsType(source, R.id.text_weightsos, "field 'text_weightsos'", TextView.class);
        target.ll_replace = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.ll_replace, "field 'll_replace'", RelativeLayout.class);
        target.check_true = (ImageView) Utils.findRequiredViewAsType(source, R.id.check_true, "field 'check_true'", ImageView.class);
        target.flash_on = (ImageView) Utils.findRequiredViewAsType(source, R.id.flash_on, "field 'flash_on'", ImageView.class);
        target.lay_white = (ImageView) Utils.findRequiredViewAsType(source, R.id.lay_white, "field 'lay_white'", ImageView.class);
        target.lay_cyto = (ImageView) Utils.findRequiredViewAsType(source, R.id.lay_cyto, "field 'lay_cyto'", ImageView.class);
        target.lay_other = (ImageView) Utils.findRequiredViewAsType(source, R.id.lay_other, "field 'lay_other'", ImageView.class);

        // The subcenter header views must also be present under source, for example through an
        // included layout, or binding fails like any other required view.
        target.rr_includesubcenter = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rr_includesubcenter, "field 'rr_includesubcenter'", RelativeLayout.class);
        target.header_subcenter = (TextView) Utils.findRequiredViewAsType(source, R.id.header_subcenter, "field 'header_subcenter'", TextView.class);

    }

    @Override

    public void unbind() {
        // Copies the field to a local before clearing it so the nulling below can still reach the
        // activity.
        NormalWasteActivity target = this.target;
        if (target == null) {
            // A second unbind, or an unbind after construction failed, ends here with an exception
            // rather than silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later call sees the binding as used.
        this.target = null;
        // From here on the activity's view fields are null, so code running after unbind, such as
        // late callbacks, must not touch them.
        target.recycle_catagory = null;
        target.recycle_slide = null;
        target.rr_box = null;
        target.img_delete = null;
        target.rr_more = null;
        target.rr3 = null;
        target.addbag_btn = null;
        target.text_townname = null;
        target.text_hospitalname = null;
        target.text_code = null;
        target.User_setting_lay = null;
        target.expandable = null;
        target.dim = null;
        target.addbag2 = null;
        target.rrprogress = null;
        target.txt_more = null;
        target.txt_weight = null;
        target.txt_barcode = null;
        target.card = null;
        target.detailcard = null;
        target.edit_hcfbox = null;
        target.text_weightsos = null;
        target.ll_replace = null;
        target.check_true = null;
        target.flash_on = null;
        target.lay_white = null;
        target.lay_cyto = null;
        target.lay_other = null;
        target.rr_includesubcenter = null;
        target.header_subcenter = null;
    }
}
