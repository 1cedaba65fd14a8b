/*
 * Fills the view fields of a ZeroWasteCollectionActivity from its layout and clears them on
 * unbind. The constructor looks up twenty-four views by resource id under one root view and casts
 * each one to the widget class its field expects. These include five NDSpinner fields, a CardView
 * and an EditText. unbind nulls the same fields and the target. Construction must happen after the
 * activity's content view is set, and unbind may run at most once.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvotix.butterfly.utils.NDSpinner;

public class ZeroWasteCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Set at construction and cleared in unbind; its null state is how a repeated unbind is
     * detected.
     */
    private ZeroWasteCollectionActivity target;

    public ZeroWasteCollectionActivity_ViewBinding(ZeroWasteCollectionActivity zeroWasteCollectionActivity) {
        // Searches from the window's decor view, so ids anywhere in the window's content are
        // found; if no content view is set yet, the first required lookup throws.
        this(zeroWasteCollectionActivity, zeroWasteCollectionActivity.getWindow().getDecorView());
    }

    public ZeroWasteCollectionActivity_ViewBinding(ZeroWasteCollectionActivity zeroWasteCollectionActivity, View view) {
        this.target = zeroWasteCollectionActivity;
        // Every lookup is required: a missing id, or a view that cannot be cast to the given
        // class, throws an exception whose message names the quoted field, and the fields assigned
        // before it stay set.
        zeroWasteCollectionActivity.img_back = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'img_back'", ImageView.class);
        zeroWasteCollectionActivity.btn_zeroweight = Utils.findRequiredViewAsType(view, R.id.btn_zeroweight, "field 'btn_zeroweight'", Button.class);
        zeroWasteCollectionActivity.toolbar_title = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        zeroWasteCollectionActivity.next_btn = Utils.findRequiredViewAsType(view, R.id.next_btn, "field 'next_btn'", ImageView.class);
        zeroWasteCollectionActivity.lay_subcenter = Utils.findRequiredViewAsType(view, R.id.lay_subcenter, "field 'lay_subcenter'", RelativeLayout.class);
        // The five spinner fields use NDSpinner, so the layout must declare these ids with that
        // class or a subclass.
        zeroWasteCollectionActivity.edt_district = Utils.findRequiredViewAsType(view, R.id.edt_district, "field 'edt_district'", NDSpinner.class);
        zeroWasteCollectionActivity.edt_town = Utils.findRequiredViewAsType(view, R.id.edt_town, "field 'edt_town'", NDSpinner.class);
        zeroWasteCollectionActivity.edt_subcenter = Utils.findRequiredViewAsType(view, R.id.edt_subcenter, "field 'edt_subcenter'", NDSpinner.class);
        zeroWasteCollectionActivity.edt_route = Utils.findRequiredViewAsType(view, R.id.edt_route, "field 'edt_route'", NDSpinner.class);
        zeroWasteCollectionActivity.edt_hcf = Utils.findRequiredViewAsType(view, R.id.edt_hcf, "field 'edt_hcf'", NDSpinner.class);
        zeroWasteCollectionActivity.text_hospitalname = Utils.findRequiredViewAsType(view, R.id.text_hospitalname, "field 'text_hospitalname'", TextView.class);
        zeroWasteCollectionActivity.text_code = Utils.findRequiredViewAsType(view, R.id.text_code, "field 'text_code'", TextView.class);
        // detailcard is bound as an androidx CardView, so the layout must use that class, or a
        // subclass, for this id.
        zeroWasteCollectionActivity.detailcard = Utils.findRequiredViewAsType(view, R.id.detailcard, "field 'detailcard'", CardView.class);
        // edit_hcfbox is the only editable text field bound here.
        zeroWasteCollectionActivity.edit_hcfbox = Utils.findRequiredViewAsType(view, R.id.edit_hcfbox, "field 'edit_hcfbox'", EditText.class);
        zeroWasteCollectionActivity.text_townname = Utils.findRequiredViewAsType(view, R.id.text_townname, "field 'text_townname'", TextView.class);
        zeroWasteCollectionActivity.text_route = Utils.findRequiredViewAsType(view, R.id.text_route, "field 'text_route'", TextView.class);
        zeroWasteCollectionActivity.text_district = Utils.findRequiredViewAsType(view, R.id.text_district, "field 'text_district'", TextView.class);
        zeroWasteCollectionActivity.text_town = Utils.findRequiredViewAsType(view, R.id.text_town, "field 'text_town'", TextView.class);
        zeroWasteCollectionActivity.text_hcf = Utils.findRequiredViewAsType(view, R.id.text_hcf, "field 'text_hcf'", TextView.class);
        zeroWasteCollectionActivity.rrprogress = Utils.findRequiredViewAsType(view, R.id.rrprogress, "field 'rrprogress'", RelativeLayout.class);
        zeroWasteCollectionActivity.ll_hide = Utils.findRequiredViewAsType(view, R.id.ll_hide, "field 'll_hide'", LinearLayout.class);
        // The id and the field name are both spelled text_subcrnter; changing that spelling means
        // changing the layout, the activity field and this line together.
        zeroWasteCollectionActivity.text_subcrnter = Utils.findRequiredViewAsType(view, R.id.text_subcrnter, "field 'text_subcrnter'", TextView.class);
        // The same two ids are also bound by the UserHomePage and historydetail bindings; each
        // binding searches only its own root, so the shared ids do not clash.
        zeroWasteCollectionActivity.rr_includesubcenter = Utils.findRequiredViewAsType(view, R.id.rr_includesubcenter, "field 'rr_includesubcenter'", RelativeLayout.class);
        zeroWasteCollectionActivity.header_subcenter = Utils.findRequiredViewAsType(view, R.id.header_subcenter, "field 'header_subcenter'", TextView.class);
    }

    @Override
    public void unbind() {
        ZeroWasteCollectionActivity zeroWasteCollectionActivity = this.target;
        // Throws on a second unbind, since the first one cleared the target.
        if (zeroWasteCollectionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the check above rejects any later call.
        this.target = null;
        // Nulls exactly the twenty-four fields assigned in the constructor; a field bound there
        // but not cleared here keeps its view reachable from the activity after unbind.
        zeroWasteCollectionActivity.img_back = null;
        zeroWasteCollectionActivity.btn_zeroweight = null;
        zeroWasteCollectionActivity.toolbar_title = null;
        zeroWasteCollectionActivity.next_btn = null;
        zeroWasteCollectionActivity.lay_subcenter = null;
        zeroWasteCollectionActivity.edt_district = null;
        zeroWasteCollectionActivity.edt_town = null;
        zeroWasteCollectionActivity.edt_subcenter = null;
        zeroWasteCollectionActivity.edt_route = null;
        zeroWasteCollectionActivity.edt_hcf = null;
        zeroWasteCollectionActivity.text_hospitalname = null;
        zeroWasteCollectionActivity.text_code = null;
        zeroWasteCollectionActivity.detailcard = null;
        zeroWasteCollectionActivity.edit_hcfbox = null;
        zeroWasteCollectionActivity.text_townname = null;
        zeroWasteCollectionActivity.text_route = null;
        zeroWasteCollectionActivity.text_district = null;
        zeroWasteCollectionActivity.text_town = null;
        zeroWasteCollectionActivity.text_hcf = null;
        zeroWasteCollectionActivity.rrprogress = null;
        zeroWasteCollectionActivity.ll_hide = null;
        zeroWasteCollectionActivity.text_subcrnter = null;
        zeroWasteCollectionActivity.rr_includesubcenter = null;
        zeroWasteCollectionActivity.header_subcenter = null;
    }
}
