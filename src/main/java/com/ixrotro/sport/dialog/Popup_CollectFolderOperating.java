/*
 * Builds a bottom-sheet menu of actions for one of three targets: a collected folder, a single
 * collected program inside a folder, or a local download record. Each constructor stores one
 * target and hides the rows that don't apply to it. Taps reach onClick, which closes the sheet and
 * routes to download, rename, delete or folder delete. Downloading first checks the local database
 * for user-download records, then asks for confirmation in a traffic dialog, then adds the ids to
 * the server list and starts the download task. Branches choose their path by which target field
 * is non-null, and closePopupWindow does nothing until showAsDropDown has run.
 */
package com.ixrotro.sport.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.PopCollectFolderOprateBinding;
import com.ixrotro.sport.widget.dialog.PlayTrafficDialog;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.program.ShowVipDialogBug;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.download.UserTaskDownload;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Popup_CollectFolderOperating  implements View.OnClickListener {

    /**
     * Host activity; used to build the dialog and every child popup opened from this menu.
     */
    private Activity activit;
    //创建歌单的pop
    private Popup_CreateCollectFolder creat_folder_pop;
    //歌单信息
    private CollectFolderBean collectFolderBean;
    //收藏歌曲信息
    private CollectProgramBean collectDetailBean;

    /**
     * Set only by the download-record constructor; when non-null, the delete row removes this
     * record instead of uncollecting a program.
     */
    private DownProgramInfo downProgramInfo;
    /**
     * Set only by the single-program constructor and passed on to the delete popup so it knows
     * which folder the program belongs to.
     */
    private String collectFolderId;
    /**
     * The layout gets this object as its popwindow variable, which is how its rows can reach
     * onClick.
     */
    private PopCollectFolderOprateBinding mBinding;
    private View parent;
    /**
     * Configured once in initBasePopupWindow; every showAsDropDown builds a fresh dialog from it.
     */
    private SYDialog.Builder builder;
    /**
     * Stays null until showAsDropDown is called, so closePopupWindow checks for null first.
     */
    private SYDialog syDialog;
    private Popup_DeleteProgram popDelCollectFolder;
    private Popup_DeleteProgram popDelProgram;

    /**
     * Folder target: the rows keep their layout visibility, except that rename and delete-folder
     * are hidden when isSuser is true.
     */
    public Popup_CollectFolderOperating(Activity activity, CollectFolderBean collectFolderBean) {
        this.activit = activity;
        this.collectFolderBean = collectFolderBean;
        initBasePopupWindow();
        try {
            String[] array = new String[collectFolderBean.getProgram_id().size()];
            array = collectFolderBean.getProgram_id().toArray(array);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        if (UserInfoUtil.isSuser()) {
            mBinding.tvRename.setVisibility(View.GONE);
            mBinding.tvDeleteFolder.setVisibility(View.GONE);
        }
    }

    /**
     * Single-program target: the folder-only rows are hidden, and the delete row is relabelled as
     * cancel-collect and shown only when isSuser is false.
     */
    public Popup_CollectFolderOperating(Activity activity, CollectProgramBean bean, String collectFolderId) {
        this.activit = activity;
        this.collectDetailBean = bean;
        this.collectFolderId = collectFolderId;
        initBasePopupWindow();
        mBinding.tvDeleteFolder.setVisibility(View.GONE);
        mBinding.tvRename.setVisibility(View.GONE);
        if (!UserInfoUtil.isSuser()) {
            mBinding.tvDelete.setText(ResUtils.getStringFromRes(R.string.cancle_collect));
            mBinding.tvDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Download-record target: download, rename and folder delete are hidden, so delete is the only
     * action row left visible.
     */
    public Popup_CollectFolderOperating(Activity activity, DownProgramInfo downProgramInfo) {
        this.activit = activity;
        this.downProgramInfo = downProgramInfo;
        initBasePopupWindow();
        mBinding.tvDeleteFolder.setVisibility(View.GONE);
        mBinding.tvDownload.setVisibility(View.GONE);
        mBinding.tvRename.setVisibility(View.GONE);
        mBinding.tvDelete.setVisibility(View.VISIBLE);
    }


    /**
     * Must run before a constructor touches mBinding. The view is inflated with the application
     * context, while the dialog itself is built from the activity.
     */
    private void initBasePopupWindow() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.pop_collect_folder_oprate, null, false);
        mBinding.setPopwindow(this);
        builder = new SYDialog.Builder(activit)
                .setDialogView(mBinding.getRoot())//自定义dialog视图
                .setWidth(-1)
                .setWindowBackgroundP(0.5f)//灰色背景透明度
                .setScreenWidthP(1f)//屏幕宽占比，大于等于1表示全屏
                .setAnimStyle(R.style.BottomToTopAnim)//显示和消失动画
                .setCancelable(true)
                .setCancelableOutSide(true)
                .setGravity(Gravity.BOTTOM);
    }


    /**
     * Despite its name, this shows a full-width dialog anchored at the bottom, and each call
     * replaces syDialog.
     */
    public void showAsDropDown() {
        syDialog = builder.show();
    }

    /**
     * Safe to call repeatedly: it does nothing if the dialog was never shown or is already hidden.
     */
    public void closePopupWindow() {
        if (syDialog != null && syDialog.isVisible()) {
            syDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // Has no break, so it falls through to fl_content and both simply close the sheet.
                case R.id.btn_cancle:

                case R.id.fl_content:
                    closePopupWindow();
                    break;
                case R.id.tv_download:
                    // Connectivity is checked before the VIP gate, so an offline tap only shows
                    // the network toast.
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string
                                .no_net_err), ToastType.NetFailur);
                        return;
                    }
                    // The VIP gate applies only to a single program with vip_level 1; folder
                    // downloads skip it.
                    if (collectDetailBean != null && collectDetailBean.getVip_level() == 1 && !UserInfoUtil.isVip()) {
                        EventBus.getDefault().post(new ShowVipDialogBug());
                        return;
                    }
                    checkNetworkDownload();

                    break;
                case R.id.tv_rename:
                    closePopupWindow();
                    showCollectFolderPop();

                    break;
                // The sheet closes first. A download record takes priority over a collected
                // program, and a folder-only instance does nothing on this row.
                case R.id.tv_delete:
                    closePopupWindow();

                    if (downProgramInfo != null) {
                        deleteUserDownData();
                        return;
                    }

                    if (collectDetailBean != null) {
                        showDeleteProgramPop(collectDetailBean);
                    }

                    break;
                case R.id.tv_delete_folder:
                    closePopupWindow();
                    showDelCollectFolderPop(collectFolderBean);
                    break;
            }
        } catch (Exception e) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string
                    .unknow_error), ToastType.Warn);
        }
    }


    /**
     * 检查当前网络,和网络下载情况
     */
    private void checkNetworkDownload() {
        // For a folder, at least one id must lack a user-download record. For example, with ids A
        // and B where only A is stored, B sets isNeedDownload and the flow continues.
        if (collectFolderBean != null) {
            if (ListUtils.isEmpty(collectFolderBean.getProgram_id())) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_program_download), ToastType.Warn);
                closePopupWindow();
                return;
            }

            boolean isNeedDownload = false;
            for (String program_id : collectFolderBean.getProgram_id()) {
                DownProgramInfo downProgramInfo = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(),
                        program_id, DownProgramType.UserDown.getType());
                if (downProgramInfo == null) {
                    isNeedDownload = true;
                    break;
                }
            }
            if (!isNeedDownload) {
                ToastUtils.getInstance().showShortToast("歌单已经下载", ToastType.Warn);
                closePopupWindow();
                return;
            }
        } else if (collectDetailBean != null) {
            DownProgramInfo downProgramInfo = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(),
                    collectDetailBean.getProgram_id(), DownProgramType.UserDown.getType());
            if (downProgramInfo != null) {
                ToastUtils.getInstance().showShortToast("歌单已经下载", ToastType.Warn);
                closePopupWindow();
                return;
            }
        }
        // Only the first callback does work; it repeats the same folder-then-program priority. The
        // other two callbacks return null and do nothing.
        PlayTrafficDialog.create(activit,4,2,() -> {
            if (collectFolderBean != null) {
                addProgramListToList();
            } else if (collectDetailBean != null) {
                addProgramToList();
            }
            return null;
        },()->{
            return null;
        },
                ()->{
                    return null;
                });

    }

    /**
     * 添加节目列表到下载列表
     */
    private void addProgramListToList() {
        // Repeats the scan at confirmation time; if every id now has a record, it stops with a
        // toast.
        boolean isNeedDownload = false;
        for (String program_id : collectFolderBean.getProgram_id()) {
            DownProgramInfo downProgramInfo = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(),
                    program_id, DownProgramType.UserDown.getType());
            if (downProgramInfo == null) {
                isNeedDownload = true;
                break;
            }
        }
        if (!isNeedDownload) {
            ToastUtils.getInstance().showShortToast("歌单已加入下载列表", ToastType.Warn);
            closePopupWindow();
            return;
        }
        // Joins the ids with a trailing comma, so the list a, b becomes "a,b,".
        StringBuilder builder = new StringBuilder();
        for (String program_id : collectFolderBean.getProgram_id()) {
            builder.append(program_id);
            builder.append(",");
        }
        // The request is asynchronous, and the sheet is closed below without waiting for the
        // response.
        ProgramAccess.addProgramsToList(builder.toString()).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // On success, the whole folder list is handed to the download task, including ids
                // that already have records.
                startUserDownload(collectFolderBean.getProgram_id());
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the error is logged with the endpoint path, a failure toast is shown
                // and nothing is downloaded.
                super.onError(e, "/client/Program/addProgramsToList", false);
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string
                        .add_program_tolist_failure), ToastType.Warn);
            }
        });
        closePopupWindow();

    }

    /**
     * 开始下载
     */
    private void startUserDownload(List<String> program_id) {

        // Shows the success toast, then passes the folder's full id list to the download task.
        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string
                .add_program_tolist_success), ToastType.Success);
        UserTaskDownload.getInstance().statDownload(collectFolderBean.getProgram_id());
    }


    /**
     * Reached from the traffic-dialog callback, so connectivity is checked again here.
     */
    private void addProgramToList() {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string
                    .no_net_err), ToastType.NetFailur);
            return;
        }
        DownProgramInfo downProgramInfo = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(),
                collectDetailBean.getProgram_id(), DownProgramType.UserDown.getType());
        if (downProgramInfo != null) {
            ToastUtils.getInstance().showShortToast("歌单已加入下载列表", ToastType.Warn);
            closePopupWindow();
            return;
        }
        // The single id is sent as is, without a trailing comma.
        ProgramAccess.addProgramsToList(collectDetailBean.getProgram_id()).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string
                        .add_program_tolist_success), ToastType.Success);
                UserTaskDownload.getInstance().statDownload(collectDetailBean.getProgram_id());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/Program/addProgramsToList", false);
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string
                        .add_program_tolist_failure), ToastType.Warn);
            }
        });
        closePopupWindow();

    }

    /**
     * Offline, the local record is only flagged "delete" and saved. Online, it is deleted on the
     * server, and on success the local row is removed by member id, program id and user-download
     * type; on failure it falls back to the same "delete" flag.
     */
    private void deleteUserDownData() {
        if (this.downProgramInfo != null) {
            if (!NetWorkUtils.isConnected()) {
                this.downProgramInfo.setDownState("delete");
                DownProgramInfoDaoUtil.getInstance().updateItem(this.downProgramInfo);
            } else {
                ProgramAccess.deleteProgramsToList(this.downProgramInfo.getProgram_id()).subscribe(new ApiSubscribe<Object>() {

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(UserInfoUtil.getMID(), Popup_CollectFolderOperating.this.downProgramInfo.getProgram_id(),
                                DownProgramType.UserDown.getType());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Popup_CollectFolderOperating.this.downProgramInfo.setDownState("delete");
                        DownProgramInfoDaoUtil.getInstance().updateItem(Popup_CollectFolderOperating.this.downProgramInfo);
                    }
                });
            }
        }

    }

    /***
     * 删除歌单
     */
    private void showDelCollectFolderPop(CollectFolderBean collectFolderBean) {
        // Kept in a field; the delete popup handles its own confirmation and request.
        popDelCollectFolder = new Popup_DeleteProgram(activit, collectFolderBean);
        popDelCollectFolder.showAsDropDown();
    }

    /***
     * 删除收藏的节目
     */
    private void showDeleteProgramPop(CollectProgramBean bean) {
        popDelProgram = new Popup_DeleteProgram(activit, bean, collectFolderId);
        popDelProgram.showAsDropDown();
    }


    /**
     * 创建歌单
     */
    private void createPopCollectFolder() {
        // Needs collectFolderBean; only the folder constructor sets it, and only that constructor
        // can leave the rename row visible.
        creat_folder_pop = new Popup_CreateCollectFolder(activit,
                String.valueOf(collectFolderBean.getFavorites_folder_id()),
                collectFolderBean.getFavorites_folder_name());
    }

    /**
     * 重命名歌单
     */
    private void showCollectFolderPop() {
        // Any failure while building or showing the rename popup is only logged, with no toast.
        try {
            createPopCollectFolder();
            creat_folder_pop.showAsDropDown();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Back presses only close the sheet; no action is triggered.
     */
    public void onBackPress() {
        closePopupWindow();
    }
}
