/*
 * Permission gate in front of LoginActivity.needpermission. It runs that method at once when all
 * six permissions are already held; otherwise it hands the activity a rationale request or asks
 * the system directly under request code 2. The activity has to forward results for that code to
 * onRequestPermissionsResult, which calls needpermission on a full grant and otherwise onneverask
 * or onpermissiondeny. The rationale object holds the activity weakly, so a late proceed or cancel
 * does nothing once the activity is gone.
 */
package com.lanvotix.butterfly;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
    /**
     * Separate from LoginActivity's own code 200, so answers for the two request flows can be told
     * apart.
     */
    private static final int REQUEST_NEEDPERMISSION = 2;

    private static final String[] PERMISSION_NEEDPERMISSION = new String[]{
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.CAMERA",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private LoginActivityPermissionsDispatcher() {
    }

    static void needpermissionWithCheck(LoginActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
            target.needpermission();
        } else {
            // The rationale path passes an object whose proceed asks the system again and whose
            // cancel reports a denial.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
                target.shorrationaly(new NeedpermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needpermission();
                } else {
                    // A denial with no rationale left is treated as "never ask again".
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
                        target.onneverask();
                    } else {
                        target.onpermissiondeny();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class NeedpermissionPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending request does not keep a finished activity alive; both methods
         * do nothing once it has been collected.
         */
        private final WeakReference<LoginActivity> weakTarget;

        private NeedpermissionPermissionRequest(LoginActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            LoginActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
        }

        @Override
        public void cancel() {
            LoginActivity target = weakTarget.get();
            if (target == null) return;
            target.onpermissiondeny();
        }
    }
}
