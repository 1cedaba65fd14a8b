/*
 * Drives the READ_PHONE_STATE request for Imeicode. needpermissionWithCheck calls needpermission
 * when the permission is held, passes a request object to rstionali when a rationale should be
 * shown, and otherwise asks the system with request code 1. onRequestPermissionsResult handles
 * only that code and calls needpermission, askagain or deny. The request object holds the activity
 * weakly, so a pending rationale does not keep a closed screen in memory.
 */
package com.lanvotix.butterfly;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ImeicodePermissionsDispatcher {

    private static final int REQUEST_NEEDPERMISSION = 1;

    private static final String[] PERMISSION_NEEDPERMISSION = new String[]{"android.permission.READ_PHONE_STATE"};

    private ImeicodePermissionsDispatcher() {}

    static void needpermissionWithCheck(Imeicode target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
            target.needpermission();
        }  else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
            target.rstionali(new NeedpermissionPermissionRequest(target));
        }else{
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
        }
    }

static void onRequestPermissionsResult(Imeicode target, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case REQUEST_NEEDPERMISSION: 
                // Continues to needpermission only when the grant results report the permission as
                // granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                target.needpermission();
                } else {
                // No rationale after a denial is taken as the user having blocked further prompts,
                // so askagain runs; otherwise deny runs, which in Imeicode asks again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
                target.askagain();
                }  else{
                target.deny();
                }
            }
            break;
            default:
            break;
        }
    }

    private static final class  NeedpermissionPermissionRequest implements PermissionRequest {

        private final WeakReference<Imeicode> weakTarget;

        private  NeedpermissionPermissionRequest(Imeicode target) {
            this.weakTarget = new WeakReference<Imeicode>(target);
        }

        @Override
        public void proceed() {
            Imeicode target = weakTarget.get();
            // Does nothing if the activity has already been garbage-collected.
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
        }

        @Override
        public void cancel() {
            Imeicode target = weakTarget.get();
            if (target == null) return;
            target.deny();
        }
    }
}
