/*
 * Shows the user's timed-playback plans and keeps the playing-plan marker in step with the media
 * session and plan events. onCreate builds the title bar settings. onCreateView binds the layout
 * and creates PlanVM. onLazyInitView builds the list, empty view and sync animator, then requests
 * plans. PlanVM loads plans into handlePlanData, and it brackets a sync with startRefresh and
 * stopRefresh. For a non-empty list, handlePlanData asks PlanAccess.update_plan for the current
 * plan and marks it before showing the list. EventBus handlers on the main thread move the play
 * marker with notifyPlay or notifyStop. Each handler is skipped once the adapter has been cleared.
 */
package com.ixrotro.sport.module.mine;

import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PlayType;
import com.ixrotro.sport.R;
import com.ixrotro.sport.adapter.mine.MinePlanAdapter;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentPlanBinding;
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding;
import com.ixrotro.sport.message.PlayTypeMsg;
import com.ixrotro.sport.message.StartPlayPlanEventStateMsg;
import com.ixrotro.sport.message.StopPlayPlanEventStateMsg;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.mine.vm.PlanVM;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.PlanAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanFragment extends BaseHomeTabFragment {

    DateFormat mFormat = new SimpleDateFormat("HH:mm");
    private MinePlanAdapter mMinePlanAdapter;
    private FragmentPlanBinding mBinding;
    private LayoutEmptyHomeBinding mEmptyBinding;
    private TitleBarDisplay mTitleDisplay;
    private PlanVM mPlanVM;
    private ObjectAnimator mObjectAnimator;

    public PlanFragment() {
    }

    public static PlanFragment newInstance() {
        PlanFragment fragment = new PlanFragment();
        return fragment;
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return true;
    }

    /**
     * The title display must exist before onCreateView binds it to the title bar, so it is built
     * here rather than there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleDisplay = new TitleBarDisplay();
        initTitleDisplay();
    }

    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("定时播放");
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan, container, false);
        mBinding.setFragment(this);
        mPlanVM = new PlanVM(this);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Offline, the sync bar stays hidden. handlePlanData shows it again when data arrives
        // while connected.
        if (!NetWorkUtils.isConnected()) {
            mBinding.llSyn.setVisibility(View.GONE);
        }
        // Must run before the first getPlanData call. handlePlanData uses the adapter and empty
        // view, and startRefresh uses the animator, all of which are created here.
        initView();
        mPlanVM.getPlanData(false);
    }


    private void initView() {
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);
        GridLayoutManager layoutManager = new GridLayoutManager(LavaApplication.getContext(), 1);
        mMinePlanAdapter = new MinePlanAdapter(new ArrayList<>());
        mBinding.rclvMyPlan.setLayoutManager(layoutManager);
        mBinding.rclvMyPlan.setAdapter(mMinePlanAdapter);
        // Pull-to-refresh clears MainActivity.isClockClose, requests plans with true where the
        // first load passes false, and ends the spinner at once. Progress is then shown by the
        // sync icon animation instead.
        mBinding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mMinePlanAdapter != null) {
                    mMinePlanAdapter.setEnableLoadMore(false);
                    MainActivity.isClockClose = false;
                    mPlanVM.getPlanData(true);
                    mBinding.swipeLayout.setRefreshing(false);
                }
            }
        });
        // One full 0 to 360 degree turn of the sync icon with default duration and no repeat.
        // startRefresh runs it and stopRefresh cancels it.
        mObjectAnimator = ObjectAnimator.ofFloat(mBinding.ivSyncIcon, "rotation", 0f, 360f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the adapter makes the null checks in the event handlers skip events that arrive
        // after destruction.
        if (mMinePlanAdapter != null) {
            mMinePlanAdapter = null;
        }
    }

    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return true;
    }


    /**
     * Null and empty lists share one path: clear the list, then show the offline empty view (with
     * refresh button, sync bar hidden) or the connected "no plan" view (without it). A non-empty
     * list is shown only after update_plan answers, so the selection is set before display.
     */
    public void handlePlanData(ArrayList<PlanBean> list) {
        mBinding.llSyn.setVisibility(View.VISIBLE);
        if (list == null || list.isEmpty()) {
            mMinePlanAdapter.setNewData(new ArrayList<PlanBean>());
            mEmptyBinding.getRoot().setBackgroundColor(ResUtils.getColor(R.color.plan_bg_color));
            if (!NetWorkUtils.isConnected()) {
                mBinding.llSyn.setVisibility(View.GONE);
                mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str);
                mEmptyBinding.tvRefresh.setVisibility(View.VISIBLE);
                mMinePlanAdapter.setEmptyView(mEmptyBinding.getRoot());
            } else {
                mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_plan_data_str);
                mEmptyBinding.tvRefresh.setVisibility(View.GONE);
                mMinePlanAdapter.setEmptyView(mEmptyBinding.getRoot());
            }
        } else {
            try {
                PlanAccess.update_plan().subscribe(new ApiSubscribe<PlanInfoDB>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed lookup still shows the list, with no plan marked as playing.
                        mMinePlanAdapter.notifyStop();
                        mMinePlanAdapter.setNewData(list);
                        mMinePlanAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(PlanInfoDB planInfoDB) {
                        super.onNext(planInfoDB);
                        if (planInfoDB == null) {
                            mMinePlanAdapter.notifyStop();
                            mMinePlanAdapter.setNewData(list);
                            mMinePlanAdapter.notifyDataSetChanged();
                        } else {
                            // Marks exactly the plans whose id equals plan_id and clears the rest.
                            // For example, with ids A, B, C and plan_id B, only B ends up
                            // selected. A plan that is not immediately playing clears the marker
                            // instead.
                            if (planInfoDB.isImmediatelyPlay()) {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setSelect(false);
                                    if (StringUtils.equals(list.get(i).getId(), planInfoDB.getPlan_id())) {
                                        list.get(i).setSelect(true);
                                    }
                                }
                            } else {
                                mMinePlanAdapter.notifyStop();
                            }
                            mMinePlanAdapter.setNewData(list);
                            mMinePlanAdapter.notifyDataSetChanged();
                        }

                    }
                });
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }
    }

    /**
     * Returns -1 when there is no media controller, no extras, or no "args_program_type" key.
     * Otherwise it returns the stored int.
     */
    public int getProgramType() {
        MediaControllerCompat controllerCompat = getMediaControllerCompat();
        if (controllerCompat == null) {
            return -1;
        }

        Bundle bundle = controllerCompat.getExtras();
        if (bundle != null) {
            return bundle.containsKey("args_program_type") ? bundle.getInt("args_program_type") : -1;
        }
        return -1;
    }

    public MediaControllerCompat getMediaControllerCompat() {
        return MediaControllerCompat.getMediaController(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPlayCollectEvent(PlayTypeMsg playTypeMsg) {
        MediaControllerCompat controllerCompat = getMediaControllerCompat();
        if (playTypeMsg.getType().equals(PlayType.Plan.name()) && mMinePlanAdapter != null && controllerCompat != null && getMediaControllerCompat().getExtras() != null) {
            String data = getMediaControllerCompat().getExtras().getString("args_play_planbean");
            PlanInfoDB mPlan = JsonUtil.fromJson(data, PlanInfoDB.class);
            if (null != mPlan) {
                if (mMinePlanAdapter != null) {
                    mMinePlanAdapter.notifyPlay(mPlan.getPlan_id());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPlayPlanEvent(StartPlayPlanEventStateMsg msg) {
        if (mMinePlanAdapter != null) {
            mMinePlanAdapter.notifyPlay(msg.getPlan_id());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopPlayPlanEvent(StopPlayPlanEventStateMsg msg) {
        if (mMinePlanAdapter != null) {
            mMinePlanAdapter.notifyStop();
        }
        PlanAccess.update_plan().subscribe(new ApiSubscribe<PlanInfoDB>() {
            @Override
            public void onNext(PlanInfoDB planInfoDB) {
                super.onNext(planInfoDB);
                if (mMinePlanAdapter != null && planInfoDB != null && planInfoDB.isImmediatelyPlay()) {
                    mMinePlanAdapter.notifyPlay(planInfoDB.getPlan_id());
                }
            }
        });
    }

    /**
     * Disables the sync bar while the animation runs, so a second sync cannot start until
     * stopRefresh re-enables it.
     */
    public void startRefresh() {
        mObjectAnimator.start();
        mBinding.llSyn.setClickable(false);
    }

    public void stopRefresh(ToastType toastType, boolean showResult, String msg) {
        mBinding.llSyn.setClickable(true);
        mObjectAnimator.cancel();
        if (showResult) {
            // Falls back to a fixed completion text when the caller passes an empty or null
            // message.
            String showMsg = TextUtils.isEmpty(msg) ? "刷新完成" : msg;
            ToastUtils.getInstance().showShortToast(showMsg, toastType);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The sync bar and the empty view's refresh button both refuse offline with a
            // NetFailur toast and otherwise force a reload. Only the sync bar also resets
            // MainActivity.isClockClose.
            case R.id.ll_syn:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                } else {
                    if (mPlanVM != null) {
                        MainActivity.isClockClose = false;
                        mPlanVM.getPlanData(true);
                    }
                }
                break;
            case R.id.tv_refresh:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                } else {
                    if (mPlanVM != null) {
                        mPlanVM.getPlanData(true);
                    }
                }
                break;
            default:
                break;
        }
    }
}
