/*
 * Screen for logging in by binding a phone number with an SMS code. It shares a UserLoginViewModel
 * fetched by key from ViewModelManager and re-points it at this fragment before each click action.
 * Text watchers on the phone and code fields keep the login button enabled only when both fields
 * hold text. A 60-second CountDownTimer blocks repeat code requests. Leaving the screen, by back
 * press or the log-out view, clears stored user data and token and calls the view model's logout.
 */
package com.ixrotro.sport.module.register_login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentLoginBindingPhoneBinding;
import com.ixrotro.sport.message.user.LoginSuccessMsg;
import com.ixrotro.sport.message.user.RegistSuccBackActivityMsg;
import com.ixrotro.sport.module.app.UserLoginViewModel;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.viewmodel.ViewModelManager;
import com.ralnozo.core.common.EnumSendCaptchaAction;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.KeyboardChangeListener;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import me.yokeyword.fragmentation.helper.internal.ResultRecord;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginBindingPhoneFragment extends BaseHomeTabFragment implements TextWatcher {
    private static final String TAG = "LoginFragment";
    /**
     * Shared instance from ViewModelManager; other screens may set their own fragment on it, so
     * onClick sets this fragment again before use.
     */
    private UserLoginViewModel mViewModel;
    private FragmentLoginBindingPhoneBinding mBinding;
    /**
     * At most one timer runs: a new request cancels the old one, and onDestroy cancels and drops
     * it.
     */
    private CountDownTimer countDownTimer;
    KeyboardChangeListener mKeyboardChangeListener;
    private String phone;
    /**
     * Taken from the "fragment_arg_result_record" argument when present; it stays null otherwise.
     */
    public ResultRecord resultRecord;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_binding_phone, container, false);
        mBinding.setLogin(this);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey("fragment_arg_result_record")) {
                resultRecord = bundle.getParcelable("fragment_arg_result_record");
            }
        }
        mBinding.statusBar.setSelected(true);
        mViewModel = (UserLoginViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home login");
        mViewModel.setFragment(this);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Listeners are attached in lazy init rather than onCreateView, so they are added once the
        // fragment is first shown.
        initViewListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinding != null) {
            // Removes this fragment as watcher from both fields so the binding's views no longer
            // call into it after the view is gone.
            mBinding.edtLoginPhone.removeTextChangedListener(this);
            mBinding.edtLoginCode.removeTextChangedListener(this);
        }
    }


    private void initViewListener() {
        if (mBinding != null) {
            // This sets btnLoginPwd; the button that handleLoginBtnClickable toggles is
            // btnLoginPwdCode.
            mBinding.btnLoginPwd.setClickable(false);
            mBinding.edtLoginPhone.addTextChangedListener(this);
            mBinding.edtLoginCode.addTextChangedListener(this);
            changeLoginStatus();
        }
    }



    private void changeLoginStatus() {
        String phone = mBinding.edtLoginPhone.getText().toString();
        String code = mBinding.edtLoginCode.getText().toString();
        if (StringUtils.isMobiPhoneNum(phone)) {
            // Setting the text fires afterTextChanged (watchers are already attached), and the
            // caret is moved to the end of the number.
            mBinding.edtLoginPhone.setText(phone);
            mBinding.edtLoginPhone.setSelection(phone.length());
        }

        mBinding.tvLoginTitle.setText(ResUtils.getStringFromRes(R.string.binding_phone_login));
        mBinding.edtLoginPhone.requestFocus();
        KeyboardUtils.showSoftInput(mBinding.edtLoginPhone);
        // Sets the button state directly, in case neither field changed and no watcher fired.
        handleLoginBtnClickable();
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        mViewModel.setFragment(this);
        switch (v.getId()) {

            case R.id.btn_login_pwd_code: //手机验证码登陆
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                // The view model gets the raw field texts; only the watcher's non-empty check has
                // run on them.
                mViewModel.bindingPhoneLogin(mBinding.edtLoginPhone.getText().toString(), mBinding.edtLoginCode.getText().toString());
                break;
            // A tap on the content only hides the keyboard.
            case R.id.content:
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                break;
            case R.id.btn_verify_code:
                try {
                    phone = mBinding.edtLoginPhone.getText().toString();
                    // The phone must pass StringUtils.isMobiPhoneNum; empty or invalid numbers
                    // only show a toast, with no request and no countdown.
                    if (StringUtils.isEmpty(phone) || !StringUtils.isMobiPhoneNum(phone)) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.phone_num_error), ToastType.Warn);
                        return;
                    }
                    if (!NetWorkUtils.isNetworkAvailable()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.Warn);
                        return;
                    }
                    // Shows "59" right away so the label changes before the first tick arrives.
                    mBinding.btnVerifyCode.setText(String.format(getString(R.string.count_down_time_verify), "59"));
                    mViewModel.sendVerifyCode(phone, EnumSendCaptchaAction.MOBILE_QUICK_LOGIN.getType());
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Counts 60 seconds in 1-second ticks, with onTick taking the milliseconds
                    // left.
                    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long seconds) {
                            // Milliseconds are turned into whole seconds and padded: 8500 ms gives
                            // n = 8 and "08", 42000 ms gives "42", and n = 0 stays "0".
                            long n = seconds / 1000;
                            String s = n < 10 && n > 0 ? "0" + n : "" + n;
                            if (mBinding.btnVerifyCode != null) {
                                mBinding.btnVerifyCode.setClickable(false);
                            }
                            // The label needs getString, which requires the fragment to be
                            // attached, so text is set only while isAdded().
                            if (isAdded()) {
                                mBinding.btnVerifyCode.setText(String.format(getString(R.string.count_down_time_verify), s));
                            }
                        }

                        @Override
                        public void onFinish() {
                            // When the count ends the button is clickable again and shows the
                            // normal "get code" label.
                            mBinding.btnVerifyCode.setClickable(true);
                            mBinding.btnVerifyCode.setText(R.string.get_verify_code);
                        }
                    };
                    countDownTimer.start();
                } catch (Exception e) {
                    ExceptionUtil.printExceptionStackTrace(e);
                }
                break;

            case R.id.tv_log_out://退出
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                UserInfoUtil.clearUserData();
                UserInfoUtil.clearUserToken();
                mViewModel.logout();
                break;
        }
    }


    /**
     * Public so other code can stop a running countdown: the timer is cancelled and onFinish is
     * called by hand, because cancel does not call it. The button state is then set again. Does
     * nothing if no timer was ever started.
     */
    public void initCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            mBinding.btnVerifyCode.setClickable(true);
            mBinding.btnVerifyCode.setText(R.string.get_verify_code);
        }
    }

    public static LoginBindingPhoneFragment newInstance() {
        return new LoginBindingPhoneFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (_mActivity != null) {
            KeyboardUtils.hideSoftInput(_mActivity);
        }
        if (mViewModel != null) {
            // Releases the view model through the manager and drops the binding and timer, so
            // later calls on these fields find null.
            mViewModel.onDestroy(ViewModelManager.getInstance());
            mViewModel = null;
        }
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean onBackPressedSupport() {

        if (_mActivity != null) {
            KeyboardUtils.hideSoftInput(_mActivity);
        }
        UserInfoUtil.clearUserData();
        UserInfoUtil.clearUserToken();
        mViewModel.logout();


        // Returning true consumes the back press; the fragment is not popped here, and leaving is
        // left to the logout handling.
        return true;
    }

    private void startPlayingActivity() {
        startActivity(new Intent(_mActivity, MainActivity.class));
        _mActivity.finish();
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after edits to either field, since this fragment watches both.
        handleLoginBtnClickable();
    }


    private void handleLoginBtnClickable() {
        String phone = mBinding.edtLoginPhone.getText().toString();
        String code = mBinding.edtLoginCode.getText().toString();

        // Only checks that both fields are non-empty; for example "138" with code "1" already
        // enables the button.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            mBinding.btnLoginPwdCode.setSelected(false);
            mBinding.btnLoginPwdCode.setClickable(false);
        } else {
            mBinding.btnLoginPwdCode.setSelected(true);
            mBinding.btnLoginPwdCode.setClickable(true);
        }
    }


    //注册成功 关闭当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMsg(RegistSuccBackActivityMsg msg) {
        // Acts only when hosted in MainActivity: it posts LoginSuccessMsg, sets fragment result
        // code 4097 with no data, then pops this fragment.
        if (getActivity() instanceof MainActivity) {
            EventBus.getDefault().post(new LoginSuccessMsg());
            setFragmentResult(4097, null);
            pop();
        }
    }
}
