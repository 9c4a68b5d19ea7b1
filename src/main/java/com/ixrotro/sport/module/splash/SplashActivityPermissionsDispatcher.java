/*
 * Drives a runtime permission check for SplashActivity over three permissions. If all are granted
 * it calls needPermission; if a rationale should be shown it hands onShowRationale a request
 * object whose proceed or cancel decides the next step; otherwise it asks the system directly. The
 * activity has to pass its permission result to onRequestPermissionsResult, which routes it to
 * needPermission, onNeverAskAgain or onPermissionDenied.
 */
package com.ixrotro.sport.module.splash;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
    /**
     * The request and result code is also written as a literal 6 in both request calls and in the
     * result switch. All of these must stay equal, or results are never matched.
     */
    private static final int REQUEST_NEEDPERMISSION = 6;
    private static final String[] PERMISSION_NEEDPERMISSION = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private SplashActivityPermissionsDispatcher() {
    }

    static void needPermissionWithPermissionCheck(SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
            target.needPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
            target.onShowRationale(new SplashActivityNeedPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, 6);
        }

    }


    static void onRequestPermissionsResult(SplashActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 6:
                // Reaches needPermission only when every entry in the result is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
                    target.onNeverAskAgain();
                } else {
                    target.onPermissionDenied();
                }
        }

    }

    private static final class SplashActivityNeedPermissionPermissionRequest implements PermissionRequest {
        /**
         * Holds the activity weakly so a pending rationale does not keep it alive. If it has been
         * collected, proceed and cancel do nothing.
         */
        private final WeakReference<SplashActivity> weakTarget;

        private SplashActivityNeedPermissionPermissionRequest(SplashActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SplashActivity target = (SplashActivity)this.weakTarget.get();
            if (target != null) {
                // Asks again for the same three permissions, so the reply comes back through
                // onRequestPermissionsResult with code 6.
                ActivityCompat.requestPermissions(target, SplashActivityPermissionsDispatcher.PERMISSION_NEEDPERMISSION, 6);
            }
        }

        @Override
        public void cancel() {
            SplashActivity target = (SplashActivity)this.weakTarget.get();
            if (target != null) {
                target.onPermissionDenied();
            }
        }
    }
}
