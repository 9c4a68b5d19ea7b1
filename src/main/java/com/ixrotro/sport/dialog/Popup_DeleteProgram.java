/*
 * Shows a bottom-sheet confirmation for one of three deletions, chosen by the constructor used:
 * unsubscribing a collected program from folder dir_id, deleting a whole collection folder, or
 * deleting a downloaded program. Each constructor stores its one target, builds the shared dialog
 * builder, then fills the name, count and cover for that case. showAsDropDown must be called to
 * display the dialog. onClick picks the action by which target field is non-null. The collection
 * actions close the dialog and post a "folder_refresh" CollectOperateMessage on success. The
 * download action updates the local download record and task, and reports through the optional
 * iOnClick callback.
 */
package com.ixrotro.sport.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.PopDeleteProgramBinding;
import com.ixrotro.sport.message.CollectOperateMessage;
import com.ixrotro.sport.message.DownProgramTaskMessage;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.ProgramInfoDB;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.download.UserTaskDownload;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.CollectAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;

public class Popup_DeleteProgram implements View.OnClickListener {

    /**
     * Host activity that owns the dialog built in initBasePopupWindow.
     */
    private Activity activit;
    private PopDeleteProgramBinding mBinding;
    private iOnClick ionClick;
    private SYDialog.Builder builder;
    private SYDialog syDialog;
    /**
     * Only one of programBean, mFolderBean and downProgramInfo is set per instance; the other two
     * stay null, and both the view setup and onClick depend on that to choose the case.
     */
    private CollectProgramBean programBean;
    private DownProgramInfo downProgramInfo;
    private CollectFolderBean mFolderBean;
    /**
     * Only set by the program constructor; it is the folder id sent together with the program id
     * in unsubscribeProgram.
     */
    private String dir_id;

    public Popup_DeleteProgram(Activity activity, CollectProgramBean collectProgramBean, String dir_id) {
        this.activit = activity;
        this.programBean = collectProgramBean;
        this.dir_id = dir_id;
        initBasePopupWindow();
        initProgramView();
    }

    public Popup_DeleteProgram(Activity activity, CollectFolderBean folderBean) {
        this.activit = activity;
        this.mFolderBean = folderBean;
        initBasePopupWindow();
        initFolderView();
    }

    public Popup_DeleteProgram(Activity activit, DownProgramInfo downProgramInfo) {
        this.activit = activit;
        this.downProgramInfo = downProgramInfo;
        initBasePopupWindow();
        initDownInfoView();
    }

    /**
     * Called by every constructor before the case-specific view setup, because those methods write
     * into mBinding. Only the builder is prepared here; nothing is shown until showAsDropDown.
     */
    private void initBasePopupWindow() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.pop_delete_program, null, false);
        // Binds this object as the layout's popwindow variable, which is the object that also
        // handles the tv_cancle and tv_delete ids in onClick.
        mBinding.setPopwindow(this);
        builder = new SYDialog.Builder(activit).setDialogView(mBinding.getRoot())
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWindowBackgroundP(0.5f)
                .setScreenWidthP(1f)
                .setAnimStyle(R.style.BottomToTopAnim)
                .setCancelable(true)
                .setCancelableOutSide(true).setGravity(Gravity.BOTTOM);
    }

    private void initFolderView() {
        // With a null folder the layout keeps its default texts and image.
        if (mFolderBean == null) {
            return;
        }
        mBinding.tvTitle.setText("删除收藏夹");
        mBinding.tvProgramName.setText(mFolderBean.getFavorites_folder_name());
        // The count is the size of the folder's program id list; a folder holding three ids
        // formats 3 into the program_num string.
        mBinding.tvProgramSongNum.setText(String.format(ResUtils.getStringFromRes(R.string.program_num), mFolderBean.getProgram_id().size()));
        ImageLoader.loadImageWithView(LavaApplication.getContext(), mFolderBean.getFirstPiclist(), mBinding.ivProgramCover, R.drawable.default_card_bg_color);
    }

    private void initProgramView() {
        if (programBean == null) {
            return;
        }
        // Only the program case relabels the title and both buttons; the folder and download cases
        // keep the layout's button texts.
        mBinding.tvTitle.setText(ResUtils.getStringFromRes(R.string.cancle_collect));
        mBinding.tvCancle.setText(ResUtils.getStringFromRes(R.string.back));
        mBinding.tvDelete.setText(ResUtils.getStringFromRes(R.string.ok));
        mBinding.tvProgramName.setText(programBean.getProgram_name());
        mBinding.tvProgramSongNum.setText(String.format(ResUtils.getStringFromRes(R.string.song_num), programBean.getSong_num()));
        ImageLoader.loadImageWithView(LavaApplication.getContext(), programBean.getPicsrc(), mBinding.ivProgramCover, R.drawable.default_card_bg_color);
    }

    private void initDownInfoView() {
        if (downProgramInfo == null) {
            return;
        }
        // The download record carries only a program id, so the name, song count and cover come
        // from the stored program JSON. If there is no stored row, or the JSON does not parse, the
        // layout defaults stay.
        ProgramInfoDB programInfoDB = ProgramInfoDBDaoUtil.getInstance().queryItem_PId(downProgramInfo.getProgram_id());
        if (programInfoDB != null) {
            ProgramDetailBean programBean = JsonUtil.fromJson(programInfoDB.getProgram_json(), ProgramDetailBean.class);
            if (programBean != null) {
                mBinding.tvProgramName.setText(programBean.getProgram_name());
                mBinding.tvProgramSongNum.setText(String.format(ResUtils.getStringFromRes(R.string.song_num), programBean.getSong_num()));
                ImageLoader.loadImageWithView(LavaApplication.getContext(), programBean.getPicsrc(), mBinding.ivProgramCover, R.drawable.default_card_bg_color);
            }
        }
    }

    /**
     * Keeps the shown dialog so closePopupWindow can dismiss it; before this call syDialog is null
     * and closing does nothing.
     */
    public void showAsDropDown() {
        syDialog = builder.show();
    }

    public void closePopupWindow() {
        // The visibility check skips dismissing a dialog that was never shown or is already
        // closed.
        if (syDialog != null && syDialog.isVisible()) {
            syDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Any exception from the dispatch is logged and swallowed, so the dialog stays open.
        try {
            switch (view.getId()) {
                case R.id.tv_cancle:
                    closePopupWindow();
                    break;
                case R.id.tv_delete:
                    // The two collection actions require a network connection: offline they show a
                    // toast and return, leaving the dialog open. The download case has no check
                    // here because deleteProgramsToList handles the offline case itself.
                    if (programBean != null) {
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                            return;
                        }
                        unsubscribeProgram();
                    } else if (mFolderBean != null) {
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                            return;
                        }
                        deleteCollection();
                    } else if (downProgramInfo != null) {
                        deleteProgramsToList();
                    }
                    break;
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    private void deleteProgramsToList() {
        // Offline, the deletion is purely local: the record is marked "delete" and saved, the
        // change is broadcast, the download task is removed, the callback is told, and the dialog
        // closes. No server request is made.
        if (!NetWorkUtils.isConnected()) {
            downProgramInfo.setDownState("delete");
            DownProgramInfoDaoUtil.getInstance().updateItem(downProgramInfo);
            EventBus.getDefault().post(new DownProgramTaskMessage().setMessageId("delete").putData(downProgramInfo));
            UserTaskDownload.getInstance().deleteDownTask(downProgramInfo);
            if (ionClick != null) {
                ionClick.deleteDownData();
            }
            closePopupWindow();
            return;
        }
        // Online, the record is marked and broadcast before the request, so listeners see the
        // deletion whatever the server answers.
        downProgramInfo.setDownState("delete");
        DownProgramInfoDaoUtil.getInstance().updateItem(downProgramInfo);
        EventBus.getDefault().post(new DownProgramTaskMessage().setMessageId("delete").putData(downProgramInfo));
        ProgramAccess.deleteProgramsToList(downProgramInfo.getProgram_id()).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                UserTaskDownload.getInstance().deleteDownTask(downProgramInfo);
                // On success the database row for the current user, this program id and the
                // UserDown type is removed, rather than kept in the "delete" state.
                DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(UserInfoUtil.getMID(), downProgramInfo.getProgram_id(), DownProgramType.UserDown.getType());
                closePopupWindow();
                if (ionClick != null) {
                    ionClick.deleteDownData();
                }
                ToastUtils.getInstance().showShortToast("删除成功", ToastType.Success);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the local result matches the offline path: the task is removed and
                // the row stays saved in the "delete" state.
                UserTaskDownload.getInstance().deleteDownTask(downProgramInfo);
                downProgramInfo.setDownState("delete");
                DownProgramInfoDaoUtil.getInstance().updateItem(downProgramInfo);
                closePopupWindow();
                if (ionClick != null) {
                    ionClick.deleteDownData();
                }
            }
        });
    }

    private void deleteCollection() {
        // The folder id is converted to a String for the request.
        CollectAccess.deleteCollection(String.valueOf(mFolderBean.getFavorites_folder_id())).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String string) {
                super.onNext(string);
                ToastUtils.getInstance().showShortToast("删除成功", ToastType.Success);
                closePopupWindow();
                // "folder_refresh" is the flag that Popup_DeleteProgramFromFolder reacts to by
                // refetching its folder list.
                EventBus.getDefault().post(new CollectOperateMessage().putData("folder_refresh"));
            }

            @Override
            public void onError(Throwable e) {
                // Passes the endpoint path and a true flag to ApiSubscribe's error handling, then
                // closes the dialog whether or not the request succeeded.
                super.onError(e, "/client/User/deleteCollection", true);
                closePopupWindow();
            }
        });
    }

    private void unsubscribeProgram() {
        CollectAccess.unsubscribeProgram(dir_id, programBean.getProgram_id()).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String string) {
                super.onNext(string);
                // The success toast shows the string returned by the server rather than a fixed
                // text.
                ToastUtils.getInstance().showShortToast(string, ToastType.Success);
                closePopupWindow();
                EventBus.getDefault().post(new CollectOperateMessage().putData("folder_refresh"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/User/unsubscribeProgram", true);
                closePopupWindow();
            }
        });
    }

    /**
     * Host callback; this class invokes only deleteDownData, once after each download-deletion
     * path.
     */
    public interface iOnClick {
        void cancle();

        void deleteDownData();
    }

    /**
     * Optional: every call through ionClick is null-checked, so it must be set before the delete
     * button is tapped to receive deleteDownData.
     */
    public void setIonClick(iOnClick ic) {
        this.ionClick = ic;
    }

}
