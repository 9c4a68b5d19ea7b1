/*
 * Shows the downloads still in progress on a home tab, in two lists: plan downloads taken from a
 * cached server response, and the user's synced program downloads read from the local download
 * table. On lazy init it builds both adapters, fills the plan list, fills the user list, and then
 * calls handleDownView. handleDownView sets which sections are visible and picks the downloader to
 * start; plan downloads pause user tasks and go first. EventBus handlers on the main thread reload
 * the lists and run handleDownView again when downloads or network state change. Row clicks and
 * the start/stop-all button move rows between "stop", "pending" and the other states, writing each
 * change through the DAO before the adapter is refreshed.
 */
package com.ixrotro.sport.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotro.sport.R;
import com.ixrotro.sport.adapter.mine.PlanDowningAdapter;
import com.ixrotro.sport.adapter.mine.UserDowningAdapter;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentDowningBinding;
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding;
import com.ixrotro.sport.dialog.Popup_CollectFolderOperating;
import com.ixrotro.sport.dialog.Popup_DeleteProgram;
import com.ixrotro.sport.message.DownProgramTaskMessage;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.widget.LavaLinearLayoutManager;
import com.ixrotro.sport.widget.dialog.PlayTrafficDialog;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.download.LavaTaskDownload;
import com.ralnozo.core.download.UserTaskDownload;
import com.ralnozo.core.message.DownWhatMessage;
import com.ralnozo.core.message.PlanDownMsg;
import com.ralnozo.core.message.SyncUserDownProgramMsg;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.PlanTimeUtil;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * handleDownView reads plan_downing_list and userDownList, so the two load methods must run before
 * it each time.
 */
public class DowningFragment extends BaseHomeTabFragment{

    private FragmentDowningBinding mBinding;
    /**
     * Empty-state layout that handleDownView attaches to the user adapter when both lists are
     * empty.
     */
    private LayoutEmptyHomeBinding mEmptyBinding;

    private UserDowningAdapter mUserDowningAdapter;
    private PlanDowningAdapter mPlanDowningAdapter;
    /**
     * Rebuilt from scratch by handlePlanDownData; only plans that still need downloading and are
     * not overdue are kept.
     */
    private ArrayList<PlanBean> plan_downing_list;
    /**
     * Holds the user rows in any of the four states, including "stop", so stopped items stay
     * visible.
     */
    private List<DownProgramInfo> userDownList;
    private Popup_DeleteProgram popDelProgram;
    private Popup_CollectFolderOperating downProgramOprate;
    /**
     * Status codes passed to showButtonStatus: START after everything is stopped, STOP while user
     * downloads are queued or running.
     */
    private int START = 0;
    private int STOP = 1;

    public static DowningFragment newInstance(){
        DowningFragment fragment = new DowningFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_downing, container, false);
        mBinding.setFragment(this);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Order matters: both lists are filled before handleDownView reads them to decide
        // visibility and which downloads to start.
        super.onLazyInitView(savedInstanceState);
        initView();
        handlePlanDownData();
        handleUserDownData();
        handleDownView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDownWhatMessage(DownWhatMessage msg) {
        // While plan data is downloading the button is left as it is; otherwise it reads STOP if
        // any user row is "downloading" or "pending", and START if none is.
        if (!LavaTaskDownload.getInstance().isDownPlanData()) {
            List<DownProgramInfo> list = DownProgramInfoDaoUtil.getInstance()
                    .q_mid_type_EqStatus(UserInfoUtil.getMID(), DownProgramType.UserDown.getType(), "downloading", "pending");
            if (!ListUtils.isEmpty(list)) {
                showButtonStatus(STOP);
            } else {
                showButtonStatus(START);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlanDownMessage(PlanDownMsg msg) {
        // The adapter is only built in initView, so a message that arrives before lazy init is
        // ignored.
        if (mPlanDowningAdapter != null) {
            // Only reacts once the plan list has emptied: it hides the plan section, and
            // handleDownView may then start user downloads.
            if (ListUtils.isEmpty(mPlanDowningAdapter.getData())) {
                mBinding.clPlan.setVisibility(View.GONE);
                mBinding.rclvPlanDowning.setVisibility(View.GONE);
                handleDownView();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlanDownMessage(SyncUserDownProgramMsg msg) {
        LogUtils.i("xxx ", "dowingFragment " + " 同步用户下载列表  完成  " + "SyncUserDownProgramMsg");
        // The synced list has changed in storage, so it is reloaded before visibility and
        // downloads are worked out again.
        handleUserDownData();
        handleDownView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserDownMessage(DownProgramTaskMessage msg) {
        handleUserDownData();
        handleDownView();
    }

    private void initView() {
        // Inflated with the application context and no parent, so it stays detached until
        // setEmptyView attaches it.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);

        LavaLinearLayoutManager userLm = new LavaLinearLayoutManager(LavaApplication.getContext());
        LavaLinearLayoutManager planlm = new LavaLinearLayoutManager(LavaApplication.getContext());
        mUserDowningAdapter = new UserDowningAdapter(new ArrayList<>());
        mPlanDowningAdapter = new PlanDowningAdapter(new ArrayList<>());

        mBinding.rclvMyDowning.setLayoutManager(userLm);
        mBinding.rclvMyDowning.setAdapter(mUserDowningAdapter);
        mBinding.rclvPlanDowning.setLayoutManager(planlm);
        mBinding.rclvPlanDowning.setAdapter(mPlanDowningAdapter);

        mUserDowningAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_program_content: {
                        // Starting or stopping a single row needs a connection and no plan
                        // download in progress; either failure only shows a toast.
                        if(!NetWorkUtils.isConnected()){//无网
                            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                            return;
                        }

                        if (LavaTaskDownload.getInstance().isDownPlanData()) {
                            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.downing_plan_right_now),ToastType.Warn);
                            return;
                        }

                        downStateOperate(adapter, position);
                        break;
                    }
                    case R.id.iv_item_program_delete:
                        // The delete popup gets the row's DownProgramInfo.
                        DownProgramInfo info = (DownProgramInfo) adapter.getItem(position);
                        showDeleteProgramPop(info);
                        break;
                }
            }
        });
    }

    private void downStateOperate(BaseQuickAdapter adapter, int position) {
        DownProgramInfo info = (DownProgramInfo) adapter.getItem(position);
        // A "stop" row goes through the traffic dialog before it restarts. Any other state
        // ("pending", "downloading", "pause") is stopped at once: its task is deleted, the state
        // is set to "stop", stored, and only that row is redrawn.
        if (TextUtils.equals(info.getDownState(), "stop")) {
            checkDownloadNetwork(info, adapter, position);
        } else {
            UserTaskDownload.getInstance().deleteDownTask(info);
            info.setDownState("stop");
            DownProgramInfoDaoUtil.getInstance().updateItem(info);
            adapter.notifyItemChanged(position);
        }
    }

    private void startItemDownload(DownProgramInfo info,BaseQuickAdapter adapter, int position){
            // The row is marked "pending" and queued, then the new state is stored so later
            // queries by status find it.
            info.setDownState("pending");
            UserTaskDownload.getInstance().addDownTask(info);
            DownProgramInfoDaoUtil.getInstance().updateItem(info);
            adapter.notifyItemChanged(position);
    }

    private void showDeleteProgramPop(DownProgramInfo info) {
        popDelProgram = new Popup_DeleteProgram(_mActivity, info);
        // The popup is kept in a field, so each call replaces the previous reference.
        popDelProgram.showAsDropDown();
    }

    private void showOpratePop(DownProgramInfo info) {
        downProgramOprate = new Popup_CollectFolderOperating(_mActivity, info);
        downProgramOprate.showAsDropDown();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUserDowningAdapter != null) {
            mUserDowningAdapter = null;
        }
    }

    private void handlePlanDownData() {
        plan_downing_list = new ArrayList<>();
        // Plan data comes only from the locally cached JSON of this endpoint path; no network
        // request is made here.
        URLCacheBean cacheBean = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache("/client/User/getPlayPlan_App");
        if (cacheBean != null) {
            try {
                if (!TextUtils.isEmpty(cacheBean.getJson())) {
                    ArrayList<PlanBean> listData = (ArrayList<PlanBean>) JsonUtil.fromListJson(cacheBean.getJson(), PlanBean.class);
                    if (!ListUtils.isEmpty(listData)) {
                        for (PlanBean planBean : listData) {
                            //是否下载
                            if (planBean.isNeedDown() && !PlanTimeUtil.isOverdue(planBean)) {
                                plan_downing_list.add(planBean);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

       try{ if (ListUtils.isEmpty(plan_downing_list)) {
           mBinding.clPlan.setVisibility(View.GONE);
           mBinding.rclvPlanDowning.setVisibility(View.GONE);

        } else {
            mBinding.clPlan.setVisibility(View.VISIBLE);
            mBinding.rclvPlanDowning.setVisibility(View.VISIBLE);
            mBinding.rclvPlanDowning.setVisibility(View.VISIBLE);
            // The old items are cleared before the new list is set, so no stale plans remain.
            mPlanDowningAdapter.getData().clear();
            mPlanDowningAdapter.setNewData(plan_downing_list);
            mPlanDowningAdapter.notifyDataSetChanged();
        }}catch (Exception e){
           ExceptionUtil.printExceptionStackTrace(e);
       }


    }

    public void handleUserDownData() {//加载同步下载列表
        // Rows are sorted ascending by creation time and include "stop" rows for display;
        // startDownUserData leaves "stop" rows out when it queues work.
        userDownList = DownProgramInfoDaoUtil.getInstance()
                .q_mid_type_EqStatus_asc_ctime(UserInfoUtil.getMID(), DownProgramType.UserDown.getType(),"downloading", "pending",
                        "pause", "stop");
       // An empty result leaves the adapter and the clUser section as they were; handleDownView
       // hides the section in that case.
       try{if (userDownList == null || userDownList.isEmpty()) {
        } else {
            mBinding.clUser.setVisibility(View.VISIBLE);
            mUserDowningAdapter.getData().clear();
            mUserDowningAdapter.setNewData(userDownList);
            mUserDowningAdapter.notifyDataSetChanged();
        }}catch (Exception e){
           ExceptionUtil.printExceptionStackTrace(e);
       }
    }

    private void handleDownView() {
        try{
            boolean isPlanEmptyState;
            // With no plans, user downloads may start at once. With plans, startDownPlanData
            // decides whether a plan or the user queue runs.
            if (ListUtils.isEmpty(plan_downing_list)) {
                isPlanEmptyState = true;
                mBinding.clPlan.setVisibility(View.GONE);
                mBinding.rclvPlanDowning.setVisibility(View.GONE);
                startDownUserData();
            } else {
                isPlanEmptyState = false;
                mBinding.clPlan.setVisibility(View.VISIBLE);
                mBinding.rclvPlanDowning.setVisibility(View.VISIBLE);
                startDownPlanData();
            }

            // With no user rows, the start button, divider and user header are hidden. If plans
            // are empty too, the user RecyclerView is shown with empty data so its empty view
            // appears. The empty view shows the no-network variant with a refresh control, or the
            // no-data variant without it.
            if (ListUtils.isEmpty(userDownList)) {//同步节目无下载数据
                mBinding.llStart.setVisibility(View.GONE);
                mBinding.vv.setVisibility(View.GONE);
                mBinding.clUser.setVisibility(View.GONE);
                if (isPlanEmptyState) {
                    mBinding.rclvMyDowning.setVisibility(View.VISIBLE);
                    mUserDowningAdapter.setNewData(new ArrayList<>());
                    if(!NetWorkUtils.isConnected()) {//无网
                        //准备缺省页
                        mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
                        mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str);
                        mEmptyBinding.tvRefresh.setVisibility(View.VISIBLE);
                        mUserDowningAdapter.setEmptyView(mEmptyBinding.getRoot());
                        return;
                    }else{

                        //准备缺省页
                        mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
                        mEmptyBinding.tvEmptyTitle.setText("目前没有下载中的歌单");
                        mEmptyBinding.tvRefresh.setVisibility(View.GONE);

                        mUserDowningAdapter.setEmptyView(mEmptyBinding.getRoot());
                    }
                }//否则 隐藏步下载节目列表  隐藏 列表
                // With plans present and no user rows, the user list is hidden so that only the
                // plan section shows.
                if (!isPlanEmptyState) {
                    mBinding.rclvMyDowning.setVisibility(View.GONE);
                }
            } else {
                mBinding.rclvMyDowning.setVisibility(View.VISIBLE);
            }}catch (Exception e){

        }
    }


    private void startDownUserData(){
        // Only rows that are "downloading", "pending" or "pause" are queued; rows in "stop" need
        // an explicit restart.
        List<DownProgramInfo> list = DownProgramInfoDaoUtil.getInstance()
                .q_mid_type_EqStatus_asc_ctime(UserInfoUtil.getMID(), DownProgramType.UserDown.getType(),
                        "downloading", "pending", "pause");
        // Queues the user rows only when no task download is running and the mobile-download
        // preference (default true) is set; that preference is checked on Wi-Fi as well.
        if (!LavaTaskDownload.getInstance().isDownloading()&&SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_DOWNLOAD,true)) {
            UserTaskDownload.getInstance().statListDownload(list);
        }
    }

    private void startDownPlanData() {
        // User tasks are paused first so they don't run alongside a plan download.
        UserTaskDownload.getInstance().pauseAll();
        // On Wi-Fi with no industry data downloading, the first undownloaded plan is started. If
        // there is none, the user queue starts instead.
        if (NetWorkUtils.isWifiConnected() && !LavaTaskDownload.getInstance().isDownIndustryData()) {
            PlanInfoDB plandb = PlanInfoDBDaoUtil.getInstance().queryUndownPlan();
            if (plandb != null) {
                LogUtils.i("xxx ", "下载页， 下载计划");
                UserTaskDownload.getInstance().pauseAll();
                LavaTaskDownload.getInstance().statDownload(plandb.getPlan_id(), DownProgramType.Plan.getType());
            } else {
                startDownUserData();//开始下载 同步 节目
            }
        } else if (!LavaTaskDownload.getInstance().isDownIndustryData()&&SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY,true)) {

            PlanInfoDB plandb = PlanInfoDBDaoUtil.getInstance().queryUndownPlan();
            if (plandb != null) {
                LogUtils.i("xxx ", "下载页， 下载计划");
                UserTaskDownload.getInstance().pauseAll();
                LavaTaskDownload.getInstance().statDownload(plandb.getPlan_id(), DownProgramType.Plan.getType());
            } else {
                //下载 同步 节目
                startDownUserData();

            }
        } else {
            startDownUserData();
        }

    }


    /**
     * Time of the last accepted start/stop tap, used for the one-second debounce in onClick.
     */
    long stop_time = 0L;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_start) {
            if(!NetWorkUtils.isConnected()){//无网
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                return;
            }

            if(LavaTaskDownload.getInstance().isDownPlanData()){
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.downing_plan_right_now),ToastType.Warn);
                return;
            }

            // Debounce: if a tap was accepted at 5000 ms, a tap at 5600 ms (gap 600) is ignored
            // and one at 6000 ms is accepted.
            long current_time =  System.currentTimeMillis();
            if(current_time - stop_time>=1000) {
                stop_time = current_time;
            }else{
                return;
            }

            // The button's current label decides the action: the start label starts everything,
            // the stop label stops everything.
            if (TextUtils.equals(mBinding.tvStart.getText(), ResUtils.getStringFromRes(R.string.all_start))) {
                // Start-all goes ahead on Wi-Fi, or when the mobile-download preference allows it;
                // otherwise a warning toast is shown.
                if (NetWorkUtils.isWifiConnected() || SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_DOWNLOAD,true)) {
                    checkDownloadNetwork(null, null, -1);

                } else {
                    ToastUtils.getInstance().showShortToast("您关闭了使用流量下载歌单的权限设置", ToastType.Warn);
                }

            } else if (TextUtils.equals(mBinding.tvStart.getText(), ResUtils.getStringFromRes(R.string.all_stop))) {
                stopAllUserDown();
            }

        }
    }

    /**
     * show traffic dialog
     */
    private void checkDownloadNetwork(DownProgramInfo info, BaseQuickAdapter adapter, int position) {
        // A null info means start-all, and adapter and position are then unused; the call from
        // onClick passes -1 for position.
        boolean isAll = info == null;
        if (getActivity() != null)
            PlayTrafficDialog.create(getActivity(), 4, 2, () -> {
                if (isAll)
                    startAllUserDown();
                else {
                    startItemDownload(info,adapter,position);//开始下载
                }
                return null;
            }, () -> null, () -> null);
    }


    /**
     * Only rows in "stop" are moved to "pending". Rows already pending or downloading are
     * untouched. Tasks are paused first, then queued rows are started and the list is reloaded
     * from storage.
     */
    private void startAllUserDown(){
        UserTaskDownload.getInstance().pauseAll();
        List<DownProgramInfo> stopList = DownProgramInfoDaoUtil.getInstance()
                .q_mid_type_EqStatus( UserInfoUtil.getMID(),  DownProgramType.UserDown.getType(), "stop");
        for (DownProgramInfo downProgramInfo : stopList) {
            downProgramInfo.setDownState("pending");
            DownProgramInfoDaoUtil.getInstance().updateItem(downProgramInfo);
        }
        // Paused rows are restarted along with the newly pending ones, although their stored state
        // is not changed here.
        List<DownProgramInfo> startList = DownProgramInfoDaoUtil.getInstance()
                .q_mid_type_EqStatus_asc_ctime(UserInfoUtil.getMID(), DownProgramType.UserDown.getType(),
                        "downloading", "pending", "pause");
        UserTaskDownload.getInstance().statListDownload(startList);
        handleUserDownData();
        showButtonStatus(STOP);
    }
    /**
     * Pauses every task and marks every user row in any of the four states as "stop". The adapter
     * is then given the same list it just updated, without another query.
     */
    private void stopAllUserDown(){
        UserTaskDownload.getInstance().pauseAll();
        List<DownProgramInfo> stopList = DownProgramInfoDaoUtil.getInstance()
                .q_mid_type_EqStatus( UserInfoUtil.getMID(),  DownProgramType.UserDown.getType(),"downloading", "pending", "pause","stop");
        for (DownProgramInfo downProgramInfo : stopList) {
            downProgramInfo.setDownState("stop");
            DownProgramInfoDaoUtil.getInstance().updateItem(downProgramInfo);
        }
        mUserDowningAdapter.setNewData(stopList);
        mUserDowningAdapter.notifyDataSetChanged();

        showButtonStatus(START);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkStateChanged(NetMessage netMessage) {
        // Message id "2" reruns handleDownView, and ids "5", "4", "3" and "0" stop all user
        // downloads. Any other id is ignored.
        if(netMessage.getMessageId().equals("2")){
            handleDownView();
        }else if(netMessage.getMessageId().equals("5")
                 ||netMessage.getMessageId().equals("4")
                 ||netMessage.getMessageId().equals("3")
                 ||netMessage.getMessageId().equals("0")){
            stopAllUserDown();
        }
    }

    private void showButtonStatus(int status) {
    }

    /**
     * Both display flags below return true unconditionally for this tab.
     */
    @Override
    public boolean ifShowBottomPlayer() {
        return true;
    }

    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return true;
    }
}
