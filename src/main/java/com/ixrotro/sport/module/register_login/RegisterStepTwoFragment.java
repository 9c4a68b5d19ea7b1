/*
 * Second registration screen: it collects username, password, phone and verification code and
 * hands them to a shared UserLoginViewModel. The phone and code fields are watched, and the next
 * button becomes clickable only while both are non-empty. Tapping the code button checks the phone
 * format and the network, then calls UserAccess.checkMerchantMobile. Only a phone that is not yet
 * registered gets a code sent and a 60-second countdown on the button. The countdown timer is
 * shared state: it is cancelled before a new one is built, can be reset from outside through
 * initCountDownTimer, and is cancelled and nulled in onDestroy.
 */
package com.ixrotro.sport.module.register_login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentRegisteStepTwoBinding;
import com.ixrotro.sport.databinding.IncludeTitleBarBinding;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.app.UserLoginViewModel;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.viewmodel.ViewModelManager;
import com.ralnozo.core.bean.user.UserPhoneIsExist;
import com.ralnozo.core.common.EnumSendCaptchaAction;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import me.yokeyword.fragmentation.helper.internal.ResultRecord;

import org.greenrobot.eventbus.EventBus;

public class RegisterStepTwoFragment extends BaseHomeTabFragment implements TextWatcher {
    /**
     * Bundle key under which the title bar display is read back in onCreate.
     */
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private FragmentRegisteStepTwoBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    /**
     * Looked up by name from ViewModelManager in onCreateView; registration and code sending both
     * go through it, so it must be set before any click is handled.
     */
    private UserLoginViewModel vm_rigster;//绑定vm
    private String uname;
    private String password;
    private String verify_code;
    private String phone;

    public static final String SHOPNAME = "shopname";//        商家名称
    public static final String PROVINCE = "province";   //        省
    public static final String ADDRESS = "address";          //   地址
    public static final String AGENT_ID = "agent_id";          // 代理商id
    public static final String LATITUDE = "latitude";       //   纬度
    public static final String LONGITUDE = "longitude";     //   经度


    /**
     * Taken from the arguments under Constants.TAG_RESULTRECORD; stays null when the arguments
     * lack that key.
     */
    public ResultRecord resultRecord;

    @Override
    public void initTitleBarListener(IncludeTitleBarBinding mTitleBarBinding) {
        super.initTitleBarListener(mTitleBarBinding);
        mTitleBarBinding.ivPlayBack.setImageResource(R.drawable.ic_back_white);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored display is reused, otherwise a fresh one is made; either way initTitleDisplay
        // then forces the back button on and the line hidden.
        if (savedInstanceState != null) {
            mTitleDisplay = (TitleBarDisplay) savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        initTitleDisplay();
    }

    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_registe_step_two, container, false);
        mBinding.setFragment(this);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        mBinding.statusBar.setSelected(true);
        initTitleBarListener(mBinding.titleBar);
        initTitleDisplay();
        // The cast and setFragment assume the manager already holds a view model under this exact
        // key.
        vm_rigster = (UserLoginViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home login");
        vm_rigster.setFragment(this);
        //传递过过来的数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(Constants.TAG_RESULTRECORD)) {
                resultRecord = bundle.getParcelable(Constants.TAG_RESULTRECORD);
            }
        }
        return mBinding.getRoot();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //调埋点
        vm_rigster.registBuried("", "1");

        mBinding.tvPrivacyPolicy.setText(Html.fromHtml("<u>" + "Lava隐私权政策" + "<u/>"));
        mBinding.edtRegisterUname.requestFocus();
        // When the username field loses focus, the trimmed text is checked. Empty input is
        // ignored, and an invalid name only shows a warning; it does not block the next button or
        // submission.
        mBinding.edtRegisterUname.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                uname = mBinding.edtRegisterUname.getText().toString().trim();
                if (!TextUtils.isEmpty(uname)) {
                    if (!StringUtils.isLegitimateUsername(uname)) {
                        ToastUtils.getInstance().showShortToast("用户名为英文大小写字母下划线", ToastType.Warn);
                    }
                }
            }
        });

        initViewListener();
    }

    /**
     * 初始化监听
     */
    private void initViewListener() {
        if (mBinding != null) {
            // The next button starts disabled and is only re-enabled from afterTextChanged.
            mBinding.btnNext.setClickable(false);
            // Only phone and code get the watcher, which matches the two fields that
            // handleLoginBtnClickable actually tests.
            mBinding.edtRegisterPhone.addTextChangedListener(this);
            mBinding.edtRegisterCode.addTextChangedListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Re-attaches this fragment before any view-model call, since the view model is a
        // looked-up instance rather than one owned by this fragment.
        vm_rigster.setFragment(this);
        switch (v.getId()) {
            case R.id.btn_verify_code: // 验证码按钮
                //检查格式是否正确
                phone = mBinding.edtRegisterPhone.getText().toString();
                // An empty or malformed phone stops here, before the network check and before any
                // request.
                if (StringUtils.isEmpty(phone) || !StringUtils.isMobiPhoneNum(phone)) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.phone_num_error), ToastType.Warn);
                    return;
                }
                if (!NetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.getInstance().showNetFailure(R.string.network_disconnect);
                    return;
                }
                sendCode(phone);
                break;
            case R.id.btn_next:
                //注册...
                uname = mBinding.edtRegisterUname.getText().toString().trim();
                password = mBinding.pwdedtPwd.getEditText();
                phone = mBinding.edtRegisterPhone.getText().toString();
                verify_code = mBinding.edtRegisterCode.getText().toString();
                // The username is trimmed but phone and code are passed as typed; no local check
                // is done here beyond the button having been enabled.
                vm_rigster.registMethod(uname, password, phone, verify_code);
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                break;
            case R.id.content:
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                break;
            case R.id.tv_privacy_policy: {
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", Constants.LAVA_SERVICE);
                bundle.putString("title", "Lava隐私条款");
                bundle.putInt("cache_mode", 2);
                // The privacy page is opened by posting a StartBrotherEvent on the default
                // EventBus, with the url, title and cache_mode in the arguments bundle.
                EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)));
                break;
            }
            default:
                break;
        }
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    private void sendCode(String phone) {
        // First asks whether the phone already has an account. The code is sent and the countdown
        // starts only when the server says it does not.
        UserAccess
                .checkMerchantMobile(phone)
                .subscribe(new ApiSubscribe<UserPhoneIsExist>() {
                    @Override
                    public void onNext(UserPhoneIsExist result) {
                        super.onNext(result);
                        try {
                            // Only the not-registered branch sends the code; a registered phone
                            // gets a warning and no countdown.
                            if (!result.isBexist()) {
                                //未注册
                                vm_rigster.sendVerifyCode(phone, EnumSendCaptchaAction.MOBILE_QUICK_LOGIN.getType());
                                // The button shows 59 at once so the label changes before the
                                // first tick arrives.
                                String last_time = "59";
                                mBinding.btnVerifyCode.setText(String.format(getString(R.string.count_down_time_verify), last_time));
                                // Cancelling any earlier timer keeps two countdowns from writing
                                // to the same button.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                // 60 seconds in 1-second ticks. Each tick shows
                                // millisUntilFinished / 1000: 45000 ms gives "45", 8500 ms gives
                                // 8, which is padded to "08", and 0 is left as "0".
                                countDownTimer = new CountDownTimer(60000L, 1000L) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        String lastTime;
                                        long sec = millisUntilFinished / 1000;
                                        lastTime = "" + sec;
                                        if (sec < 10 && sec > 0) {
                                            lastTime = "0" + sec;
                                        }
                                        // Re-locking on every tick keeps the button unclickable
                                        // for the whole countdown; only onFinish unlocks it.
                                        mBinding.btnVerifyCode.setClickable(false);
                                        mBinding.btnVerifyCode.setText(String.format(ResUtils.getStringFromRes(R.string.count_down_time_verify), lastTime));
                                    }

                                    @Override
                                    public void onFinish() {
                                        mBinding.btnVerifyCode.setClickable(true);
                                        mBinding.btnVerifyCode.setText(R.string.get_verify_code);
                                    }
                                };
                                countDownTimer.start();
                            } else {
                                //已注册
                                dismissProgressDialog();
                                ToastUtils.getInstance().showWarn("手机号已注册");
                            }
                        } catch (Exception e) {
                            LogUtils.e(e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // The request path is passed to the base handler's error reporting
                        // together with the flag.
                        super.onError(e, "/common/User/checkMerchantMobile", true);
                    }
                });
    }


    /**
     * Null until the first successful code request, and set back to null in onDestroy.
     */
    private CountDownTimer countDownTimer;


    public static RegisterStepTwoFragment newInstance() {
        return new RegisterStepTwoFragment();
    }

    /**
     * Does nothing if no countdown was ever started. Otherwise it stops the timer and calls
     * onFinish directly, which unlocks the button and restores the get-code label without waiting
     * out the 60 seconds.
     */
    public void initCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            mBinding.btnVerifyCode.setClickable(true);
            mBinding.btnVerifyCode.setText(R.string.get_verify_code);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this watcher from the input fields before the fragment goes away.
        if (mBinding != null) {
            mBinding.edtRegisterUname.removeTextChangedListener(this);
            mBinding.edtRegisterPhone.removeTextChangedListener(this);
            mBinding.edtRegisterCode.removeTextChangedListener(this);
            mBinding.pwdedtPwd.getEdt_email_pwd().removeTextChangedListener(this);
        }
        // Stopping the timer keeps onTick and onFinish from writing to the binding after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (_mActivity != null) {
            KeyboardUtils.hideSoftInput(_mActivity);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        handleLoginBtnClickable();
    }

    /**
     * Selected state and clickability always change together. Both are true only when phone and
     * code are non-empty; the text is not trimmed, so a lone space counts as filled.
     */
    private void handleLoginBtnClickable() {
        String uname = mBinding.edtRegisterUname.getText().toString();
        String verify_code = mBinding.edtRegisterCode.getText().toString();
        String phone = mBinding.edtRegisterPhone.getText().toString();
        String pwd = mBinding.pwdedtPwd.getEdt_email_pwd().getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verify_code)) {
            mBinding.btnNext.setSelected(false);
            mBinding.btnNext.setClickable(false);
        } else {
            mBinding.btnNext.setSelected(true);
            mBinding.btnNext.setClickable(true);
        }
    }

}
