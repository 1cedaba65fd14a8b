/*
 * Runs the runtime permission flow for ZeroWasteCollectionActivity over fine location and phone
 * state. needpermisiionWithCheck does one of three things: it calls the activity's needpermisiion
 * at once, hands the activity a request object so it can show a rationale, or asks the system
 * directly. The activity must pass the system's answer to onRequestPermissionsResult, which routes
 * it to needpermisiion, onneveraskagain or onpermissiondeny.
 */
package com.lanvotix.butterfly;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ZeroWasteCollectionActivityPermissionsDispatcher {
    /**
     * Request code for this flow; the calls below pass the literal 0, so both must stay equal for
     * results to be matched.
     */
    private static final int REQUEST_NEEDPERMISIION = 0;

    /**
     * Both permissions are checked and requested together, and the flow succeeds only when every
     * one is granted.
     */
    private static final String[] PERMISSION_NEEDPERMISIION = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"};

    private ZeroWasteCollectionActivityPermissionsDispatcher() {
    }

    static void needpermisiionWithCheck(ZeroWasteCollectionActivity zeroWasteCollectionActivity) {
        if (PermissionUtils.hasSelfPermissions(zeroWasteCollectionActivity, PERMISSION_NEEDPERMISIION)) {
            zeroWasteCollectionActivity.needpermisiion();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(zeroWasteCollectionActivity, PERMISSION_NEEDPERMISIION)) {
            zeroWasteCollectionActivity.onrationali(new NeedpermisiionPermissionRequest(zeroWasteCollectionActivity));
        } else {
            ActivityCompat.requestPermissions(zeroWasteCollectionActivity, PERMISSION_NEEDPERMISIION, 0);
        }
    }

    static void onRequestPermissionsResult(ZeroWasteCollectionActivity zeroWasteCollectionActivity, int i, int[] iArr) {
        // Results carrying any other request code are not part of this flow and are ignored.
        if (i != 0) {
            return;
        }
        if (PermissionUtils.verifyPermissions(iArr)) {
            zeroWasteCollectionActivity.needpermisiion();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(zeroWasteCollectionActivity, PERMISSION_NEEDPERMISIION)) {
            zeroWasteCollectionActivity.onneveraskagain();
        } else {
            zeroWasteCollectionActivity.onpermissiondeny();
        }
    }

    private static final class NeedpermisiionPermissionRequest implements PermissionRequest {
        /**
         * Weak, so a pending rationale does not keep a finished activity alive; once the activity
         * has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<ZeroWasteCollectionActivity> weakTarget;

        private NeedpermisiionPermissionRequest(ZeroWasteCollectionActivity zeroWasteCollectionActivity) {
            this.weakTarget = new WeakReference<>(zeroWasteCollectionActivity);
        }

        @Override // permissions.dispatcher.PermissionRequest
        public void proceed() {
            ZeroWasteCollectionActivity zeroWasteCollectionActivity = this.weakTarget.get();
            if (zeroWasteCollectionActivity != null) {
                // Proceeding after the rationale issues the same request with code 0, so the
                // answer comes back through onRequestPermissionsResult.
                ActivityCompat.requestPermissions(zeroWasteCollectionActivity, ZeroWasteCollectionActivityPermissionsDispatcher.PERMISSION_NEEDPERMISIION, 0);
            }
        }

        @Override // permissions.dispatcher.PermissionRequest
        public void cancel() {
            ZeroWasteCollectionActivity zeroWasteCollectionActivity = this.weakTarget.get();
            if (zeroWasteCollectionActivity != null) {
                // Cancelling the rationale is handled the same way as a denial.
                zeroWasteCollectionActivity.onpermissiondeny();
            }
        }
    }
}
