/*
 * Host activity for the login screens. It picks the first fragment from a launch extra and turns
 * LoginMsg error events into a toast or a dialog. A dialog either offers to call customer service
 * or sends the user back to a fresh login screen. A SwitchIndustryMsg closes the activity.
 */
package com.ixrotro.sport.module.register_login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseActivity;
import com.ixrotro.sport.exception.SdkApiException;
import com.ixrotro.sport.message.LoginMsg;
import com.ixrotro.sport.message.SwitchIndustryMsg;
import com.ixrotro.sport.widget.LavaDialog;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.status.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionUtils;

public class LoginActivity extends LavaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);
        // The "logphone" extra defaults to true, so an Intent without it opens LoginFragment; only
        // an explicit false opens the phone-binding screen.
        if (getIntent().getBooleanExtra("logphone",true)) {
            loadRootFragment(R.id.content, LoginFragment.newInstance());
        } else {
            loadRootFragment(R.id.content, LoginBindingPhoneFragment.newInstance());
        }
    }


    @Override
    public void setStatusBar() {
        // Translucent status bar with dark icons (light mode), so status icons stay readable over
        // a light background.
        StatusBarUtil.setTranslucentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }


    /**
     * Delivered on the main thread because it dismisses the progress dialog and shows UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginMsg(LoginMsg msg) {
        // Expects the message data to be an SdkApiException; any other type fails this cast.
        SdkApiException apiException = (SdkApiException) msg.getData();
        dismissProgressDialog();
        switch (apiException.getErrorCode()) {
            case "upErLava100001":
            case "100101":
                // Both codes show a warning toast with the server message, or a fixed fallback
                // text when the message is empty.
                ToastUtils.getInstance().showShortToast(TextUtils.isEmpty(apiException.getErrorMessage()) ? "网络未知错误" : apiException.getErrorMessage(), ToastType.Warn);
                break;
            case "upErLava10000":
                // This code is ignored on purpose: only the progress dialog is dismissed.
                break;
            case "upErLava100002":
                toLinkUs(apiException.getErrorMessage());
                break;
            case "upErLava100003":
                // The token is cleared before the dialog, so the restarted login starts without
                // the old token.
                UserInfoUtil.clearUserToken();
                toLogin(apiException.getErrorMessage());
                break;
            default:
                // Any unlisted code shows the contact dialog, with a fixed fallback text when the
                // message is empty.
                toLinkUs(StringUtils.isEmpty(apiException.getErrorMessage()) ? "数据异常，请联系客服": apiException.getErrorMessage());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginMsg(SwitchIndustryMsg msg) {
        finish();
    }

    private void toLinkUs(String msg) {
        // Skips the dialog when the activity is already finishing, so no window is shown on a
        // closing activity.
        if (isFinishing()) return;
        LavaDialog.getInstance()
                .setActivity(this)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton((dialog, which) -> {

                })
                .setPositiveButton((dialog, which) -> {
                    // The positive button calls the customer service number from string resources;
                    // the negative button only closes the dialog.
                    clickPhone(getString(R.string.custom_service_phone));
                })
                .show();
    }

    private void clickPhone(String phone) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission; without it the dialer
        // opens with the number instead.
        String action = PermissionUtils.hasSelfPermissions(this, Manifest.permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
        startActivity(new Intent(action, Uri.parse("tel:" + phone)));
    }


    private void toLogin(String msg) {
        if (isFinishing()) return;
        LavaDialog.getInstance()
                .setActivity(this)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton((dialog, which) -> {
                    // Both buttons do the same thing: start a new LoginActivity (with no extra, so
                    // LoginFragment) and close this one.
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                })
                .setPositiveButton((dialog, which) -> {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                })
                .show();
    }

}
