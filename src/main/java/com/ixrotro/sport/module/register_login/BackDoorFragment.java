/*
 * Screen for choosing the server host the app talks to. Three preset buttons, and a text field
 * with an OK button, each store a host string under the NetWrokHost key, show a toast and end the
 * process a second later, as the toast says a restart is needed. The title state is built in
 * onCreate and bound in onCreateView, and the buttons are wired in onLazyInitView, which needs the
 * binding to exist.
 */
package com.ixrotro.sport.module.register_login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.BackdoorBinding;
import com.ixrotro.sport.databinding.IncludeTitleBarBinding;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.common.ApiConfig;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.ToastUtils;

public class BackDoorFragment extends BaseHomeTabFragment {
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    final static int COUNTS = 50;
    final static long DURATION = 1000;
    long[] mHits = new long[COUNTS];
    private BackdoorBinding mBinding;
    private TitleBarDisplay mTitleDisplay;

    public static BackDoorFragment newInstance() {
        return new BackDoorFragment();
    }


    @Override
    public void initTitleBarListener(IncludeTitleBarBinding titleBar) {
        super.initTitleBarListener(titleBar);
        titleBar.ivPlayBack.setImageResource(R.drawable.ic_back_white);
    }


    /**
     * A title state restored from the saved bundle is reused, and otherwise a new one is made. In
     * both cases initTitleDisplay then overwrites the back button, line, title text and title
     * visibility, so the title always comes out the same.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        mTitleDisplay.setTitle("设置环境");
        mTitleDisplay.setShowTvTitle(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment framework adds the returned root
        // view to the container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.backdoor, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        // 白色
        mBinding.titleBar.tvTitle.setTextColor(-1);
        mBinding.statusBar.setSelected(true);
        // The override above swaps in the white back icon to match the white title text.
        initTitleBarListener(mBinding.titleBar);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initViewListener();
    }

    /**
     * One shared listener serves all four buttons and picks the host by view id. The OK button
     * takes the trimmed text of the input field.
     */
    private void initViewListener() {
        // Skipped when no view has been created, and in that case no button gets a listener.
        if (mBinding != null) {
            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.test:
                            setHost("http://api-dev.example");
                            break;
                        case R.id.pre:
                            setHost("http://api-pre.example");
                            break;
                        case R.id.host:
                            setHost("http://api.example");
                            break;
                        case R.id.ok:
                            setHost(mBinding.input.getText().toString().trim());
                            break;
                    }
                }
            };
            mBinding.test.setOnClickListener(l);
            mBinding.pre.setOnClickListener(l);
            mBinding.host.setOnClickListener(l);
            mBinding.ok.setOnClickListener(l);
            // The field starts filled with the current ApiConfig.HOST, so pressing OK without
            // editing stores the current host again.
            mBinding.input.setText(ApiConfig.HOST);

        }
    }

    /**
     * The Handler is created on the calling thread, which is the UI thread for these clicks. The
     * one-second delay lets the toast appear before System.exit(0) stops the process.
     */
    void setHost(String host) {
        DongDongSpUtils.getInstance().putString("NetWrokHost", host);
        ToastUtils.showShortToast("设置完成后需要重启app，即将退出应用。。。。");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 1000);
    }

}
