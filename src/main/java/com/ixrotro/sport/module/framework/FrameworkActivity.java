/*
 * Base activity that builds a shared page frame and lets subclasses fill it. onCreate calls a
 * fixed chain of hooks: read the intent, apply frame settings, set up the status bar, inflate, set
 * up views and listeners, set basic data, then request data. Most of these hooks are empty here
 * and meant to be overridden. The frame layout is bound to one FrameworkViewModel, whose flag mask
 * decides the title bar and status-bar immersion. Subclasses return a content view and an
 * immersive view, which are placed into two containers of that layout.
 */
package com.ixrotro.sport.module.framework;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseActivity;
import com.ixrotro.sport.databinding.ActivityFrameworkBinding;
import com.ixrotro.sport.message.GlobalMessage;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ralnozo.core.utils.ViewUtils;
import com.ralnozo.core.utils.status.StateBarUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 框架布局
 */
@SuppressWarnings("all")
public class FrameworkActivity extends LavaBaseActivity implements View.OnClickListener {
    /**
     * Created when the field is initialized, so it already exists before onCreate. Flags that
     * subclasses add in initFrameworkSetting are therefore seen by initImmerse and by the binding.
     */
    private FrameworkViewModel mFrameworkViewModel = new FrameworkViewModel();

    //布局
    private ActivityFrameworkBinding mFrameworkBinding;
    private View mContentView;
    private View mImmerseView;

    public FrameworkViewModel getFrameworkViewModel() {
        return mFrameworkViewModel;
    }

    public View getContentView() {
        return mContentView;
    }

    public View getImmerseView() {
        return mImmerseView;
    }

    public ActivityFrameworkBinding getFrameworkBinding() {
        return mFrameworkBinding;
    }

    public TitleBarDisplay getDisplay_2() {
        return mFrameworkViewModel.getDisplay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiverIntent();
        // initFrameworkSetting must run before initImmerse and inflateView, because both read the
        // view model's flags. initListener must follow inflateView, because it uses the binding
        // that inflateView creates.
        initFrameworkSetting();
        initImmerse();
        inflateView();
        initViews();
        initListener();
        setBasicData();
        requestData();
    }

    @Override
    protected void receiverIntent() {
    }

    /**
     * 布局框架子类使用
     */
    protected void initFrameworkSetting() {
    }

    /**
     * 填充视图
     */
    protected void inflateView() {
        // Replaces the activity's content with the frame layout and binds the shared view model,
        // so the layout's title bar and padding follow its flags.
        mFrameworkBinding = DataBindingUtil.setContentView(this, R.layout.activity_framework);
        mFrameworkBinding.setVm(mFrameworkViewModel);

        LayoutInflater inflater = LayoutInflater.from(this);

        // Both hooks return null by default, and a null result leaves that container empty.
        mContentView = inflateContentView(inflater);
        mImmerseView = inflateImmerseView(inflater);

        if (mContentView != null) {
            mFrameworkBinding.contentContainer.addView(mContentView);
        }

        if (mImmerseView != null) {
            mFrameworkBinding.immerseContainer.addView(mImmerseView);

        }
    }

    protected View inflateContentView(LayoutInflater inflater) {
        return null;
    }

    protected View inflateImmerseView(LayoutInflater inflater) {
        return null;
    }

    private void initImmerse() {
        // Both vendor calls run whenever immersion is supported, and their results decide the
        // branch. Example: API 21, neither vendor call succeeds, FLAG_IMMERSE set: supportDark
        // becomes false, so the view model's getImmerseDrawable returns the dark drawable.
        if (mFrameworkViewModel.isSupportImmerse()) {
            boolean meizuSuccess = StateBarUtils.setMeizuStatusBarDarkIcon(this, true);
            boolean miuiSuccess = StateBarUtils.setMiuiStatusBarDarkMode(this, true);
            // Below API 23 without FLAG_IMMERSE, the white status bar variant is chosen by whether
            // either vendor call succeeded. With FLAG_IMMERSE, a translucent status bar is set,
            // with a mask only when FLAG_IMMERSE_STATUS_BAR_TRANSLATE_MASK is also set.
            if (Build.VERSION.SDK_INT < 23 && !mFrameworkViewModel.checkFlag(FrameworkViewModel.FLAG_IMMERSE)) {
                if (!meizuSuccess && !miuiSuccess) {
                    ViewUtils.setSafeWhiteStatusBar(this);
                } else {
                    ViewUtils.setWhiteStaturBar(this);
                }
            } else if (mFrameworkViewModel.checkFlag(FrameworkViewModel.FLAG_IMMERSE)) {
                mFrameworkViewModel.setSupportDark(meizuSuccess || miuiSuccess || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
                if (mFrameworkViewModel.checkFlag(FrameworkViewModel.FLAG_IMMERSE_STATUS_BAR_TRANSLATE_MASK)) {
                    ViewUtils.setTranslateStatusBarAndMask(this);
                } else {
                    ViewUtils.setTranslateStatusBar(this);
                }
            }
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListener() {
        // The title bar's back image reports to this class's onClick, which does nothing here, so
        // a subclass must override onClick to react.
        setViewsOnClick(mFrameworkBinding.titleBar.ivPlayBack);
    }

    public void setViewsOnClick(View... views) {
        // A null array is ignored, but every element must be non-null, because setOnClickListener
        // is called on each one.
        if (views == null) {
            return;
        }

        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    protected void setBasicData() {
    }

    protected void requestData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 单独处理有LiveData
     */
    protected void onDataChanged() {
    }

    @Override
    @Subscribe
    public void onGlobal(GlobalMessage msg) {
    }

    /**
     * 是否拦截父类沉浸式状态功能
     *
     * @return 拦截返回true
     */
    @Override
    protected boolean interruptParentImmerse() {
        // Returning true reports that this class intercepts the parent's immersive status-bar
        // handling; status-bar setup here is done by initImmerse.
        return true;
    }

}
