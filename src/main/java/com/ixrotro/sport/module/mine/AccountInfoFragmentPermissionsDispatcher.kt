/*
 * Gates the camera action of AccountInfoFragment behind camera and storage permissions.
 * showCameraWithPermissionCheck opens the camera when the permissions are granted, offers a
 * rationale with a request object, or asks the system. The fragment's result callback must forward
 * here so the outcome calls showCamera, onCameraNeverAskAgain or onCameraDenied.
 */
package com.ixrotro.sport.module.mine

import permissions.dispatcher.PermissionUtils

/**
 * This code links the system result back to this request; other codes fall through the when and
 * are ignored.
 */
internal val REQUEST_SHOWCAMERA = 0
internal val PERMISSION_SHOWCAMERA = arrayOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

fun AccountInfoFragment.showCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_SHOWCAMERA)) {
        showCamera()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this@showCameraWithPermissionCheck, *PERMISSION_SHOWCAMERA)) {
        showRationaleForCamera(AccountInfoFragmentShowCameraPermissionRequest (this@showCameraWithPermissionCheck))
    } else {
        requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
    }
}

fun AccountInfoFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showCamera()
            } else {
                // A denial with no rationale to show is treated as "never ask again".
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this@onRequestPermissionsResult, *PERMISSION_SHOWCAMERA)) {
                    onCameraNeverAskAgain()
                } else {
                    onCameraDenied()
                }
            }
        }
    }
}
