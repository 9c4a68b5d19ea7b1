/*
 * Routes the coarse-location permission check for RegisteShopInfoFragment to its annotated
 * methods. The fragment calls needPermissionWithPermissionCheck first, from onCreate. If the
 * permission is already held, control goes straight to needPermission; otherwise the rationale
 * dialog is shown or the system request is made with code 4. The fragment forwards the results to
 * onRequestPermissionsResult, which acts only on that code.
 */
package com.ixrotro.sport.module.register_login;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RegisteShopInfoFragmentPermissionsDispatcher {
  /**
   * This request code is shared by the direct request and proceed(); results carrying any other
   * code are ignored.
   */
  private static final int REQUEST_NEEDPERMISSION = 4;

  private static final String[] PERMISSION_NEEDPERMISSION = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

  private RegisteShopInfoFragmentPermissionsDispatcher() {
  }

  static void needPermissionWithPermissionCheck(RegisteShopInfoFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDPERMISSION)) {
      target.needPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
        target.onShowRationale(new RegisteShopInfoFragmentNeedPermissionPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(RegisteShopInfoFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needPermission();
      } else {

        // After a denial, the absence of a rationale is taken to mean the user chose not to be
        // asked again.
        if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {

          target.onNeverAskAgin();
        }else {
          target.onPermissionDenied();}
      }

      break;
      default:
      break;
    }
  }

  private static final class RegisteShopInfoFragmentNeedPermissionPermissionRequest implements PermissionRequest {
    /**
     * The fragment is held weakly so a pending rationale dialog does not keep a destroyed fragment
     * alive; proceed and cancel do nothing once it has been collected.
     */
    private final WeakReference<RegisteShopInfoFragment> weakTarget;

    private RegisteShopInfoFragmentNeedPermissionPermissionRequest(RegisteShopInfoFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      RegisteShopInfoFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
    }

    @Override
    public void cancel() {
      RegisteShopInfoFragment target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
