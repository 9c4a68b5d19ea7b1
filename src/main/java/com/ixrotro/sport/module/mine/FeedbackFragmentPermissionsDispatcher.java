/*
 * Routes FeedbackFragment's phone-call request through Android runtime permissions. If CALL_PHONE
 * is already held, needsPermission runs at once; otherwise it shows the rationale or asks the
 * system. The later result, matched by request code 1, is mapped to the grant, denied or
 * never-ask-again callback.
 */
package com.ixrotro.sport.module.mine;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FeedbackFragmentPermissionsDispatcher {
  private static final int REQUEST_NEEDSPERMISSION = 1;

  private static final String[] PERMISSION_NEEDSPERMISSION = new String[]{"android.permission.CALL_PHONE"};

  private FeedbackFragmentPermissionsDispatcher() {
  }

  static void needsPermissionWithPermissionCheck(FeedbackFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDSPERMISSION)) {
      target.needsPermission();
    } else {
      // The rationale path goes through a PermissionRequest, so the fragment decides whether to
      // proceed or cancel.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
        target.onShowRationale(new FeedbackFragmentNeedsPermissionPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(FeedbackFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDSPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needsPermission();
      } else {
        // If the system would no longer show a rationale after a refusal, the user picked never
        // ask again; otherwise it was a plain denial.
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

  private static final class FeedbackFragmentNeedsPermissionPermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a pending rationale request from holding the fragment in memory;
     * proceed and cancel do nothing once the fragment is gone.
     */
    private final WeakReference<FeedbackFragment> weakTarget;

    private FeedbackFragmentNeedsPermissionPermissionRequest(FeedbackFragment target) {
      this.weakTarget = new WeakReference<FeedbackFragment>(target);
    }

    @Override
    public void proceed() {
      FeedbackFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
    }

    @Override
    public void cancel() {
      FeedbackFragment target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
