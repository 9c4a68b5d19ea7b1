/*
 * Finishes a password reset using a mobile number and captcha passed in through the fragment
 * arguments; the user types the new password twice and btn_done submits it. Validation follows the
 * same order as the one-screen flow: non-empty, at least 6 characters, then equal. Success posts a
 * StartBrotherEvent that opens LoginFragment.
 */
package com.ixrotro.sport.module.register_login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentFindPwdThreeBinding;
import com.ixrotro.sport.databinding.IncludeTitleBarBinding;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.view.PasswordEditText;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class FindPwdThreeFragment extends BaseHomeTabFragment {

    private FragmentFindPwdThreeBinding mBinding;
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private TitleBarDisplay mTitleDisplay;
    /**
     * Read from the "mobile" and "captcha" arguments in onCreate. They stay null when no arguments
     * were set and are passed as they are to the reset request.
     */
    private String mMobile;
    private String mCaptcha;

    public static FindPwdThreeFragment newInstance() {
        return new FindPwdThreeFragment();
    }

    @Override
    public void initTitleBarListener(IncludeTitleBarBinding titleBarBinding) {
        super.initTitleBarListener(titleBarBinding);
        titleBarBinding.ivPlayBack.setImageResource(R.drawable.ic_back_white);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the title state if one was saved under IS_TITLE_DISPLAY; otherwise a new one is
        // built.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        initTitleDisplay();

        Bundle bundle = getArguments();
        if (bundle != null) {
            mMobile = bundle.getString("mobile");
            mCaptcha = bundle.getString("captcha");
        }
    }

    /**
     * Sets only the back button and the hidden line; this step sets no title text.
     */
    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_pwd_three, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        // Binds this fragment as the layout variable, so btn_done's click reaches onClick.
        mBinding.setFindpwdthree(this);
        initView();
        return mBinding.getRoot();
    }

    private void initView(){
        // Puts the cursor in the first password field when the view is created.
        mBinding.edtPwd.requestFocus();
        // Registers an empty handler, so clicks on the confirm widget trigger nothing extra.
        mBinding.pwdEdt.setOnClickListener(new PasswordEditText.IOnClickListener() {
            @Override
            public void onClick() {

            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_done:
                String pwd = mBinding.edtPwd.getText().toString();
                // The confirm value comes from the wrapper's getEditText, not from an EditText
                // directly.
                String pwd_new = mBinding.pwdEdt.getEditText();

                // Stops at the first failed check with a warning toast. For example, "abc12" twice
                // passes the emptiness check but fails on length, since 5 < 6.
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

                // Sends the stored mobile and captcha with the new password. Success shows a toast
                // and opens LoginFragment; errors go to the base handler with the endpoint path.
                UserAccess.editAccountByCaptcha(mMobile, mCaptcha, pwd).subscribe(new ApiSubscribe<String>() {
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
        }
    }
}
