/*
 * Login screen with two modes, username plus password or phone plus SMS code, switched by
 * isPhoneCodeLogin. changeLoginStatus swaps the visible input group, and handleLoginBtnClickable
 * runs after every edit through the TextWatcher callbacks, enabling the shared login button only
 * when both fields of the active mode are filled. onClick sends input to the shared
 * UserLoginViewModel or posts other screens as StartBrotherEvent on EventBus. Outcomes arrive as
 * EventBus messages handled on the main thread. The verify-code button runs a 60-second
 * CountDownTimer that onDestroy cancels.
 */
package com.ixrotro.sport.module.register_login;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentLoginBinding;
import com.ixrotro.sport.dialog.ShareViewModel;
import com.ixrotro.sport.message.LoginErrorMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.user.RegistSuccBackActivityMsg;
import com.ixrotro.sport.message.user.ThirdPartyLoginMsg;
import com.ixrotro.sport.module.app.UserLoginViewModel;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.viewmodel.ViewModelManager;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.common.EnumSendCaptchaAction;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.KeyboardChangeListener;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.log4j.Log4j4Lava;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.yokeyword.fragmentation.helper.internal.ResultRecord;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseHomeTabFragment implements TextWatcher {

    private FragmentLoginBinding mBinding;
    private UserLoginViewModel mViewModel;
    KeyboardChangeListener mKeyboardChangeListener;
    boolean isOpen = false;
    ObjectAnimator mObjectAnimator;
    /**
     * Read from the "fragment_arg_result_record" argument and passed on to the register screen.
     * handleMsg(RegistSuccBackActivityMsg) checks its request code to decide whether to report a
     * result and close.
     */
    public ResultRecord resultRecord;
    private static final String TAG = "LoginFragment";
    /**
     * Selects the active mode: true shows the phone/code inputs, false shows username/password.
     * onLazyInitView resets it to false, and login errors can force it to true.
     */
    boolean isPhoneCodeLogin = false;
    private CountDownTimer countDownTimer;
    /**
     * Holds the number last used to request a verification code; it is set only when the
     * verify-code button is pressed.
     */
    private String phone;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout binds onClick handlers through setLogin(this), so the binding must get this
        // fragment before any view can be clicked.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        mBinding.setLogin(this);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            if (mBundle.containsKey("fragment_arg_result_record")) {
                resultRecord = mBundle.getParcelable("fragment_arg_result_record");
            }
        }
        mBinding.statusBar.setSelected(true);
        // The view model comes from a shared ViewModelManager by key and is cast, so the manager
        // must have registered a UserLoginViewModel under that key. setFragment lets it call back
        // into this fragment.
        mViewModel = (UserLoginViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home login");
        mViewModel.setFragment(this);
        return mBinding.getRoot();

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Html.fromHtml turns the <u> tags into underline spans, so both policy links show
        // underlined.
        mBinding.tvPrivacyPolicy.setText(Html.fromHtml("<u>隐私政策<u/>"));
        mBinding.tvUserPolicy.setText(Html.fromHtml("<u>用户协议<u/>"));
        // Password login is the default each time the view is set up, whatever mode was active
        // before.
        isPhoneCodeLogin = false;
        initViewListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinding != null) {
            // Detaches the watchers added in initViewListener, so edits during teardown no longer
            // call handleLoginBtnClickable on a view that is going away.
            mBinding.edtLoginPhone.removeTextChangedListener(this);
            mBinding.edtLoginCode.removeTextChangedListener(this);
            mBinding.edtLoginUname.removeTextChangedListener(this);
            mBinding.edtLoginPwd.removeTextChangedListener(this);
        }
    }

    private void initViewListener() {
        if (mBinding != null) {
            mBinding.btnLoginPwd.setClickable(false);
            mBinding.edtLoginPhone.addTextChangedListener(this);
            mBinding.edtLoginCode.addTextChangedListener(this);
            mBinding.edtLoginUname.addTextChangedListener(this);
            mBinding.edtLoginPwd.addTextChangedListener(this);
            // Lays out the current mode and sets the login button state once, before the user has
            // typed anything.
            changeLoginStatus(isPhoneCodeLogin);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // All four input fields share this watcher, so any edit re-checks the button for the mode
        // that is active at that moment.
        handleLoginBtnClickable();
    }

    /**
     * Resets the verify-code button at once. CountDownTimer.cancel does not call onFinish, so it
     * is called here to restore the label. Nothing happens if no code was ever requested.
     */
    public void initCountDownTimer() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            mBinding.btnVerifyCode.setClickable(true);
            mBinding.btnVerifyCode.setText(R.string.get_verify_code);
        }
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (_mActivity != null) {
            KeyboardUtils.hideSoftInput(_mActivity);
        }
        // Releases the shared view model through the manager that handed it out, then drops the
        // reference.
        if (mViewModel != null) {
            mViewModel.onDestroy(ViewModelManager.getInstance());
            mViewModel = null;
        }
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        // Cancelling stops further onTick calls, which would otherwise write to the binding that
        // was just set to null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Inside MainActivity this screen is only a pushed fragment, so back just pops it.
        // Otherwise the app needs a visitor session before it can open the main screen.
        if (getActivity() instanceof MainActivity) {
            pop();
            return true;
        }
        // Fetches a visitor token asynchronously and returns true right away, so the back press is
        // consumed. The activity finishes only after the token arrives and MainActivity starts.
        UserAccess.getToken().subscribe(new ApiSubscribe<LoginUserBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/web/Security/getToken", false);
            }

            @Override
            public void onNext(LoginUserBean visitorUser) {
                super.onNext(visitorUser);
                if (visitorUser != null) {
                    // Saves the visitor user in shared state before MainActivity starts, so the
                    // new activity starts with a visitor session.
                    UserInfoUtil.visitorUser = visitorUser;
                    startPlayingActivity();
                } else {
                    ToastUtils.getInstance().showShortToast("用户信息验证失败", ToastType.Warn);
                }
            }
        });
        return true;
    }

    private void startPlayingActivity() {
        Intent intent = new Intent(_mActivity, MainActivity.class);
        startActivity(intent);
        _mActivity.finish();

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Binds the shared view model to this fragment again before each action, because the view
        // model is fetched from a shared manager.
        mViewModel.setFragment(this);
        Bundle mBundle;
        switch (view.getId()) {
            case R.id.btn_login_pwd_code:
                // The single visible login button sends to code or password login depending on the
                // current mode.
                if (isPhoneCodeLogin) {
                    mViewModel.login(mBinding.edtLoginPhone.getText().toString(), mBinding.edtLoginCode.getText().toString());
                } else {
                    mViewModel.login_pwd(mBinding.edtLoginUname.getText().toString(), mBinding.edtLoginPwd.getText().toString());
                }
                KeyboardUtils.hideSoftInput(_mActivity);
                break;
            case R.id.btn_login:
                mViewModel.login(mBinding.edtLoginPhone.getText().toString(), mBinding.edtLoginCode.getText().toString());
                break;
            case R.id.btn_login_pwd:
                mViewModel.login_pwd(mBinding.edtLoginUname.getText().toString(), mBinding.edtLoginPwd.getText().toString());
                break;
            case R.id.btn_verify_code:
                try {
                    phone = mBinding.edtLoginPhone.getText().toString();
                    // An empty or non-mobile number only shows the phone error toast. A valid
                    // number with no network shows a warning and returns before the countdown
                    // starts.
                    if (!StringUtils.isEmpty(phone) && StringUtils.isMobiPhoneNum(phone)) {
                        if (!NetWorkUtils.isNetworkAvailable()) {
                            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.Warn);
                            return;
                        }
                        // Sets the label right away, because the first onTick comes only after the
                        // timer is started.
                        mBinding.btnVerifyCode.setText(String.format(getString(R.string.count_down_time_verify), "59"));
                        mViewModel.sendVerifyCode(phone, EnumSendCaptchaAction.MOBILE_QUICK_LOGIN.getType());
                        // 60000 ms total with 1000 ms ticks. For example, 8500 ms remaining gives
                        // tempM 8 and the label "08", and 12300 ms gives "12".
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long tempM = millisUntilFinished / 1000;
                                String currentMillis;
                                // Pads only 1 to 9 with a leading zero. Under 1000 ms, tempM is 0
                                // and the label shows "0".
                                if (tempM < 10 && tempM > 0) {
                                    currentMillis = "0" + tempM;
                                } else {
                                    currentMillis = "" + tempM;
                                }
                                if (mBinding.btnVerifyCode != null) {
                                    mBinding.btnVerifyCode.setClickable(false);
                                }
                                // getString needs the fragment to be attached, so the label is
                                // updated only while isAdded is true.
                                if (isAdded()) {
                                    mBinding.btnVerifyCode.setText(String.format(getString(R.string.count_down_time_verify), currentMillis));
                                }

                            }

                            @Override
                            public void onFinish() {
                                mBinding.btnVerifyCode.setClickable(true);
                                mBinding.btnVerifyCode.setText(R.string.get_verify_code);

                            }
                        };
                        countDownTimer.start();

                    } else {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.phone_num_error), ToastType.Warn);
                    }
                } catch (Exception exception) {
                    ExceptionUtil.printExceptionStackTrace(exception);
                }
                break;
            case R.id.tv_to_register:
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                mBundle = new Bundle();
                // Forwards this screen's result record, so the registration flow can report back
                // to whoever opened login.
                mBundle.putParcelable(Constants.TAG_RESULTRECORD, resultRecord);
                EventBus.getDefault().post(new StartBrotherEvent(RegisterStepTwoFragment.newInstance().setArgument(mBundle)));
                break;
            case R.id.close_ib:
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                // The close button behaves like the system back key, including the visitor-token
                // path outside MainActivity.
                onBackPressedSupport();
                break;
            case R.id.tv_forget_pwd:
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                EventBus.getDefault().post(new StartBrotherEvent(FindPwdOneFragment.newInstance()));
                break;
            case R.id.tv_user_policy:
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                mBundle = new Bundle();
                mBundle.putString("url", Constants.PRIVACY_POLICY_APP);
                mBundle.putString("title", "用户协议");
                // Both policy pages open in WebJsFragment with the same keys: url, title and
                // cache_mode set to 2.
                mBundle.putInt("cache_mode", 2);
                EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(mBundle)));
                break;
            case R.id.tv_privacy_policy:
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                mBundle = new Bundle();
                mBundle.putString("url", Constants.LAVA_SERVICE);
                mBundle.putString("title", "Lava隐私条款");
                mBundle.putInt("cache_mode", 2);
                EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(mBundle)));
                break;
            case R.id.tv_login_status:
                // Toggles the mode. changeLoginStatus also carries a mobile number across fields
                // and refreshes the login button.
                isPhoneCodeLogin = !isPhoneCodeLogin;
                changeLoginStatus(isPhoneCodeLogin);
                break;
            case R.id.content:
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                break;
            case R.id.wechat_longin:
                Log4j4Lava.d(TAG, "onClick: wechatLongin   ");
                // Checks through the WeChat OpenSDK that the client app is installed. If it is
                // not, a warning toast is shown and no login starts.
                if (!WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID").isWXAppInstalled()) {
                    ToastUtils.getInstance().showShortToast("未安装微信", ToastType.Warn);
                    return;
                }
                ShareViewModel.wechatLongin();
                break;
            case R.id.sina_login:
                Log4j4Lava.d(TAG, "onClick: sina_login   ");
                ShareViewModel.sinaLogin();
                break;
        }
    }

    /**
     * The local names do not match their fields: uname and upwd read the phone and code fields,
     * and phone reads the username field. Switching to code mode copies the username into the
     * phone field, with the cursor at the end, only if it is a mobile number. Switching to
     * password mode copies the phone into the username field under the same check.
     */
    private void changeLoginStatus(boolean isPhoneCodeLogin) {
        String uname = mBinding.edtLoginPhone.getText().toString();
        String upwd = mBinding.edtLoginCode.getText().toString();
        String phone = mBinding.edtLoginUname.getText().toString();
        String pwd = mBinding.edtLoginPwd.getText().toString();
        if (isPhoneCodeLogin) {
            if (StringUtils.isMobiPhoneNum(phone)){
                mBinding.edtLoginPhone.setText(phone);
                mBinding.edtLoginPhone.setSelection(phone.length());
            }
            mBinding.tvLoginTitle.setText(ResUtils.getStringFromRes(R.string.code_login));
            mBinding.tvLoginStatus.setText(ResUtils.getStringFromRes(R.string.pwd_login));
            mBinding.llInputPhone.setVisibility(View.VISIBLE);
            mBinding.llInputUname.setVisibility(View.GONE);
            mBinding.tvForgetPwd.setVisibility(View.GONE);
            mBinding.edtLoginPhone.requestFocus();
            KeyboardUtils.showSoftInput(mBinding.edtLoginPhone);
        } else {
            if (StringUtils.isMobiPhoneNum(uname)){
                mBinding.edtLoginUname.setText(uname);
            }
            mBinding.tvLoginTitle.setText(ResUtils.getStringFromRes(R.string.pwd_login));
            mBinding.tvLoginStatus.setText(ResUtils.getStringFromRes(R.string.code_login));
            mBinding.llInputPhone.setVisibility(View.GONE);
            mBinding.llInputUname.setVisibility(View.VISIBLE);
            mBinding.tvForgetPwd.setVisibility(View.VISIBLE);
            mBinding.edtLoginUname.requestFocus();
            KeyboardUtils.showSoftInput(mBinding.edtLoginUname);
        }
        // Re-checks the button because the fields that count have just changed with the mode.
        handleLoginBtnClickable();
    }

    /**
     * setSelected gives the button its enabled look and setClickable decides whether taps reach
     * onClick. Both follow whether the two fields of the active mode are non-empty, so the look
     * and the behaviour always match.
     */
    private void handleLoginBtnClickable() {
        if (isPhoneCodeLogin) {
            String uname = mBinding.edtLoginPhone.getText().toString();
            String upwd = mBinding.edtLoginCode.getText().toString();
            if (TextUtils.isEmpty(uname) || TextUtils.isEmpty(upwd)) {
                mBinding.btnLoginPwdCode.setSelected(false);
                mBinding.btnLoginPwdCode.setClickable(false);
            } else {
                mBinding.btnLoginPwdCode.setSelected(true);
                mBinding.btnLoginPwdCode.setClickable(true);
            }
        } else {
            String uname = mBinding.edtLoginUname.getText().toString();
            String pwd = mBinding.edtLoginPwd.getText().toString();
            if (TextUtils.isEmpty(uname) || TextUtils.isEmpty(pwd)) {
                mBinding.btnLoginPwdCode.setSelected(false);
                mBinding.btnLoginPwdCode.setClickable(false);
            } else {
                mBinding.btnLoginPwdCode.setSelected(true);
                mBinding.btnLoginPwdCode.setClickable(true);
            }
        }
    }

    /**
     * TextUtils.isEmpty handles a null third type, so the equals calls below are reached only with
     * a non-null value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleThirdPartyLoginMsg(ThirdPartyLoginMsg msg) {
        //绑定手机
        if (TextUtils.isEmpty(msg.getThird_type())) {
            Log.d(TAG, "handleThirdPartyLoginMsg: ");
            // An empty third type leads to phone binding, and startWithPop replaces this screen
            // with the binding screen.
            startWithPop(LoginBindingPhoneFragment.newInstance());
            dismissProgressDialog();
        } else if (msg.getThird_type().equals("101")) {//微信登录失败
            dismissProgressDialog();
            ToastUtils.getInstance().showShortToast("微信登录失败", ToastType.Warn);
        } else if (msg.getThird_type().equals("103")) {
            // This code only closes the progress dialog, with no toast.
            dismissProgressDialog();
        } else if (msg.getThird_type().equals("102")) {//微博登陆失败
            dismissProgressDialog();
            ToastUtils.getInstance().showShortToast("微博登录失败", ToastType.Warn);
        } else {
            // Any other third type is passed to the view model to finish the third-party login.
            mViewModel.thirdPartyLogin(msg);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMsg(RegistSuccBackActivityMsg msg) {
        // Reacts only when this screen was opened with request code 4096; it then returns 4097
        // with no data and closes. Any other case ignores the message.
        if (resultRecord != null && resultRecord.requestCode == 4096) {
            setFragmentResult(4097, null);
            pop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMsg(LoginErrorMsg msg) {
        String errorCode = msg.getErrorCode();
        String errorMsg = msg.getErrorMsg();
        // Error codes 1006, 1003 and 1005 all force code-login mode, which also moves a
        // mobile-number username into the phone field.
        if (TextUtils.equals(errorCode, "1006") || TextUtils.equals(errorCode, "1003")) {
            isPhoneCodeLogin = true;
            changeLoginStatus(isPhoneCodeLogin);
        } else if (TextUtils.equals(errorCode, "1005")) {
            isPhoneCodeLogin = true;
            changeLoginStatus(isPhoneCodeLogin);
        }
        // Runs after the mode switch, so a mobile number carried in the error message overwrites
        // what changeLoginStatus copied. The cursor is placed at its end.
        if (!TextUtils.isEmpty(errorMsg) && StringUtils.isMobiPhoneNum(errorMsg)) {
            mBinding.edtLoginPhone.setText(errorMsg);
            mBinding.edtLoginPhone.setSelection(errorMsg.length());
        }
    }

}
