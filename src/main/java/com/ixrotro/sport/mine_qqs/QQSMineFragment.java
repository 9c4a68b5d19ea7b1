/*
 * Shows the personal-center tab from two sources: the logged-in user stored locally, and extended
 * stats fetched over the network. The fragment inflates a data-bound layout and creates a
 * QQSMineViewModel tied to itself. On lazy init, and each time the tab is shown again, it asks the
 * view model for the stats, which come back through getQQSUserInfoExtend to fill the like,
 * play-record and sport-day texts. The stored user sets the name, the avatar and whether the VIP
 * or non-VIP panel is visible, and a UserInfoVIPMsg event later updates the same panels. Clicks
 * either post a StartBrotherEvent to open another page or load a WebJsFragment into the embedded
 * mineFlContainer.
 */
package com.ixrotro.sport.mine_qqs;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentQqsMineBinding;
import com.ixrotro.sport.dialog.QQSPopup;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.register_login.WebJsFragment;
import com.ixrotro.sport.pay_qqs.QQSInviteFriendFragment;
import com.ixrotro.sport.pay_qqs.QQSPayGetVipFragment;
import com.ralnozo.core.bean.qqs_user.QQSLoginUserBean;
import com.ralnozo.core.bean.qqs_user.QQSUserInfoExtend;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.message.UserInfoVIPMsg;
import com.ralnozo.core.utils.QQSUserInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心界面
 */
public class QQSMineFragment extends BaseHomeTabFragment {
    /**
     * Created in onCreateView and used by onLazyInitView and onHiddenChanged, so those callbacks
     * depend on the view having been created first.
     */
    private QQSMineViewModel mViewModel;
    private FragmentQqsMineBinding mBinding;

    /**
     * Replaced on every web page opened, so it only ever holds the arguments of the most recent
     * page.
     */
    private Bundle bundle;

    public static QQSMineFragment newInstance() {
        return new QQSMineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_qqs_mine, container, false);
        // Gives the layout a reference to this fragment.
        mBinding.setQmine(this);
        mViewModel = new QQSMineViewModel(this);
        // The colors are only stored in the inherited message here; onSupportVisible posts it each
        // time the tab becomes visible.
        updatePageColorMsg.setTabBarColor("#000000");
        updatePageColorMsg.setMiniBarColor("#39383F");
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The stats arrive later through getQQSUserInfoExtend, while the local user fields below
        // are filled at once.
        mViewModel.getUser();

        QQSLoginUserBean user = QQSUserInfoUtil.getUser();
        // With no stored user, nothing below runs and the layout keeps its default name, avatar
        // and panels.
        if (user != null) {
            // Only an is_vip value of 1 counts as VIP; any other value shows the upgrade panel and
            // leaves the date text untouched.
            if (user.getIs_vip() == 1) {
                mBinding.qqsMineRyVip.setVisibility(View.VISIBLE);
                mBinding.qqsMineRyNoVip.setVisibility(View.GONE);
                mBinding.tvQqsVipDate.setText(user.getVip_date());
            } else {
                mBinding.qqsMineRyVip.setVisibility(View.GONE);
                mBinding.qqsMineRyNoVip.setVisibility(View.VISIBLE);
            }
            // In the avatar request below, if dp_65 resolves to 195 px the URL becomes picsrc +
            // "!d195x195".
            mBinding.tvQqsUserName.setText(user.getNickname());
            // 头像地址后拼接缩放尺寸参数
            ImageLoader.loadImageWithView(getActivity(), user.getPicsrc()
                            + "!d" + _mActivity.getResources().getDimensionPixelSize(R.dimen.dp_65)
                            + "x" + _mActivity.getResources().getDimensionPixelSize(R.dimen.dp_65)
                    , mBinding.imgUserCover, R.drawable.ic_mine_photo, R.drawable.ic_mine_photo);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //lazyinit不会替你解决问题，所以要想也切换回来刷新数据，用这个。
        //不切换可见状态就没用了，懒初始化只有一次机会。可以调获取数据方法。
        if (!hidden) {
            // Refreshes the stats every time the tab comes back, because lazy init runs only once.
            mViewModel.getUser();
            // Hides any embedded web page left open from an earlier click, so the tab returns to
            // its normal content.
            mBinding.mineFlContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 该方法用于viewModel从网络拿数据后的回调
     */
    public void getQQSUserInfoExtend(QQSUserInfoExtend data) {
        // For example, a like_num of 12 is shown as "/ 12首歌".
        mBinding.tvLikeData.setText("/ " + data.getLike_num() + "首歌");
        mBinding.tvPlayRecordData.setText("/ " + data.getPlay_num() + "首歌");
        mBinding.tvSportData.setText("/ 累计" + data.getSport_days() + "天");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both the non-VIP panel and the upgrade button open the same VIP purchase page.
            case R.id.qqs_mine_ry_no_vip:
            case R.id.rl_update_vip:
                EventBus.getDefault().post(new StartBrotherEvent(QQSPayGetVipFragment.newInstance()));
                break;
            case R.id.qqs_mine_sport_data:
                // The container must be visible for the embedded page to show; onHiddenChanged
                // hides it again.
                mBinding.mineFlContainer.setVisibility(View.VISIBLE);
                getMineWebJS(Constants.QQS_SPORTDATA);
                break;
            case R.id.qqs_mine_like:
                mBinding.mineFlContainer.setVisibility(View.VISIBLE);
                getMineWebJS(Constants.QQS_LIKE);
                break;
            case R.id.qqs_mine_play_record:
                mBinding.mineFlContainer.setVisibility(View.VISIBLE);
                getMineWebJS(Constants.QQS_PLAY_RECORD);
                break;
            case R.id.qqs_mine_feedback:
                // Feedback and about open as separate pages through the event rather than inside
                // this tab's container.
                getWegjs(Constants.QQS_FEEDBACK);
                break;
            case R.id.qqs_mine_about:
                getWegjs(Constants.QQS_ABOUT);
                break;
            case R.id.qqs_mine_invite:
                EventBus.getDefault().post(new StartBrotherEvent(QQSInviteFriendFragment.newInstance()));
                break;
            case R.id.qqs_mine_exit://退出
                new QQSPopup(getActivity(), "提示", "确定退出当前账户吗", "确定", "取消")
                        .showAsDropDown();
                break;
        }
    }

    /**
     * Embeds a web page with the given URL in mineFlContainer using loadRootFragment; the
     * arguments are the same as in getWegjs, with cache_mode set to 2.
     */
    public void getMineWebJS(String tag) {
        bundle = new Bundle();
        bundle.putBoolean("hhide_titleide_title", true);
        bundle.putString("url", tag);
        bundle.putInt("cache_mode", 2);
        loadRootFragment(mBinding.mineFlContainer.getId(), WebJsFragment.newInstance().setArgument(bundle), true, true);
    }

    /**
     * Builds the same web page arguments as getMineWebJS but posts the page as a separate
     * StartBrotherEvent instead of embedding it.
     */
    public void getWegjs(String tag) {
        bundle = new Bundle();
        bundle.putBoolean("hhide_titleide_title", true);
        bundle.putString("url", tag);
        bundle.putInt("cache_mode", 2);
        EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)));
    }

    /**
     * 用户开通vip成功，可刷新用户信息，并刷新本界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserVIPMsg(UserInfoVIPMsg userVIPMsg) {
        QQSLoginUserBean user = userVIPMsg.getUserBean();
        // Applies the same VIP rule as onLazyInitView but leaves the name and avatar as they were.
        if (user.getIs_vip() == 1) {
            mBinding.qqsMineRyVip.setVisibility(View.VISIBLE);
            mBinding.qqsMineRyNoVip.setVisibility(View.GONE);
            mBinding.tvQqsVipDate.setText(user.getVip_date());
        } else {
            mBinding.qqsMineRyVip.setVisibility(View.GONE);
            mBinding.qqsMineRyNoVip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 界面可见时通知更新页面颜色
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Posts the tab and mini bar colors set in onCreateView every time this tab becomes
        // visible.
        EventBus.getDefault().post(updatePageColorMsg);
    }

}
