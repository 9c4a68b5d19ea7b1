/*
 * Pending location-permission request passed to SetAddressFragment.onShowRationale: proceed asks
 * the system again, cancel reports a denial. The fragment is held weakly; if it has been
 * collected, both do nothing.
 */
package com.ixrotro.sport.module.mine

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

// 自己的权限处理类 申请权限

internal class SetAddressFragmentNeedsPermissionPermissionRequest(target: SetAddressFragment) : PermissionRequest {
  private val weakTarget: WeakReference<SetAddressFragment> = WeakReference<SetAddressFragment>(target)

  override fun proceed() {
    val target = weakTarget.get() ?: return
    target.requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION)
  }

  override fun cancel() {
    val target = weakTarget.get() ?: return
    target.onPermissionDenied()
  }
}
