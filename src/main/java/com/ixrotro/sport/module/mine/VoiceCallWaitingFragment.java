/*
 * Lists voice call-waiting plans, lets the user resync them, and marks the one currently playing.
 * onCreate builds the title display, onCreateView inflates the binding and creates
 * VoiceCallWaitingVM with this fragment, and onLazyInitView sets up the list, swipe refresh and
 * sync animator before the first data request. handlePlanData, startRefresh and stopRefresh are
 * public entry points that write results and sync state back into the view, so they depend on
 * initView having run. Shared static state in Constants and MainActivity links this screen to
 * playback: EventBus start and stop messages are forwarded to the adapter.
 */
package com.ixrotro.sport.module.mine;

import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.adapter.mine.MineVoiceCallWaitingAdapter;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentVoiceCallWaitingBinding;
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding;
import com.ixrotro.sport.message.CloseInterruptMsg;
import com.ixrotro.sport.message.StartInterruptMsg;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.mine.vm.VoiceCallWaitingVM;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:语音插播
 */
public class VoiceCallWaitingFragment extends BaseHomeTabFragment {

    /**
     * Created in onCreateView with this fragment and used for the initial load and all later
     * reloads.
     */
    private VoiceCallWaitingVM mVoiceCallWaitingVM;
    private MineVoiceCallWaitingAdapter mineVoiceCallWaitingAdapter;
    private FragmentVoiceCallWaitingBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    /**
     * Rotates the sync icon; started by startRefresh and cancelled by stopRefresh.
     */
    private ObjectAnimator mObjectAnimator;
    /**
     * Inflated once in initView and reused as the adapter's empty view for both the no-network and
     * the no-data state.
     */
    private LayoutEmptyHomeBinding mEmptyBinding;

    public static VoiceCallWaitingFragment newInstance() {
        return new VoiceCallWaitingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before any view exists, so onCreateView can hand the finished display
        // straight to the title bar.
        mTitleDisplay = new TitleBarDisplay();
        initTitleDisplay();
    }

    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("语音插播");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_voice_call_waiting, container, false);
        mBinding.setFragment(this);
        mVoiceCallWaitingVM = new VoiceCallWaitingVM(this);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Offline, the sync bar is hidden before loading. handlePlanData makes it visible again
        // for any result and hides it once more only for an empty offline result.
        if (!NetWorkUtils.isConnected()) {
            mBinding.llSyn.setVisibility(View.GONE);
        }
        initView();
        // The initial load passes false, while every user-triggered reload below passes true.
        mVoiceCallWaitingVM.getPlanData(false);
    }

    private void initView() {
        // Inflated with the application context and no parent, so it stays detached until the
        // adapter takes it as its empty view.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);
        // A grid with a span count of 1 lays the plans out as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(LavaApplication.getContext(), 1);
        mineVoiceCallWaitingAdapter = new MineVoiceCallWaitingAdapter(new ArrayList<PlanBean>());
        mBinding.rclvMyPlan.setLayoutManager(layoutManager);
        mBinding.rclvMyPlan.setAdapter(mineVoiceCallWaitingAdapter);
        mBinding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // onDestroy nulls the adapter, so a late swipe after destruction is ignored.
                if (mineVoiceCallWaitingAdapter == null) {
                    return;
                }
                mineVoiceCallWaitingAdapter.setEnableLoadMore(false);
                // MainActivity.isClockClose is reset before reloading, the same as for the ll_syn
                // click; the tv_refresh click reloads without touching it.
                MainActivity.isClockClose = false;
                mVoiceCallWaitingVM.getPlanData(true);
                // The swipe spinner is hidden as soon as the request is issued, not when data
                // arrives.
                mBinding.swipeLayout.setRefreshing(false);
            }
        });

        // One turn from 0 to 360 degrees per start, since no repeat count is set.
        mObjectAnimator = ObjectAnimator.ofFloat(mBinding.ivSyncIcon, "rotation", 0f, 360f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the adapter reference is cleared; the binding, animator and empty view are left as
        // they are.
        if (mineVoiceCallWaitingAdapter != null) {
            mineVoiceCallWaitingAdapter = null;
        }
    }

    /**
     * 获取课程列表数据成功
     */
    public void handlePlanData(ArrayList<PlanBean> list) {
        // The sync bar is shown for every result; only the empty offline branch hides it again.
        LinearLayout llSyn = mBinding.llSyn;
        llSyn.setVisibility(View.VISIBLE);
        // A null or empty list clears the adapter and configures the shared empty view according
        // to connectivity.
        if (list == null || list.isEmpty()) {
            mineVoiceCallWaitingAdapter.setNewData(new ArrayList<PlanBean>());

            mEmptyBinding.getRoot().setBackgroundColor(ResUtils.getColor(R.color.plan_bg_color));
            // Offline shows the no-network icon and text with the tv_refresh retry button. Online
            // shows the no-data icon and text with the retry button hidden.
            if (!NetWorkUtils.isConnected()) {
                mBinding.llSyn.setVisibility(View.GONE);
                mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str);
                mEmptyBinding.tvRefresh.setVisibility(View.VISIBLE);
                mineVoiceCallWaitingAdapter.setEmptyView(mEmptyBinding.getRoot());
            } else {
                mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_yycb_data_str);
                mEmptyBinding.tvRefresh.setVisibility(View.GONE);
                mineVoiceCallWaitingAdapter.setEmptyView(mEmptyBinding.getRoot());
            }
        } else {
            // While an interrupt is playing and its id is known, the first plan with that id is
            // marked selected before the adapter receives the list. For example, with ids a, b, c
            // and playingInterruptId b, only the item at index 1 is selected.
            if (Constants.isPlayInterrupt &&
                    !TextUtils.isEmpty(Constants.playingInterruptId)) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId().equals(Constants.playingInterruptId)) {
                        list.get(i).setSelect(true);
                        break;
                    }
                }
            }
            // The list is handed to the adapter and a full redraw is then forced.
            mineVoiceCallWaitingAdapter.setNewData(list);
            mineVoiceCallWaitingAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Clicks on ll_syn are disabled while the icon spins, so a second sync cannot start until
     * stopRefresh runs.
     */
    public void startRefresh() {
        mObjectAnimator.start();
        mBinding.llSyn.setClickable(false);
    }

    /**
     * Re-enables the sync bar and cancels the rotation, which leaves the icon at its current
     * angle. A toast appears only when isShow is true, using msg if it is non-empty and the
     * default completion text otherwise.
     */
    public void stopRefresh(ToastType toastType, boolean isShow, String msg) {
        mBinding.llSyn.setClickable(true);
        mObjectAnimator.cancel();
        if (isShow) {
            String toastMsg = "刷新完成";
            if (!TextUtils.isEmpty(msg)) {
                toastMsg = msg;
            }
            ToastUtils.getInstance().showShortToast(toastMsg, toastType);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //刷新
            case R.id.ll_syn:
                // Offline taps show the no-network toast and return without requesting data.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                if (mVoiceCallWaitingVM != null) {
                    MainActivity.isClockClose = false;
                    mVoiceCallWaitingVM.getPlanData(true);
                }
                break;
            // tv_refresh is the retry button on the offline empty view, which routes its click
            // here through the fragment set on its binding.
            case R.id.tv_refresh:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                if (mVoiceCallWaitingVM != null) {
                    mVoiceCallWaitingVM.getPlanData(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread; a CloseInterruptMsg tells the adapter that
     * interrupt playback stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeInterruptEvent(CloseInterruptMsg message) {
        if (mineVoiceCallWaitingAdapter != null) {
            mineVoiceCallWaitingAdapter.notifyStop();
        }
    }

    /**
     * The playing id is read from Constants when the event arrives, so it reflects whatever
     * playback set before posting StartInterruptMsg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startInterruptEvent(StartInterruptMsg message) {
        if (mineVoiceCallWaitingAdapter != null) {
            mineVoiceCallWaitingAdapter.notifyPlay(Constants.playingInterruptId);
        }
    }

    /**
     * Answers true to the base class, so this screen keeps the bottom player.
     */
    @Override
    public boolean ifShowBottomPlayer() {
        return true;
    }

    /**
     * Also answers true for the plan popup player on this screen.
     */
    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return true;
    }
}
