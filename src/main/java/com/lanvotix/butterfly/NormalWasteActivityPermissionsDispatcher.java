/*
 * Gates the activity's needpermission action behind camera, fine-location and phone-state
 * permissions. needpermissionWithCheck runs the action at once when all three are held. Otherwise
 * it either hands the activity a request object so it can show a rationale, or asks the system
 * directly. The system's answer must be forwarded from the activity to onRequestPermissionsResult.
 * That method routes it to needpermission, onneverask or onPermissiondenied.
 */
package com.lanvotix.butterfly;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class NormalWasteActivityPermissionsDispatcher {
    private static final int REQUEST_NEEDPERMISSION = 3;
    /**
     * All three are checked and requested as one group, so a single missing permission sends the
     * flow down the request path.
     */
    private static final String[] PERMISSION_NEEDPERMISSION = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    private NormalWasteActivityPermissionsDispatcher() {
    }

    static void needpermissionWithCheck(@NonNull NormalWasteActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
            target.needpermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
            target.onshowRationale(new NeedpermissionPermissionRequest(target));
        } else {
            // The literal 3 must stay equal to the code tested in onRequestPermissionsResult, or
            // the answer is ignored.
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, 3);
        }
    }

    /**
     * Results for any other request code are ignored, so the activity can pass every result
     * through here.
     */
    static void onRequestPermissionsResult(@NonNull NormalWasteActivity target, int requestCode, @NonNull int[] grantResults) {
        if (requestCode == 3) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.needpermission();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
                target.onneverask();
            } else {
                target.onPermissiondenied();
            }
        }
    }

    private static final class NeedpermissionPermissionRequest implements PermissionRequest {
        /**
         * Weak so that a pending rationale does not keep a destroyed activity alive; if it has
         * been collected, proceed and cancel do nothing.
         */
        private final WeakReference<NormalWasteActivity> weakTarget;

        private NeedpermissionPermissionRequest(NormalWasteActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override // permissions.dispatcher.PermissionRequest
        public void proceed() {
            NormalWasteActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            // Re-issues the same request with code 3 so the answer returns through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, NormalWasteActivityPermissionsDispatcher.PERMISSION_NEEDPERMISSION, 3);
        }

        @Override // permissions.dispatcher.PermissionRequest
        public void cancel() {
            NormalWasteActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            // Cancelling the rationale is reported the same way as a refusal that may be asked
            // again.
            target.onPermissiondenied();
        }
    }
}
