/*
 * Routes the CALL_PHONE check for FindPwdOneFragment. When the permission is held it calls
 * needsPermission directly; otherwise it either hands a PermissionRequest to onShowRationale or
 * asks the system with request code 2. The fragment forwards onRequestPermissionsResult here: a
 * grant leads to needsPermission, and a refusal leads to onNeverAskAgain or onPermissionDenied.
 */
package com.ixrotro.sport.module.register_login;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FindPwdOneFragmentPermissionsDispatcher {

  /**
   * Request code matched in onRequestPermissionsResult; any other code is ignored.
   */
  private static final int REQUEST_NEEDSPERMISSION = 2;

  private static final String[] PERMISSION_NEEDSPERMISSION = new String[]{"android.permission.CALL_PHONE"};

  private FindPwdOneFragmentPermissionsDispatcher() {
  }

  static void needsPermissionWithPermissionCheck(FindPwdOneFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDSPERMISSION)) {
      target.needsPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
        target.onShowRationale(new FindPwdOneFragmentNeedsPermissionPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(FindPwdOneFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDSPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needsPermission();
        } else {
          // After a refusal, if the system would no longer show a rationale, the user chose
          // never-ask-again; otherwise it was a plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
            target.onNeverAskAgain();
          } else {
            target.onPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the fragment weakly so a pending rationale does not keep a destroyed fragment alive.
   * Once the fragment has been collected, both proceed and cancel do nothing.
   */
  private static final class FindPwdOneFragmentNeedsPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<FindPwdOneFragment> weakTarget;

    private FindPwdOneFragmentNeedsPermissionPermissionRequest(FindPwdOneFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      FindPwdOneFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
    }

    @Override
    public void cancel() {
      FindPwdOneFragment target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
