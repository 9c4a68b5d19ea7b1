/*
 * Holds the pending rationale decision. proceed asks for the camera permissions again under
 * REQUEST_SHOWCAMERA, and cancel reports a denial.
 */
package com.ixrotro.sport.module.mine

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class AccountInfoFragmentShowCameraPermissionRequest(target: AccountInfoFragment): PermissionRequest {
    /**
     * A weak reference keeps the fragment from being held alive; once it has been collected, both
     * calls do nothing.
     */
    private val weakTarget: WeakReference<AccountInfoFragment> = WeakReference(target)

    override fun proceed() {
        val target: AccountInfoFragment = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
    }

    override fun cancel() {
        val target: AccountInfoFragment = weakTarget.get() ?: return
        target.onCameraDenied()
    }
}
