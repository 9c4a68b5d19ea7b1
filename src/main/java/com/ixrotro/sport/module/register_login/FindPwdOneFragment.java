/*
 * Runs the forgotten-password screen: the user enters a phone number, requests an SMS captcha,
 * types the new password twice, and submits all of it in one reset request. The bound layout sends
 * clicks to onClick, and every change in the four input fields calls afterTextChanged, which
 * enables or disables the next button. A 60-second CountDownTimer locks the captcha button after
 * each request, and onDestroy cancels it. The customer-service link goes through
 * FindPwdOneFragmentPermissionsDispatcher, which calls back into the annotated permission methods.
 * Three taps on backdoorbtn within the time window open BackDoorFragment, and all navigation
 * happens by posting StartBrotherEvent on EventBus.
 */
package com.ixrotro.sport.module.register_login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentFindPwdOneBinding;
import com.ixrotro.sport.databinding.IncludeTitleBarBinding;
import com.ixrotro.sport.message.LoginErrorMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.widget.LavaDialog;
import com.ralnozo.core.common.EnumSendCaptchaAction;
import com.ralnozo.core.common.EnumSendCaptchaSource;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.exception.ExceptionCode;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.PhoneUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/***
 * 忘记密码第一步
 */

@RuntimePermissions
public class FindPwdOneFragment extends BaseHomeTabFragment implements TextWatcher {
    /**
     * Bundle key that onCreate checks for a saved TitleBarDisplay.
     */
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    /**
     * 连续点击的有效时间
     */
    static final long DURATION = 60000;//60秒
    static final int COUNTS = 3;//点击有效次数

    /**
     * Uptime timestamps of the last COUNTS taps on backdoorbtn, oldest first; a zero slot means no
     * tap has been recorded there yet.
     */
    long[] mHits = new long[COUNTS];
    private FragmentFindPwdOneBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    /**
     * Kept so onDestroy can cancel the running countdown; each captcha click replaces it with a
     * new timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Last phone number read by either the next click or the captcha click, since both branches
     * write it.
     */
    String phone = "";

    public static FindPwdOneFragment newInstance() {
        return new FindPwdOneFragment();
    }

    @Override
    public void initTitleBarListener(IncludeTitleBarBinding titleBarBinding) {
        super.initTitleBarListener(titleBarBinding);
        titleBarBinding.ivPlayBack.setImageResource(R.drawable.ic_back_white);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the title state if one was saved under IS_TITLE_DISPLAY, otherwise builds a
        // fresh one; either way initTitleDisplay then sets the back button, hidden line and title.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        initTitleDisplay();
    }

    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setTitle("忘记密码");
        mTitleDisplay.setShowTvTitle(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_pwd_one, container, false);

        mBinding.titleBar.setDisplay(mTitleDisplay);
        mBinding.titleBar.tvTitle.setTextColor(Color.WHITE);
        mBinding.statusBar.setSelected(true);
        initTitleBarListener(mBinding.titleBar);
        // Registers this fragment as the layout variable, which is how the layout's buttons reach
        // onClick.
        mBinding.setFindpwdone(this);
        mBinding.pwdEdt.setEditTextSize(18);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Listeners are attached only here, so until lazy init runs, nothing re-evaluates the next
        // button.
        initViewListener();
    }


    private void initViewListener() {
        if (mBinding != null) {
            // Starts unclickable; handleLoginBtnClickable turns it on once all four inputs are
            // non-empty.
            mBinding.btnNext.setClickable(false);
            mBinding.edtLoginPhone.addTextChangedListener(this);
            mBinding.edtPwd.addTextChangedListener(this);
            // The confirm-password widget wraps an inner EditText, so the watcher is attached to
            // that inner field.
            mBinding.pwdEdt.getEdt_email_pwd().addTextChangedListener(this);
            mBinding.edtRegisterCode.addTextChangedListener(this);
            mBinding.btnCall.setText(Html.fromHtml("<u>" + "联系客服" +"</u>"));
            //点击事件
            mBinding.backdoorbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    continuousClick(COUNTS, DURATION);
                }
            });
        }

    }

    /**
     * @param counts   点击的次数
     * @param duration 规定的完成点击的时间，如果超出这个时间，则点击是无效的
     */
    private void continuousClick(int counts, long duration) {
        // Shifts the history one slot left, dropping the oldest tap, then stores the new tap time
        // in the last slot.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // The first slot holds the tap from COUNTS-1 taps ago, so this passes only when all COUNTS
        // taps fall within DURATION. With taps at 1000, 5000 and 20000 ms the array is [1000,
        // 5000, 20000], and 1000 >= 20000 - 60000 opens the screen.
        if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
            // Clearing the history means the next opening needs a full new series of taps.
            mHits = new long[COUNTS]; //重新初始化数组
            EventBus.getDefault().post(new StartBrotherEvent(BackDoorFragment.newInstance()));
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_next:
                phone = mBinding.edtLoginPhone.getText().toString();
                String pwd = mBinding.edtPwd.getText().toString();
                String pwd_new = mBinding.pwdEdt.getEditText();
                String code = mBinding.edtRegisterCode.getText().toString();
                // Checks run in a fixed order and stop at the first failure with a warning toast:
                // network, phone format, both passwords filled, at least 6 characters each, and
                // then equality.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showNetFailure(R.string.no_net_err);
                    return;
                }

                if (TextUtils.isEmpty(phone) || !PhoneUtils.isPhoneNum(phone)) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.input_mobile), ToastType.Warn);
                    return;
                }
                if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd_new)) {
                    ToastUtils.getInstance().showShortToast("密码不能为空", ToastType.Warn);
                    return;
                }
                if (pwd.length() < 6 || pwd_new.length() < 6) {
                    ToastUtils.getInstance().showShortToast("密码不能少于6位", ToastType.Warn);
                    return;
                }
                if (!StringUtils.equals(pwd, pwd_new)) {
                    ToastUtils.getInstance().showShortToast("密码不一致", ToastType.Warn);
                    return;
                }
                // The captcha is sent as typed; the button only became clickable because it is
                // non-empty. On success the code shows a toast and posts a StartBrotherEvent for
                // LoginFragment; errors go to the base handler with the endpoint path.
                UserAccess.editAccountByCaptcha(phone, code, pwd).subscribe(new ApiSubscribe<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        ToastUtils.getInstance().showSuccess("密码重置成功");
                        EventBus.getDefault().post(new StartBrotherEvent(LoginFragment.newInstance()));

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/common/User/editAccountByCaptcha", true);
                    }
                });

                break;

            case R.id.btn_verify_code:
                phone = mBinding.edtLoginPhone.getText().toString();
                // This branch validates with StringUtils.isMobiPhoneNum and isNetworkAvailable,
                // while the next button uses PhoneUtils.isPhoneNum and isConnected.
                if (StringUtils.isEmpty(phone) || !StringUtils.isMobiPhoneNum(phone)) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.phone_num_error), ToastType.Warn);
                    return;
                }
                if (!NetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.getInstance().showNetFailure(R.string.network_disconnect);
                    return;
                }
                // Shows 59 right away, so the button label changes before the request and the
                // timer begin.
                mBinding.btnVerifyCode.setText(String.format(getString(R.string.count_down_time_verify), "59"));
                sendVerifyCode(phone);

                //验证码倒计时
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String second = "" + millisUntilFinished / 1000;
                        // Pads single-digit seconds. For example, 8500 ms left gives 8, which is
                        // shown as "08". Below 1000 ms the value is 0 and stays "0".
                        if (millisUntilFinished / 1000 < 10 && millisUntilFinished / 1000 > 0) {
                            second = "0" + second;
                        }
                        // Clickability is switched off again on every tick and restored only in
                        // onFinish.
                        mBinding.btnVerifyCode.setClickable(false);
                        mBinding.btnVerifyCode.setText(String.format(getString(R.string.count_down_time_verify), second));
                    }

                    @Override
                    public void onFinish() {
                        mBinding.btnVerifyCode.setClickable(true);
                        mBinding.btnVerifyCode.setText(R.string.get_verify_code);
                    }
                };
                countDownTimer.start();
                break;
            case R.id.btn_call:

                // Calls needsPermission directly when CALL_PHONE is already granted. Otherwise it
                // starts a permission request whose outcome returns through
                // onRequestPermissionsResult.
                FindPwdOneFragmentPermissionsDispatcher.needsPermissionWithPermissionCheck(this);

                break;
            case R.id.tv_register:
                // Opens the registration step and pops this fragment, so back does not return
                // here.
                startWithPop(RegisterStepTwoFragment.newInstance());
                break;

        }
    }

    private void sendVerifyCode(String mobile) {
        // The progress dialog appears before the format check, so every exit path must dismiss it.
        showProgreessDialog();
        if (!StringUtils.isMobiPhoneNum(mobile)) {
            ToastUtils.getInstance().showNetFailure("请输入您的手机号");
            dismissProgressDialog();
            return;
        }
        // Requests a captcha tagged with the find-password action and the Android-phone source.
        // The server's success message is shown as the toast.
        UserAccess.sendCaptchaValid(mobile, EnumSendCaptchaAction.FIND_PWD.getType(), EnumSendCaptchaSource.ANDROID_PHONE.getSource())
                .subscribe(new ApiSubscribe<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        ToastUtils.getInstance().showSuccess(s);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "service/SendMessage/sendCaptchaValid", false);
                        dismissProgressDialog();
                        // Error code "1006" also opens a dialog offering quick phone login. Its
                        // positive button posts a LoginErrorMsg carrying that code and the mobile
                        // number, then pops this fragment; the negative button only closes the
                        // dialog.
                        if (TextUtils.equals("1006", ExceptionCode.getErrCode(e))) {
                            LavaDialog.getInstance().setActivity(_mActivity)
                                    .setTitle(ResUtils.getStringFromRes(R.string.notice))
                                    .setMessage("手机号尚未注册，您可以尝试使用手机快捷登录")
                                    .setCancelText("取消")
                                    .setPositiveButton("手机快捷登录", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            EventBus.getDefault().post(new LoginErrorMsg()
                                                    .setErrorCode("1006").setErrorMsg(mobile));
                                            pop();
                                        }
                                    })
                                    .setNegativeButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing into the binding after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        //隐藏键盘
        if (_mActivity != null) {
            KeyboardUtils.hideSoftInput(_mActivity);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit in any of the four watched fields re-evaluates the next button.
        handleLoginBtnClickable();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    //开启登录按钮是否可操作
    private void handleLoginBtnClickable() {
        String textPhone = mBinding.edtLoginPhone.getText().toString();
        String textCode = mBinding.edtRegisterCode.getText().toString();
        String textPwd = mBinding.edtPwd.getText().toString();
        String pwd_new = mBinding.pwdEdt.getEdt_email_pwd().getText().toString();
        // All four fields must be non-empty. The selected state drives the button's look, and the
        // clickable state gates onClick. Length and equality checks are left to onClick.
        if (!TextUtils.isEmpty(textPhone)
                && !TextUtils.isEmpty(textCode)
                && !TextUtils.isEmpty(textPwd)
                && !TextUtils.isEmpty(pwd_new)) {
            mBinding.btnNext.setSelected(true);
            mBinding.btnNext.setClickable(true);
        } else {
            mBinding.btnNext.setSelected(false);
            mBinding.btnNext.setClickable(false);
        }
    }

    @SuppressLint("MissingPermission")
    @NeedsPermission({Manifest.permission.CALL_PHONE})
    void needsPermission() {

        // ACTION_CALL dials the customer-service number from resources without a confirmation
        // step, which is why CALL_PHONE is required.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.custom_service_phone)));
        startActivity(intent);
    }

    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    void onPermissionDenied() {
    }

    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    void onNeverAskAgain() {
        // Shown after a denial with never-ask-again. The dialog cannot be cancelled, and its
        // positive button opens this app's details page in system settings, where the permission
        // can still be granted.
        LavaDialog.getInstance()
                .setActivity(getActivity())
                .setTitle("提醒")
                .setMessage("当前无法继续使用，请尝试一下解决方案:\n1.未开启电话权限:在设置应用权限中，允许使用获取电话权限。")
                .setCancelText("取消")
                .setOkText("设置权限")
                .setNotCancel()
                .setNegativeButton((dialog, which) -> {

                })
                .setPositiveButton((dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivity(intent);

                })
                .show();
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which chooses between placing the call, the
        // never-ask-again dialog and the denied handler.
        FindPwdOneFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CALL_PHONE})
    void onShowRationale(final PermissionRequest request) {
        // No explanation is shown; the permission request is issued again at once.
        request.proceed();
    }
}
