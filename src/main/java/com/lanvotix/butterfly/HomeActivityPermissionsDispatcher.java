/*
 * Gates HomeActivity's need() behind the fine-location permission. If the permission is already
 * granted, needWithCheck calls need() at once. Otherwise it either hands the activity a request
 * object so it can show a rationale, or asks the system directly. The activity must forward its
 * permission result here, and that calls need(), neverask() or denied().
 */
package com.lanvotix.butterfly;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeActivityPermissionsDispatcher {
  private static final String[] PERMISSION_NEED = new String[] {"android.permission.ACCESS_FINE_LOCATION"};
  /**
   * onRequestPermissionsResult matches on this request code; results with any other code are
   * ignored.
   */
  private static final int REQUEST_NEED = 5;

  private HomeActivityPermissionsDispatcher() {
  }

  static void needWithCheck(HomeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEED)) {
      target.need();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEED)) {
        target.rationale(new NeedPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEED, REQUEST_NEED);
      }
    }
  }

  static void onRequestPermissionsResult(HomeActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEED:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.need();
      } else {
        // If no rationale is due after a refusal, the user has blocked further prompts, so
        // neverask() is called instead of denied().
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEED)) {
        target.neverask();
        } else {
        target.denied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class NeedPermissionRequest implements PermissionRequest {
    /**
     * Weak, so a pending rationale does not keep a finished activity alive; proceed and cancel do
     * nothing once it is gone.
     */
    private final WeakReference<HomeActivity> weakTarget;

    private NeedPermissionRequest(HomeActivity target) {
      this.weakTarget = new WeakReference<HomeActivity>(target);
    }

    @Override
    public void proceed() {
      HomeActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEED, REQUEST_NEED);
    }

    @Override
    public void cancel() {
      HomeActivity target = weakTarget.get();
      if (target == null) return;
      target.denied();
    }
  }
}
