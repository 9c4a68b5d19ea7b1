/*
 * Shows the signed-in user's downloaded programs in two lists, unfinished downloads and completed
 * ones, and lets the user start, stop, delete or play them. Both lists are read from the local
 * database through DownProgramInfoDaoUtil in handleData, which runs when the fragment becomes
 * visible, on EventBus messages and on the empty view's refresh button. On first lazy init the
 * server's download list is fetched and handed to a sync call, and handlePlanDownMessage then
 * reloads and, on Wi-Fi, starts the first unfinished item. Download state is a plain string
 * ("downloading", "pending", "pause", "stop", "completed"), and each refresh ends by reporting a
 * computed pixel height to the host through HeightChangeListener.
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
import com.ixrotro.sport.adapter.mine.UserDownAdapter;
import com.ixrotro.sport.adapter.mine.UserDowningAdapter;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding;
import com.ixrotro.sport.databinding.VsFragmentDownBinding;
import com.ixrotro.sport.dialog.Popup_DeleteProgram;
import com.ixrotro.sport.message.DownProgramTaskMessage;
import com.ixrotro.sport.message.PlayTypeMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.playing.ui.PlayingFragment;
import com.ixrotro.sport.widget.LavaLinearLayoutManager;
import com.ixrotro.sport.widget.dialog.PlayTrafficDialog;
import com.ixrotro.sport.widget.dialog.StopPlanDialog;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.ProgramInfoDB;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.program.SyncUserDownProgramBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.download.UserTaskDownload;
import com.ralnozo.core.message.DownWhatMessage;
import com.ralnozo.core.message.SyncUserDownProgramMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.log4j.Log4j4Lava;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import test.lava.card.Vs_ModelItemTabView;
import test.lava.utils.VsTextImageUtil;

/**
 * The lifecycle runs in this order: onCreateView builds the binding and both adapters,
 * onLazyInitView fetches server data, and onSupportVisible loads the local lists; handleData
 * depends on the adapters created in initView.
 */
public class VsDownFragment extends BaseHomeTabFragment {

    private static final String TAG = "VsDownFragment";
    public static int pagerCurrent;
    private VsFragmentDownBinding mBinding;
    private UserDownAdapter mUserDownAdapter;
    private UserDowningAdapter mUserDowningAdapter;
    private boolean isSyncUserDown = false;
    private LayoutEmptyHomeBinding mEmptyBinding;
    private Popup_DeleteProgram popDelProgram;
    /**
     * The host is told the new height through onAuth with the fixed first argument 2.
     */
    private Vs_ModelItemTabView.HeightChangeListener heightChangeListener;
    /**
     * Pixel height last computed by measer; handleData sets it to 0 when both lists are empty.
     */
    int height=0;
    public void setHeightChangeListener(Vs_ModelItemTabView.HeightChangeListener heightChangeListener) {
        this.heightChangeListener = heightChangeListener;
    }
    public static VsDownFragment newInstance() {
        return new VsDownFragment();
    }

    /**
     * Does nothing when no listener has been set, so the height is only reported once the host has
     * registered.
     */
    public void  reSetVpHeight(){
        if (heightChangeListener!=null)
        heightChangeListener.onAuth(2,height);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; mBinding must exist before initView because initView
        // configures its RecyclerViews.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.vs_fragment_down, container, false);
        initView();
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log4j4Lava.d(TAG, "LazyInitView");
        // Runs when the fragment is first shown rather than when it is created, so the server
        // request waits until the tab is opened.
        pullUserServerDownData();
    }

    /**
     * 拉取用户下载列表
     */
    public void pullUserServerDownData() {
        // When offline it returns without showing a progress dialog; the local lists are still
        // loaded by onSupportVisible.
        if (!NetWorkUtils.isConnected()) {
            return;
        }
        showProgreessDialog();
        ProgramAccess.listProgramDownload()
                .subscribe(new ApiSubscribe<ArrayList<SyncUserDownProgramBean>>() {
                    @Override
                    public void onNext(ArrayList<SyncUserDownProgramBean> list) {
                        super.onNext(list);
                        isSyncUserDown = true;
                        // The isSyncUserDown flag is set before the list is passed on to be synced
                        // with the local records.
                        syncUserDownData(list);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The endpoint path is passed for error reporting; the progress dialog is
                        // dismissed on both success and error.
                        super.onError(e, "/client/Program/listProgramDownload", false);
                        dismissProgressDialog();
                    }
                });
    }

    private void syncUserDownData(ArrayList<SyncUserDownProgramBean> list) {
        // A null or empty server list causes no sync request.
        if (ListUtils.isEmpty(list)) return;
        Log4j4Lava.d(TAG, "listProgramDownload 成功，size=" + list.size());
        // The subscriber ignores the result; the list views are refreshed later by
        // handlePlanDownMessage when SyncUserDownProgramMsg arrives.
        ProgramAccess.syncUserDownProgramOnSubscribe(list)
                .subscribe(new ApiSubscribe<>());
    }

    private void initView() {
        // The empty view is inflated with no parent so it can be handed to the adapter through
        // setEmptyView; the binding gets this fragment so the refresh button can reach onClick.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);
        LavaLinearLayoutManager mDowningLayoutManager = new LavaLinearLayoutManager(LavaApplication.getContext());
        mUserDowningAdapter = new UserDowningAdapter(new ArrayList<>());
        mBinding.rclvDowning.setLayoutManager(mDowningLayoutManager);
        mBinding.rclvDowning.setAdapter(mUserDowningAdapter);
        mUserDowningAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete icon opens the delete popup at any time, but toggling a row's
                // download state needs a network connection and shows a no-network toast
                // otherwise.
                switch (view.getId()) {
                    case R.id.iv_item_program_delete:
                        showDeleteProgramPop((DownProgramInfo) adapter.getItem(position));
                        break;
                    case R.id.rl_program_content:
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.getInstance().showShortToast(
                                    ResUtils.getStringFromRes(R.string.no_net_err),
                                    ToastType.NetFailur);
                            return;
                        }
                        downStateOperate(adapter, position);
                        break;
                }

            }
        });
        LavaLinearLayoutManager mLayoutManager = new LavaLinearLayoutManager(LavaApplication.getContext());
        mUserDownAdapter = new UserDownAdapter(new ArrayList<>());
        mBinding.rclvMyDown.setLayoutManager(mLayoutManager);
        mBinding.rclvMyDown.setAdapter(mUserDownAdapter);
        mUserDownAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_program_operating) {
                    VsDownFragment.this.position=position;
                    showDeleteProgramPop((DownProgramInfo) adapter.getItem(position));
                } else if(view.getId()==R.id.rl_down_content){
                    // The row's view tag is read as a boolean: false shows the stop-plan dialog
                    // before playing the local playlist, true only opens the playing screen.
                    boolean tag= (boolean) view.getTag();
                    if(!tag){
                        DownProgramInfo item= (DownProgramInfo) adapter.getData().get(position);
                        List<String> playIdList=new ArrayList<>();
                        // The program name for playback comes from the program JSON stored
                        // locally; with no stored row the name passed is an empty string.
                        ProgramInfoDB localData = ProgramInfoDBDaoUtil.getInstance().queryItem_PId(item.getProgram_id());
                        ProgramDetailBean localDetailBean = null;
                        if (localData != null) {
                            localDetailBean = JsonUtil.fromJson(localData.getProgram_json(), ProgramDetailBean.class);
                        }
                        playIdList.add(""+item.getProgram_id());
                        ProgramDetailBean finalLocalDetailBean = localDetailBean;
                        // Only the first callback acts: it asks PlayingUtil to play this program's
                        // local playlist; the second callback does nothing.
                        StopPlanDialog.create(_mActivity, ()->{
                            PlayingUtil.isCanPlayLocalPlayList(""+item.getProgram_id(),getActivity(), finalLocalDetailBean !=null? finalLocalDetailBean.getProgram_name():"");
                            return null;
                        }, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return null;
                            }
                        });
                    }else {
                        EventBus.getDefault().post(new StartBrotherEvent(PlayingFragment.newInstance()));
                    }

                }

            }
        });
    }

    /**
     * 暂停/下载状态操作
     *
     * @param adapter
     * @param position
     */
    private void downStateOperate(BaseQuickAdapter adapter, int position) {
        // A "stop" item goes through the traffic dialog and becomes "pending"; any other state
        // ("downloading", "pending", "pause") has its task deleted and is saved as "stop". So
        // tapping a downloading row stops it, and tapping it again asks to resume.
        DownProgramInfo downInfo = (DownProgramInfo) adapter.getItem(position);
        if (TextUtils.equals(downInfo.getDownState(), "stop")) {
            checkDownloadNetwork(downInfo, adapter, position);
        } else {
            UserTaskDownload.getInstance().deleteDownTask(downInfo);
            downInfo.setDownState("stop");
            // The new state is written to the database before the row is redrawn, so a later
            // handleData reload shows the same state.
            DownProgramInfoDaoUtil.getInstance().updateItem(downInfo);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * 经流量提示对话框确认后开始下载，downInfo为空时下载全部
     *
     * @param downInfo
     * @param adapter
     * @param position
     */
    private void checkDownloadNetwork(DownProgramInfo downInfo, BaseQuickAdapter adapter, int position) {
        // A null downInfo selects the download-all path instead of a single item.
        boolean allDown = downInfo == null;
        // Without an attached activity no dialog is shown and nothing starts.
        if(getActivity()!=null)
        PlayTrafficDialog.create(getActivity(), 4, 2, () -> {
            if (allDown) {
                startAllUserDown();
            } else {
                startItemDownload(downInfo, adapter, position);
            }
            return null;
        }, ()->null,()->null);
    }

    /**
     * 开始下载全部歌单的歌曲
     */
    private void startAllUserDown() {
        // All running tasks are paused first, then only records currently in "stop" are moved to
        // "pending" and saved, and handleData reloads both lists from the database.
        UserTaskDownload.getInstance().pauseAll();
        List<DownProgramInfo> list = DownProgramInfoDaoUtil.getInstance().q_mid_type_EqStatus(
                UserInfoUtil.getMID(), DownProgramType.UserDown.getType(), "stop");
        for (DownProgramInfo stopInfo : list) {
            stopInfo.setDownState("pending");
            DownProgramInfoDaoUtil.getInstance().updateItem(stopInfo);
        }
        handleData();
    }

    int position=-1;
    /**
     * 开始下载指定歌单
     *
     * @param downInfo
     * @param adapter
     * @param position
     */
    private void startItemDownload(DownProgramInfo downInfo, BaseQuickAdapter adapter, int position) {
        // The record is marked "pending", queued, then saved, and only this row is redrawn rather
        // than the whole list.
        downInfo.setDownState("pending");
        UserTaskDownload.getInstance().addDownTask(downInfo);
        DownProgramInfoDaoUtil.getInstance().updateItem(downInfo);
        adapter.notifyItemChanged(position);
    }

    private void showDeleteProgramPop(DownProgramInfo downInfo) {
        // The popup gets the clicked record; deleting happens inside the popup.
        popDelProgram = new Popup_DeleteProgram(_mActivity, downInfo);
        popDelProgram.showAsDropDown();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on every visibility so lists match state changed while the fragment was hidden.
        handleData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Later event handlers such as onStartPlayCollectEvent check this adapter for null before
        // using it.
        if (mUserDownAdapter != null) {
            mUserDownAdapter = null;
        }
    }

    /**
     * 更新用户下载列表数据
     */
    public void handleData() {
        try {
            // list1 holds unfinished records in any of the four non-completed states, list holds
            // completed ones, both filtered by the current user ID and the UserDown type.
            List<DownProgramInfo> list1 = DownProgramInfoDaoUtil.getInstance().
                    q_mid_type_EqStatus_asc_ctime(UserInfoUtil.getMID(),
                            DownProgramType.UserDown.getType(),
                            "downloading", "pending", "pause", "stop");
            List<DownProgramInfo> list = DownProgramInfoDaoUtil.getInstance().
                    q_mainId_typeId_eqStatus_desc_ctime(UserInfoUtil.getMID(),
                            DownProgramType.UserDown.getType(),
                            "completed");
            // With nothing in either list both adapters are cleared and only rclvMyDown stays
            // visible, because it hosts the empty view; the empty view shows a refresh button only
            // when offline.
            if (ListUtils.isEmpty(list1) && ListUtils.isEmpty(list)) {
                mUserDownAdapter.setNewData(new ArrayList<>());
                mUserDownAdapter.notifyDataSetChanged();
                mUserDowningAdapter.setNewData(new ArrayList<>());
                mUserDowningAdapter.notifyDataSetChanged();
                mBinding.clDowning.setVisibility(View.GONE);
                mBinding.rclvDowning.setVisibility(View.GONE);
                mBinding.clUser.setVisibility(View.GONE);
                mBinding.rclvMyDown.setVisibility(View.VISIBLE);
                if (!NetWorkUtils.isConnected()) {
                    Log4j4Lava.d(TAG, "handleData 无数据，网络异常");
                    mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
                    mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str);
                    mEmptyBinding.tvRefresh.setVisibility(View.VISIBLE);
                    mUserDownAdapter.setEmptyView(mEmptyBinding.getRoot());
                } else {
                    Log4j4Lava.d(TAG, "handleData 无数据");
                    mEmptyBinding.tvRefresh.setVisibility(View.GONE);
                    mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
                    mEmptyBinding.tvEmptyTitle.setText("还没有下载完成的歌单");
                    mUserDownAdapter.setEmptyView(mEmptyBinding.getRoot());
                }
                // The height is reset to 0 and reported before returning, so measer is not run in
                // this case.
                height = 0;
                reSetVpHeight();
                return;
            }
            Log4j4Lava.d(TAG, "handleData userDownList=" + list1.size() + ",list=" + list.size());
            try {
                // An empty result is replaced by a new list so the adapter never gets null, and
                // the unfinished section is hidden.
                if (ListUtils.isEmpty(list1)) {
                    list1 = new ArrayList<>();
                    mBinding.clDowning.setVisibility(View.GONE);
                    mBinding.rclvDowning.setVisibility(View.GONE);
                } else {
                    mBinding.rclvDowning.setVisibility(View.VISIBLE);
                    mBinding.clDowning.setVisibility(View.VISIBLE);
                }
                // This inner try keeps a failure in the unfinished list from stopping the
                // completed list update below.
                mUserDowningAdapter.setNewData(list1);
                mUserDowningAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }

            if (ListUtils.isEmpty(list)) {
                list = new ArrayList<>();
                mBinding.clUser.setVisibility(View.GONE);
                mBinding.rclvMyDown.setVisibility(View.GONE);
            } else {
                // Each completed program adds getTotalMusicSize() times 3; for sizes 10 and 5 the
                // total is 30 + 15 = 45, which fills the songlist_mom_size format string.
                int totalSize=0;
                for(DownProgramInfo downProgramInfo:list){
                    totalSize+=downProgramInfo.getTotalMusicSize()*3;
                }
                mBinding.clUser.setVisibility(View.VISIBLE);
                mBinding.rclvMyDown.setVisibility(View.VISIBLE);
                mBinding.tvDownSize01.setText(String.format(LavaApplication.getContext().getResources()
                        .getString(R.string.songlist_mom_size),totalSize));
            }

            // Both adapters are updated before measer so it reads the new item counts.
            mUserDownAdapter.setNewData(list);
            mUserDownAdapter.notifyDataSetChanged();
            measer();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * 用户下载列表同步完成，WiFi下开始下载第一个任务
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlanDownMessage(SyncUserDownProgramMsg msg) {
        Log4j4Lava.i(TAG, "同步用户下载列表  完成  SyncUserDownProgramMsg");
        // The reload comes first so the unfinished adapter holds the current database records
        // before its first item is picked.
        handleData();
        if (NetWorkUtils.isWifiConnected()) {
            if (mUserDowningAdapter != null && mUserDowningAdapter.getData() != null && mUserDowningAdapter.getData().size() != 0) {
                // On Wi-Fi the first unfinished item starts directly, without the traffic dialog
                // and whatever its current state; on other networks nothing starts.
                startItemDownload(mUserDowningAdapter.getData().get(0), mUserDowningAdapter, 0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // tv_refresh is the empty view's button; it only reloads local data and does not fetch
        // from the server.
        if (view.getId() == R.id.tv_refresh) {
            handleData();
        }
    }

    /**
     * 播放类型变化时更新列表的播放状态
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPlayCollectEvent(PlayTypeMsg msg) {
        try {
            if (mBinding == null) return;
            if (mUserDownAdapter == null) return;
            // For the LocalPlayList type the playing program ID is read from the media
            // controller's extras and marked in the completed list; any other type clears that
            // mark. If the controller or its extras are null nothing changes.
            if (msg.getType().equals(PlayType.LocalPlayList.name())) {
                MediaControllerCompat mediaControllerCompat = PlayingUtil.INSTANCE.getMediaControllerCompat(getActivity());
                if (mediaControllerCompat != null && mediaControllerCompat.getExtras() != null) {
                    mUserDownAdapter.notifyPlay(mediaControllerCompat.getExtras().getString("args_program_id"));
                }
            } else {
                mUserDownAdapter.notifyStop();
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserDownMessage(DownProgramTaskMessage message) {
        // Any download task message reloads both lists from the database, so progress and state
        // changes appear.
        handleData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDownWhatMessage(DownWhatMessage message) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkStateChanged(NetMessage message) {
        // Message ID "2" reloads the lists; IDs "0", "3", "4" and "5" stop all user downloads; any
        // other ID is ignored.
        if (message.getMessageId().equals("2")) {
            handleData();
        } else if (message.getMessageId().equals("5")
                || message.getMessageId().equals("4")
                || message.getMessageId().equals("3") ||
                message.getMessageId().equals("0")) {
            stopAllUserDown();
        }
    }

    /**
     * 暂停全部任务，并将未完成的用户下载标记为停止
     */
    private void stopAllUserDown() {
        // Tasks are paused first, then every unfinished record, including ones already stopped, is
        // saved as "stop", so the user must resume each by tap or through the download-all path.
        UserTaskDownload.getInstance().pauseAll();
        List<DownProgramInfo> list = DownProgramInfoDaoUtil.getInstance().q_mid_type_EqStatus(
                UserInfoUtil.getMID(), DownProgramType.UserDown.getType(),
                "downloading", "pending", "pause", "stop");

        // With no unfinished records the views are left unchanged; otherwise the unfinished header
        // is shown and the adapter gets the updated records.
        if (!ListUtils.isEmpty(list)) {
            for (DownProgramInfo downProgramInfo : list) {
                downProgramInfo.setDownState("stop");
                DownProgramInfoDaoUtil.getInstance().updateItem(downProgramInfo);
            }
            mBinding.clDowning.setVisibility(View.VISIBLE);
            mUserDowningAdapter.setNewData(list);
            mUserDowningAdapter.notifyDataSetChanged();
        }

    }

    public void measer(){
        // Each completed row counts 98 and each unfinished row 108, each non-empty list adds 25,
        // and 170 is always added; the sum is converted from dp to pixels. With 2 completed and 1
        // unfinished: 196 + 25 + 108 + 25 + 170 = 524 dp.
        int heightCollect= 98*(mUserDownAdapter!=null&&mUserDownAdapter.getData().size()!=0?mUserDownAdapter.getData().size():0);
        if(mUserDownAdapter!=null&&mUserDownAdapter.getData().size()!=0) heightCollect+=25;
        int heightDowning= 108*(mUserDowningAdapter!=null&&mUserDowningAdapter.getData().size()!=0?mUserDowningAdapter.getData().size():0);
        if(mUserDowningAdapter!=null&&mUserDowningAdapter.getData().size()!=0) heightDowning+=25;
        // The result is stored in height so reSetVpHeight can report it to the host.
        height= VsTextImageUtil.dimendp2px(getContext(),heightCollect+heightDowning+170);
        reSetVpHeight();
    }
}
