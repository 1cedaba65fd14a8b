/*
 * Runs the location and phone-state permission flow for SOSoptn_3Activity. needpemissionWithCheck
 * either calls needpemission at once, asks the activity to show a rationale, or requests the
 * permissions under request code 4. The activity's permission results must be passed to
 * onRequestPermissionsResult, which routes them to the granted, denied or never-ask-again
 * callback.
 */
package com.lanvotix.butterfly;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SOSoptn_3ActivityPermissionsDispatcher {
    private static final int REQUEST_NEEDPEMISSION = 4;

    private static final String[] PERMISSION_NEEDPEMISSION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"};

    private SOSoptn_3ActivityPermissionsDispatcher() {
    }

    static void needpemissionWithCheck(SOSoptn_3Activity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPEMISSION)) {
            target.needpemission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPEMISSION)) {
                // The activity receives a request object; calling proceed on it re-requests the
                // permissions, and calling cancel reports a denial.
                target.onrationali(new NeedpemissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDPEMISSION, REQUEST_NEEDPEMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(SOSoptn_3Activity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDPEMISSION:
                // Every grant result must be a grant; a single refusal takes the denial branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needpemission();
                } else {
                    // After a refusal, a rationale that should no longer be shown is treated as
                    // never ask again, and otherwise as a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPEMISSION)) {
                        target.onneveraskagain();
                    } else {
                        target.onpermissiondenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class NeedpemissionPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale request does not keep the activity alive; if the
         * activity is gone, proceed and cancel do nothing.
         */
        private final WeakReference<SOSoptn_3Activity> weakTarget;

        private NeedpemissionPermissionRequest(SOSoptn_3Activity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SOSoptn_3Activity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDPEMISSION, REQUEST_NEEDPEMISSION);
        }

        @Override
        public void cancel() {
            SOSoptn_3Activity target = weakTarget.get();
            if (target == null) return;
            target.onpermissiondenied();
        }
    }
}
