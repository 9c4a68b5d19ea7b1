/*
 * Shows a bottom confirmation sheet with caller-supplied title, message and button texts, and logs
 * the user out on confirm. The constructor stores the texts and builds the dialog, showAsDropDown
 * shows it, and onClick handles the confirm and cancel buttons.
 */
package com.ixrotro.sport.dialog;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.QqsPopupBinding;
import com.ixrotro.sport.register_login.QLoginActivity;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.QQSUserInfoUtil;

public class QQSPopup implements View.OnClickListener {
    private QqsPopupBinding mBinding;
    private SYDialog.Builder builder;
    private SYDialog syDialog;
    private Activity activit;
    private String title;
    private String message;
    private String okMsg;
    private String cancleMsg;

    public QQSPopup(Activity activit, String title, String message, String okMsg, String cancleMsg) {
        this.activit = activit;
        this.title = title;
        this.message = message;
        this.okMsg = okMsg;
        this.cancleMsg = cancleMsg;
        // The texts must be stored before this call, because initBasePopupWindow copies them into
        // the views.
        initBasePopupWindow();
    }


    private void initBasePopupWindow() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.qqs_popup, null, false);
        mBinding.setPopwindow(this);
        // Unlike the share sheets, an outside tap does not cancel this one; the back key still
        // does.
        builder = new SYDialog.Builder(activit)
                .setDialogView(mBinding.getRoot())
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setWindowBackgroundP(0.5f)
                .setScreenWidthP(1f)
                .setAnimStyle(R.style.BottomToTopAnim)
                .setCancelable(true)
                .setCancelableOutSide(false)
                .setGravity(Gravity.BOTTOM);

        // The texts are applied once here, so later changes to the fields do not reach the views.
        mBinding.tvTitle.setText(title);
        mBinding.tvMsg.setText(message);
        mBinding.tvOk.setText(okMsg);
        mBinding.tvCancle.setText(cancleMsg);

    }

    public void showAsDropDown() {
        //显示
        syDialog = builder.show();
    }


    public void closePopupWindow() {
        if (syDialog != null && syDialog.isVisible()) {
            syDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_cancle: {
                    closePopupWindow();
                }
                break;
                case R.id.tv_ok: {

                    // The sheet is closed before the logout request, so it is gone whether or not
                    // the request succeeds.
                    closePopupWindow();
                    UserAccess.logout().subscribe(new ApiSubscribe<String>() {
                        @Override
                        public void onNext(String serverResp) {
                            super.onNext(serverResp);
                            QQSUserInfoUtil.clearUserToken();
                            MediaControllerCompat.getMediaController(activit).getTransportControls().stop();
                            LavaApplication.mTime = System.currentTimeMillis();
                            LavaApplication.count = 1;
                            activit.startActivity(new Intent(activit, QLoginActivity.class));
                            activit.finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors go only to the base subscriber, so the user stays logged in
                            // on the current screen.
                            super.onError(e);
                        }
                    });

                }
                break;
            }

        } catch (Exception e) {
            // Exceptions thrown while handling a click are only logged.
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }
}
