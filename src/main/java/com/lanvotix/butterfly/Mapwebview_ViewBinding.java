/*
 * Binds Mapwebview's progress overlay field from the root view and clears it on unbind; the
 * WebView is looked up with findViewById in the activity instead.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Mapwebview_ViewBinding implements Unbinder {
  private Mapwebview target;

  @UiThread
  public Mapwebview_ViewBinding(Mapwebview target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mapwebview_ViewBinding(Mapwebview target, View source) {
    this.target = target;

    target.rrprogress = Utils.findRequiredViewAsType(source, R.id.rrprogress, "field 'rrprogress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Mapwebview target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrprogress = null;
  }
}
