/*
 * Settings screen that shows the user's profile, labels, cache size and version, and sends taps on
 * to other screens. onCreateView inflates the binding and creates a SettingViewModel for this
 * fragment; the content is filled in later by onLazyInitView from the stored label JSON, the
 * background URL argument, the logged-in user and the cache size. onClick dispatches on view ids,
 * and most targets first require a network connection. The label and industry screens are started
 * for a result with REQUEST_INDESTRY_LABEL; when that same code comes back, the labels reload, the
 * result is passed to this fragment's own caller and the screen pops. onDestroy clears the binding
 * variables and releases the view model.
 */
package com.ixrotro.sport.module.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentSettingBinding;
import com.ixrotro.sport.message.SwitchIndustryMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.user.CleanCacheMsg;
import com.ixrotro.sport.module.app.SettingViewModel;
import com.ixrotro.sport.module.device.activity.FindDeviceActivity;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.register_login.LoginActivity;
import com.ixrotro.sport.module.register_login.WebJsFragment;
import com.ixrotro.sport.viewmodel.ViewModelManager;
import com.ixrotro.sport.widget.LavaDialog;
import com.ralnozo.core.bean.app.FancyBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.db.DataCleanManager;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.TimeUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.UserPreferencesUtils;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseHomeTabFragment {

    public static final String BG_IMG_URL = "bg_img_url";
    /**
     * Serves both as the request code for the label and industry screens and as the result code
     * they must return; see onFragmentResult.
     */
    public static final int REQUEST_INDESTRY_LABEL = 4096;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    private FragmentSettingBinding mBinding;
    private SettingViewModel settingVM;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_setting, container, false);
        settingVM = new SettingViewModel();
        settingVM.setFragment(this);
        // The binding gets this fragment as a variable, and onDestroy sets it back to null.
        mBinding.setFragment(this);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Returns early when the binding was never created or was cleared in onDestroy.
        if (mBinding == null) return;
        //设置版本号
        mBinding.tvVersionCode.setText("1.2.0");
        // Label data is stored as JSON and shown only when it parses and has a data part.
        // loadMerchantFancy runs either way.
        String userLabelData = UserInfoUtil.getUserLabelData();
        if (!TextUtils.isEmpty(userLabelData)) {
            FancyBean fancyBean = JsonUtil.fromJson(userLabelData, FancyBean.class);
            if (fancyBean != null && fancyBean.getData() != null) {
                mBinding.setLabelDate(fancyBean);
            }
        }
        settingVM.loadMerchantFancy();
        //设置背景
        String bg_img_url = getArguments().getString(BG_IMG_URL);
        if (!(TextUtils.isEmpty(bg_img_url))) {
            ImageLoader.setBlurImageWithUrl(mBinding.ivBg, bg_img_url);
        }
        //设置头像昵称
        LoginUserBean user = UserInfoUtil.getUser();
        // With no stored user, the name, expiry and industry views stay unset. The industry text
        // fills two placeholders, the origin name first and then the current name.
        if (user != null) {
            mBinding.setData(user);
            mBinding.tvEndTime.setText(String.format(getString(R.string.vip_expires), TimeUtils.endTime(user.getVip_expires(), "yyyy / MM / dd")));
            mBinding.tvIndustryName.setText(String.format(getString(R.string.industry_name),
                    StringUtils.getStringValue(user.getIndustry_orign_name()),
                    StringUtils.getStringValue(user.getIndustry_name())));
        }
        //读取缓存
        try {
            // Reading the cache size may throw; the error is logged and the text keeps its layout
            // value.
            mBinding.tvCache.setText(DataCleanManager.getCacheSize(LavaApplication.getContext()));
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginMsg(SwitchIndustryMsg event) {
        // Refreshes the industry line after an industry switch by reading the user from storage
        // again; here the names go in without StringUtils.getStringValue.
        LoginUserBean user = UserInfoUtil.getUser();
        mBinding.tvIndustryName.setText(String.format(getString(R.string.industry_name),
                user.getIndustry_orign_name(),
                user.getIndustry_name()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // All three close controls just pop this fragment.
            case R.id.iv_bg_first:
            case R.id.btn_close:
            case R.id.iv_close:
                pop();
                break;
            case R.id.tv_label:
            case R.id.rl_label:
                // This entry and the other network-dependent ones show a network-error toast and
                // do nothing while offline.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showNetFailure("网络异常，请检查手机网络");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://w.app-host.example/appView/choseLabal/1");
                // The label page always loads without cache, while the about and price pages below
                // read their cache mode from preferences, falling back to LOAD_DEFAULT.
                bundle.putInt("cache_mode", WebSettings.LOAD_NO_CACHE);
                startForResult(LabelListFragment.newInstance().setArgument(bundle), REQUEST_INDESTRY_LABEL);
                break;
            case R.id.tv_industry_setting:
            case R.id.rl_industry_setting:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showNetFailure("网络异常，请检查手机网络");
                    return;
                }
                // Even online, the industry screen opens only if allowChangeIndustry agrees;
                // otherwise a toast asks the user to contact support.
                if (!UserInfoUtil.allowChangeIndustry()) {
                    ToastUtils.getInstance().showNetFailure("暂时不能更改行业，详情请联系客服");
                    return;
                }
                Bundle args = new Bundle();
                // Tells the industry screen that it was opened from settings.
                args.putString("FROM", "from_setting");
                startForResult(IndustrySelectFragment.newInstance().setArgument(args), REQUEST_INDESTRY_LABEL);
                break;
            case R.id.tv_clean_cache:
            case R.id.rl_clean_cache:
                // Cancel does nothing. On confirm, the size text is set to 0MB at once and
                // CleanCacheMsg is posted; the deletion is left to whoever handles that message.
                LavaDialog.getInstance().setActivity(_mActivity).setTitle("警告")
                        .setMessage("此操作将会把您缓存的所有音乐删除，请确定是否清除")
                        .setNegativeButton((dialog, which) -> {
                        }).setPositiveButton((dialog, which) -> {
                    mBinding.tvCache.setText("0MB");
                    EventBus.getDefault().post(new CleanCacheMsg());
                }).show();
                break;
            case R.id.tv_version:
            case R.id.rl_version:
            case R.id.tv_version_code:
                start(VersionUpdateFragment.newInstance());
                break;
            case R.id.tv_device:
            case R.id.rl_device:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showNetFailure("网络异常，请检查手机网络");
                    return;
                }
                // Device search runs in its own activity, started with an explicit intent.
                Intent intent = new Intent();
                intent.setClass(getActivity(), FindDeviceActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_about:
            case R.id.tv_about:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showNetFailure("网络异常，请检查手机网络");
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("url", "http://music.app-host.example/webapp");
                bundle3.putInt("cache_mode", UserPreferencesUtils.getInstance().getInt("http://music.torvofen.com/webapp", WebSettings.LOAD_DEFAULT));
                // The about and price pages open through a StartBrotherEvent, while feedback uses
                // startBrother directly.
                EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle3)));
                break;
            case R.id.rl_feedback:
            case R.id.tv_feedback:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showNetFailure("网络异常，请检查手机网络");
                    return;
                }
                startBrother(FeedbackFragment.newInstance());
                break;
            case R.id.rl_price:
            case R.id.tv_price:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showNetFailure("网络异常，请检查手机网络");
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", "http://w.app-host.example/appView/price/1");
                bundle2.putInt("cache_mode", UserPreferencesUtils.getInstance().getInt("http://w.torvofen.com/appView/price/1", WebSettings.LOAD_DEFAULT));
                EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle2)));
                break;
            case R.id.tv_exit:
                // On confirm, logout clears user data first and stops playback if a session
                // controller exists. It then sets result code 100 for the caller, starts the login
                // screen and finishes the current activity.
                LavaDialog.getInstance().setActivity(getActivity()).setTitle("提示")
                        .setMessage("确定要退出登录吗？")
                        .setPositiveButton((dialog, which) -> {
                            //清空用户资料
                            UserInfoUtil.clearUserData();
                            MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
                            if (controller != null) {
                                controller.getTransportControls().stop();
                            }
                            setFragmentResult(100, null);
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }).setNegativeButton((dialog, which) -> {
                }).show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Variables are cleared before unbind so the binding no longer holds the fragment, the
        // user or the labels.
        if (mBinding != null) {
            mBinding.setLabelDate(null);
            mBinding.setFragment(null);
            mBinding.setData(null);
            mBinding.unbind();
            mBinding = null;
        }

        // The view model is released through ViewModelManager, and the field is cleared.
        if (settingVM != null) {
            settingVM.onDestroy(ViewModelManager.getInstance());
            settingVM = null;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Both codes must equal REQUEST_INDESTRY_LABEL. Then the labels reload, the same code is
        // passed on as this fragment's result and the screen closes.
        if (requestCode == REQUEST_INDESTRY_LABEL && resultCode == REQUEST_INDESTRY_LABEL) {
            settingVM.loadMerchantFancy();
            setFragmentResult(REQUEST_INDESTRY_LABEL,null);
            pop();
        }
    }

    /**
     * Returns the binding, which is null once onDestroy has run.
     */
    public FragmentSettingBinding getmBinding() {
        return mBinding;
    }
}
