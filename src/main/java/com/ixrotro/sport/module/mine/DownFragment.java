/*
 * Shows two lists of finished downloads. The first holds plans read from the cached play-plan JSON
 * that need no download, have a program and are not overdue. The second holds the current member's
 * user downloads whose status is "completed". handleData rebuilds both lists on lazy init, on
 * every onSupportVisible, on a refresh tap, on any plan-download message and on a "delete" task
 * message. Row taps open a delete popup, start local playback through a confirm dialog, or open
 * the player screen. Play-type events mark or clear the playing row in the user list.
 */
package com.ixrotro.sport.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PlayType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotro.sport.R;
import com.ixrotro.sport.adapter.mine.PlanDownAdapter;
import com.ixrotro.sport.adapter.mine.UserDownAdapter;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentDownBinding;
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding;
import com.ixrotro.sport.dialog.Popup_DeleteProgram;
import com.ixrotro.sport.message.DownProgramTaskMessage;
import com.ixrotro.sport.message.PlayTypeMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.playing.ui.PlayingFragment;
import com.ixrotro.sport.widget.LavaLinearLayoutManager;
import com.ixrotro.sport.widget.dialog.StopPlanDialog;
import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.ProgramInfoDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.message.PlanDownMsg;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.PlanTimeUtil;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户下载
 */
public class DownFragment extends BaseHomeTabFragment {

    /**
     * handleData dereferences this without a null check, so it needs onCreateView to have run; its
     * outer catch only logs the failure otherwise.
     */
    private FragmentDownBinding mBinding;
    /**
     * Replaced by a new popup on every delete tap.
     */
    private Popup_DeleteProgram popDelProgram;
    private PlanDownAdapter mPlanDownAdapter;
    private UserDownAdapter mUserDownAdapter;
    /**
     * Empty-state layout that handleData attaches to the user list only when both the plan list
     * and the download list are empty.
     */
    private LayoutEmptyHomeBinding mEmptyBinding;
    /**
     * Replaced by a fresh list at the start of every handleData call.
     */
    ArrayList<PlanBean> plan_down_list;

    public static DownFragment newInstance() {
        return new DownFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_down, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initView must come first: handleData fills the adapters that initView creates, and skips
        // filling them while they are null.
        initView();
        handleData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Inflated with no parent so that setEmptyView can adopt the root later. setFragment binds
        // this fragment into the layout, and onClick below handles its tvRefresh id.
        mEmptyBinding = DataBindingUtil.inflate(
                LayoutInflater.from(LavaApplication.getContext()),
                R.layout.layout_empty_home,
                null,
                false
        );
        mEmptyBinding.setFragment(this);

        LavaLinearLayoutManager musicLayoutManager = new LavaLinearLayoutManager(LavaApplication.getContext());
        mPlanDownAdapter = new PlanDownAdapter(new ArrayList<PlanBean>());
        mBinding.rclvPlanDown.setLayoutManager(musicLayoutManager);
        mBinding.rclvPlanDown.setAdapter(mPlanDownAdapter);

        LavaLinearLayoutManager userLayoutManager = new LavaLinearLayoutManager(LavaApplication.getContext());
        mUserDownAdapter = new UserDownAdapter(new ArrayList<>());
        mBinding.rclvMyDown.setLayoutManager(userLayoutManager);
        mBinding.rclvMyDown.setAdapter(mUserDownAdapter);
        // Two child targets: the operating button asks to delete the row, and the row body plays
        // it.
        mUserDownAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_program_operating) {

                    // Records the tapped row before the popup opens.
                    DownFragment.this.position = position;
                    showDeleteProgramPop((DownProgramInfo) adapter.getItem(position));

                } else if (view.getId() == R.id.rl_down_content) {

                    // The row tag must hold a Boolean play state; a missing tag fails the unboxing
                    // cast. False starts playback, and true opens the player.
                    boolean is_playing = (boolean) view.getTag();
                    if (!is_playing) {
                        DownProgramInfo downProgramInfo = (DownProgramInfo) adapter.getData().get(position);
                        // The program name comes from the locally stored program JSON. With no
                        // stored row, the name passed to playback falls back to "".
                        ProgramInfoDB programInfoDB = ProgramInfoDBDaoUtil.getInstance().queryItem_PId(downProgramInfo.getProgram_id());
                        ProgramDetailBean programDetailBean = null;
                        if (programInfoDB != null) {
                            programDetailBean = JsonUtil.fromJson(programInfoDB.getProgram_json(), ProgramDetailBean.class);
                        }

                        List<String> program_ids = new ArrayList<>();
                        program_ids.add(downProgramInfo.getProgram_id() + "");
                        ProgramDetailBean finalProgramDetailBean = programDetailBean;
                        // The first callback starts local playback of this program id, and the
                        // second does nothing. Both return null as Kotlin Unit functions.
                        StopPlanDialog.create(_mActivity,
                                () -> {
                                    PlayingUtil.isCanPlayLocalPlayList(downProgramInfo.getProgram_id() + "",
                                            getActivity(),
                                            finalProgramDetailBean != null ? finalProgramDetailBean.getProgram_name() : "");

                                    return null;
                                },
                                new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        return null;
                                    }
                                });

                    } else {
                        // The row is already playing, so an event is posted to open
                        // PlayingFragment instead of restarting playback.
                        EventBus.getDefault().post(new StartBrotherEvent(PlayingFragment.newInstance()));
                    }

                }
            }
        });
    }

    /**
     * Stays -1 until the first delete tap.
     */
    int position = -1;

    /**
     * 监听 删除节目
     *
     * @param downProgramInfo
     */
    private void showDeleteProgramPop(DownProgramInfo downProgramInfo) {
        popDelProgram = new Popup_DeleteProgram(_mActivity, downProgramInfo);
        popDelProgram.showAsDropDown();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on every return to view, so downloads finished or deleted elsewhere show up.
        handleData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUserDownAdapter != null) {
            mUserDownAdapter = null;
        }
    }

    /**
     * Rebuilds both sections. The plan section comes from the URL cache, not the network, and the
     * user section comes from the download table.
     */
    public void handleData() {
        try {
            plan_down_list = new ArrayList<>();
            // With no cache entry, the plan list stays empty and the plan section is hidden below.
            URLCacheBean cacheBean = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache("/client/User/getPlayPlan_App");

            if (cacheBean != null) {
                String json = cacheBean.getJson();
                try {
                    if (!TextUtils.isEmpty(json)) {
                        // A parse failure is swallowed by the inner catch. The plan list then
                        // keeps whatever was added before the failure, possibly nothing.
                        ArrayList<PlanBean> temp = (ArrayList<PlanBean>) JsonUtil.fromListJson(json, PlanBean.class);
                        if (!ListUtils.isEmpty(temp)) {
                            // Example: of three plans, one needing download is dropped, one with
                            // an empty program is dropped, and one that is overdue is dropped,
                            // which leaves the list empty.
                            for (PlanBean planBean : temp) {
                                //不需要下载且有节目的计划
                                if (!planBean.isNeedDown()
                                        && !TextUtils.isEmpty(planBean.getProgram())) {
                                    if (!PlanTimeUtil.isOverdue(planBean)) {//且没过期
                                        plan_down_list.add(planBean);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            // Becomes true only when no plan qualifies. It then decides whether the empty user
            // list shows the empty view or is hidden.
            boolean isShowEmpty = false;
            try {
                //计划下载列表不为空
                if (!ListUtils.isEmpty(plan_down_list)) {
                    mBinding.clPlan.setVisibility(View.VISIBLE);
                    mBinding.rclvPlanDown.setVisibility(View.VISIBLE);

                    if (mPlanDownAdapter != null) {
                        // The old data is cleared before the new list is handed over.
                        mPlanDownAdapter.getData().clear();
                        mPlanDownAdapter.setNewData(plan_down_list);
                        mPlanDownAdapter.notifyDataSetChanged();
                    }
                } else {
                    isShowEmpty = true;
                    mBinding.clPlan.setVisibility(View.GONE);
                    mBinding.rclvPlanDown.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }

            // Same query as the "completed" branch of handleUserDownMessage: user-type downloads
            // with status "completed" for the current member.
            List<DownProgramInfo> detailBeans = DownProgramInfoDaoUtil.getInstance()
                    .q_mainId_typeId_eqStatus_desc_ctime(
                            UserInfoUtil.getMID(),
                            DownProgramType.UserDown.getType(),
                            "completed");

            // Cases: with downloads, the user section is shown. With no downloads but some plans,
            // the whole user section is hidden. With neither, only the list stays visible, showing
            // the empty view.
            if (detailBeans != null && !detailBeans.isEmpty()) {
                mBinding.clUser.setVisibility(View.VISIBLE);
                mBinding.rclvMyDown.setVisibility(View.VISIBLE);
                if (mUserDownAdapter != null) {
                    mUserDownAdapter.setNewData(detailBeans);
                    mUserDownAdapter.notifyDataSetChanged();
                }
            } else {
                mBinding.clUser.setVisibility(View.GONE);
                if (mUserDownAdapter != null && isShowEmpty) {
                    mUserDownAdapter.setNewData(new ArrayList<>());
                    // The offline variant shows the refresh button, whose click reaches onClick
                    // and re-runs handleData.
                    if (!NetWorkUtils.isConnected()) {
                        mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
                        mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str);
                        mEmptyBinding.tvRefresh.setVisibility(View.VISIBLE);
                        mUserDownAdapter.setEmptyView(mEmptyBinding.getRoot());
                    } else {
                        mEmptyBinding.tvRefresh.setVisibility(View.GONE);
                        mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
                        mEmptyBinding.tvEmptyTitle.setText("还没有下载完成的歌单");
                        mUserDownAdapter.setEmptyView(mEmptyBinding.getRoot());
                    }
                }

                if (!isShowEmpty) {
                    mBinding.rclvMyDown.setVisibility(View.GONE);
                } else {
                    mBinding.rclvMyDown.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * 处理用户下载任务消息
     *
     * @param downProgramTaskMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserDownMessage(DownProgramTaskMessage downProgramTaskMessage) {
        // Events that arrive after onDestroy has cleared the adapter are ignored.
        if (mUserDownAdapter == null) return;

        String messMessageId = downProgramTaskMessage.getMessageId();
        // "completed" reloads only the user list, "delete" rebuilds everything, and other message
        // ids are ignored.
        if (TextUtils.equals(messMessageId, "completed")) {
            List<DownProgramInfo> sList = DownProgramInfoDaoUtil.getInstance()
                    .q_mainId_typeId_eqStatus_desc_ctime(
                            UserInfoUtil.getMID(),
                            DownProgramType.UserDown.getType(),
                            "completed");

            // This only reveals the sections; an empty result leaves their visibility as it was.
            mUserDownAdapter.setNewData(sList);
            if (sList != null && !sList.isEmpty()) {
                mBinding.clUser.setVisibility(View.VISIBLE);
                mBinding.rclvMyDown.setVisibility(View.VISIBLE);
            }

            mUserDownAdapter.notifyDataSetChanged();
        } else if (TextUtils.equals(messMessageId, "delete")) {
            handleData();
        }
    }

    /**
     * 计划下载消息
     *
     * @param planDownMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlanDownMessage(PlanDownMsg planDownMsg) {
        // Any plan-download message, whatever its content, triggers a full rebuild.
        handleData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvRefresh) {
            handleData();
        }
    }

    /**
     * 监听 开始播放 事件
     *
     * @param playTypeMsg 播放类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPlayCollectEvent(PlayTypeMsg playTypeMsg) {
        try {
            if (mBinding == null) return;
            if (mUserDownAdapter == null) return;

            // For local-playlist playback, the playing program id is read from the media
            // controller extras under "args_program_id" and marked in the list. If the controller
            // or extras are null, nothing changes. Any other play type clears the mark.
            if (playTypeMsg.getType().equals(PlayType.LocalPlayList.name())) {
                MediaControllerCompat controller = PlayingUtil.getMediaControllerCompat(getActivity());
                if (
                        controller != null &&
                                controller.getExtras() != null
                ) {
                    String programId = controller.getExtras().getString("args_program_id");

                    mUserDownAdapter.notifyPlay(programId);
                }
            } else {
                mUserDownAdapter.notifyStop();
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * 重写此属性来设置 是否显示 底部播放器
     *
     * @return 需要显示底部播放器 返回true
     */
    @Override
    public boolean ifShowBottomPlayer() {
        return true;
    }

    /**
     * 是否显示PlanPopWindowPlayer
     */
    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return true;
    }

}
