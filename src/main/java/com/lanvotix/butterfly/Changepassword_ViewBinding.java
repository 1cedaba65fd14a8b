/*
 * Binds the eight views of the Changepassword screen to the fields it marks with @BindView and
 * clears them again. ButterKnife.bind in onCreate creates this object with the activity; the
 * constructor resolves each id under the decor view, checks the widget type and assigns the field,
 * throwing if a view is absent. unbind nulls the same eight fields and may run only once.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Changepassword_ViewBinding implements Unbinder {
  private Changepassword target;

  @UiThread
  public Changepassword_ViewBinding(Changepassword target) {
    // The decor view is the window's root, so every id in change_adminpasword_activity is
    // reachable here because onCreate calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Changepassword_ViewBinding(Changepassword target, View source) {
    this.target = target;

    target.btn_change = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btn_change'", Button.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_newpassword = Utils.findRequiredViewAsType(source, R.id.edit_newpassword, "field 'edit_newpassword'", EditText.class);
    target.edit_confirmpassword = Utils.findRequiredViewAsType(source, R.id.edit_confirmpassword, "field 'edit_confirmpassword'", EditText.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", ImageView.class);
    target.rrprogress = Utils.findRequiredViewAsType(source, R.id.rrprogress, "field 'rrprogress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Changepassword target = this.target;
    // Because target is cleared right after this check, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_change = null;
    target.edit_password = null;
    target.edit_newpassword = null;
    target.edit_confirmpassword = null;
    target.img_back = null;
    target.toolbar_title = null;
    target.next_btn = null;
    target.rrprogress = null;
  }
}
