/*
 * Checks coarse location for SetAddressFragment. If granted it runs needsPermission; if a
 * rationale is due it hands a resumable request to onShowRationale; otherwise it asks directly.
 * The fragment must forward results for request code 5, which route to needsPermission,
 * onNeverAskAgin or onPermissionDenied.
 */
package com.ixrotro.sport.module.mine

import permissions.dispatcher.PermissionUtils

internal val PERMISSION_NEEDSPERMISSION = arrayOf("android.permission.ACCESS_COARSE_LOCATION")
internal const val REQUEST_NEEDSPERMISSION = 5

/**
 * needsPermission
 * 权限操作
 */
fun SetAddressFragment.needsPermissionWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this.activity, *PERMISSION_NEEDSPERMISSION)) {
    needsPermission()
  } else if (PermissionUtils.shouldShowRequestPermissionRationale(this,  *PERMISSION_NEEDSPERMISSION)) {
    onShowRationale(  SetAddressFragmentNeedsPermissionPermissionRequest(this))
  } else {
    requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION)
  }
}

/**
 * Results with any other request code are ignored.
 */
fun SetAddressFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_NEEDSPERMISSION -> {    if (PermissionUtils.verifyPermissions(*grantResults)) {
      needsPermission()
    } else {
      // After a denial, a false rationale means the system will not show the dialog again, so this
      // path counts as never ask again.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_NEEDSPERMISSION)) {
        onNeverAskAgin()
      } else {

        onPermissionDenied()
      }
    }}

  }
}
