/*
 * Routes the fragment's camera permission flow. If the permission is held, needPermission is
 * called directly; otherwise the fragment either receives a rationale request or the system is
 * asked. Results under request code 3 lead to needPermission when granted, to onNeverAskAgain when
 * refused with no rationale pending, and to onPermissionDenied for any other refusal.
 */
package com.ixrotro.sport.qrcode;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class QRCodeScanFragmentV2PermissionsDispatcher {
  private static final int REQUEST_NEEDPERMISSION = 3;

  private static final String[] PERMISSION_NEEDPERMISSION = new String[] {"android.permission.CAMERA"};

  private QRCodeScanFragmentV2PermissionsDispatcher() {
  }

  static void needPermissionWithPermissionCheck(QRCodeScanFragmentV2 target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDPERMISSION)) {
      target.needPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
        target.onShowRationale(new QRCodeScanFragmentV2NeedPermissionPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(QRCodeScanFragmentV2 target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPERMISSION:
      // verifyPermissions passes only when every entry in grantResults is granted.
      if (PermissionUtils.verifyPermissions(grantResults)) { 
        target.needPermission();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)){ 
        target.onNeverAskAgain();
      } else {
        target.onPermissionDenied();
      }
      break;
      default:
      break;
    }
  }

  private static final class QRCodeScanFragmentV2NeedPermissionPermissionRequest implements PermissionRequest {
    /**
     * Holds the fragment weakly, so a pending request does not keep it alive.
     */
    private final WeakReference<QRCodeScanFragmentV2> weakTarget;

    private QRCodeScanFragmentV2NeedPermissionPermissionRequest(QRCodeScanFragmentV2 target) {
      this.weakTarget = new WeakReference<QRCodeScanFragmentV2>(target);
    }

    @Override
    public void proceed() {
      QRCodeScanFragmentV2 target = weakTarget.get();
      // If the fragment has been collected while the rationale was pending, this returns silently.
      if (target == null) {
        return;
      }
      target.requestPermissions(PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
    }

    @Override
    public void cancel() {
      QRCodeScanFragmentV2 target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onPermissionDenied();
    }
  }
}
