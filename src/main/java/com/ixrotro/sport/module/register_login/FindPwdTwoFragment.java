/*
 * Second step of a password reset. The step runs once per code entry: it takes a mobile number
 * from the fragment arguments, shows a prompt built from the number's last digits, and waits for
 * the code input widget to report a complete code. It then checks the code with the server. On
 * success it posts a StartBrotherEvent that opens FindPwdThreeFragment with both the mobile and
 * the captcha. The title-bar display state is read back from the saved state when present, and
 * otherwise built fresh.
 */
package com.ixrotro.sport.module.register_login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentFindPwdTwoBinding;
import com.ixrotro.sport.databinding.IncludeTitleBarBinding;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.widget.codeinput.PassWordLayout;

import org.greenrobot.eventbus.EventBus;

public class FindPwdTwoFragment extends BaseHomeTabFragment {


    private FragmentFindPwdTwoBinding mBinding;
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    /**
     * Title-bar settings bound into the included title bar in onCreateView, so onCreate must fill
     * it first.
     */
    private TitleBarDisplay mTitleDisplay;
    private String mobile;
    public static FindPwdTwoFragment newInstance() {
        return new FindPwdTwoFragment();
    }
    /**
     * Mobile number read from the "mobile" argument; used for the prompt, the captcha check and
     * the next step's arguments.
     */
    private String mMobile;

    @Override
    public void initTitleBarListener(IncludeTitleBarBinding mTitleBarBinding) {
        super.initTitleBarListener(mTitleBarBinding);
        mTitleBarBinding.ivPlayBack.setImageResource(R.drawable.ic_back_white);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back a TitleBarDisplay stored under IS_TITLE_DISPLAY. If none is found, a new one
        // is made, so mTitleDisplay is never null after this.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        // The back button and hidden line are set every time, so restored state cannot switch them
        // off.
        initTitleDisplay();
    }

    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_pwd_two, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        mBinding.setFindpwdtwo(this);
        // Requires arguments carrying "mobile"; without arguments getArguments() returns null and
        // this line throws.
        mMobile = getArguments().getString("mobile");

        // substring(7, 11) needs at least 11 characters, otherwise it throws
        // StringIndexOutOfBoundsException; for an 11-digit number it takes indices 7 to 10, the
        // last four digits.
        mBinding.tvNotice.setText(String.format(LavaApplication.getContext().getString(R.string.input_verify_code_notice), mMobile.substring(7, 11)));
        mBinding.edtPhoneVerification.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onFinished(String text) {
                // onFinished fires when the widget holds a full code, so the check starts with no
                // button press; partial edits and clearing are ignored.
                checkCode(text);
            }

            @Override
            public void onChange(String text) {

            }

            @Override
            public void onNull() {

            }
        });
        return mBinding.getRoot();
    }

    private void checkCode(final String captcha) {
        // Without a connection only a toast is shown and no request is made; the user must
        // re-enter the code to retry.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showNetFailure(R.string.no_net_err);
            return;
        }
        UserAccess.checkCaptcha(mMobile, captcha).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onError(Throwable e) {
                // Error handling is passed to the base subscriber with the request path and a
                // flag.
                super.onError(e, "/web/Security/checkCaptcha", true);
            }

            @Override
            public void onNext(String str) {
                super.onNext(str);
                Bundle args = new Bundle();
                args.putString("mobile", mMobile);
                args.putString("captcha", captcha);
                // The next step gets the mobile and the verified captcha as its arguments.
                EventBus.getDefault().post(new StartBrotherEvent(FindPwdThreeFragment.newInstance().setArgument(args)));

            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // No view ids are handled here yet; every click falls to the default branch.
        switch (v.getId()) {
            default:
                break;
        }
    }
}
