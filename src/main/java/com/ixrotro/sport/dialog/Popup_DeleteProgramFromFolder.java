/*
 * Shows a bottom dialog for removing one program from one of the collection folders that contain
 * it. Construction fills in the program header, fetches all collection folders, and lists only
 * those whose program id list includes this program. Tapping a folder row toggles its selection,
 * and the done button unsubscribes the program from the folder id the adapter reports as selected.
 * EventBus registration follows the root view's attachment, so a "folder_refresh" message
 * refetches the list while the dialog is on screen. After the request succeeds or fails, a
 * "program_delete_from_folder" message is posted and the dialog closes.
 */
package com.ixrotro.sport.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.adapter.search.CollectProgramFolderAdapter;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.PopCollectProgramToFolderBinding;
import com.ixrotro.sport.message.CollectOperateMessage;
import com.ixrotro.sport.widget.LavaLinearLayoutManager;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.CollectAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Popup_DeleteProgramFromFolder implements View.OnClickListener {

    private Activity activit;
    private PopCollectProgramToFolderBinding mBinding;
    private SYDialog.Builder builder;
    private SYDialog syDialog;
    private View parent;
    private CollectProgramFolderAdapter mCollectFolderAdapter;
    private String program_id;
    private String dir_id;
    private ProgramDetailBean programDetailBean;

    /**
     * programDetailBean must be non-null because its id is read at once. initBasePopupWindow must
     * run before getCollectFolderInfo, since handleList writes into the adapter created there.
     */
    public Popup_DeleteProgramFromFolder(Activity activity, ProgramDetailBean programDetailBean) {
        this.activit = activity;
        this.program_id = programDetailBean.getProgram_id();
        this.programDetailBean = programDetailBean;
        initBasePopupWindow();
        getCollectFolderInfo();
        // Registered so a "folder_refresh" message reloads the folder list until the popup's
        // view leaves the window.
        EventBus.getDefault().register(this);
        // The constructor has already registered, so the attach callback checks isRegistered
        // first; EventBus rejects a second registration of the same subscriber.
        mBinding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(Popup_DeleteProgramFromFolder.this)) {
                    EventBus.getDefault().register(Popup_DeleteProgramFromFolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(Popup_DeleteProgramFromFolder.this);
            }
        });
    }

    private void getCollectFolderInfo() {
        // The folder list is passed to handleList; on error only ApiSubscribe's handling runs,
        // with a false flag, and the list stays as it was.
        ProgramAccess.getCollectionMerchant(false).subscribe(new ApiSubscribe<ArrayList<CollectFolderBean>>() {
            @Override
            public void onNext(ArrayList<CollectFolderBean> collectFolderBeans) {
                super.onNext(collectFolderBeans);
                handleList(collectFolderBeans);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/User/getCollectionMerchant", false);
            }
        });
    }

    private void handleList(ArrayList<CollectFolderBean> collectFolderBeans) {
        // A null or empty response returns early and leaves the adapter's current list unchanged.
        if (collectFolderBeans == null || collectFolderBeans.isEmpty()) {
            return;
        }
        ArrayList<CollectFolderBean> result = new ArrayList<>();
        for (CollectFolderBean folder : collectFolderBeans) {
            // Folders with a null id list are skipped. For example, if folder A holds ["p1","p2"],
            // folder B holds ["p3"], and program_id is "p2", only A is shown.
            if (folder.getProgram_id() != null && folder.getProgram_id().contains(program_id)) {
                result.add(folder);
            }
        }
        // setNewData replaces the whole list, so each refetch rebuilds it from the fresh server
        // beans.
        mCollectFolderAdapter.setNewData(result);
        mCollectFolderAdapter.notifyDataSetChanged();
    }

    private void initBasePopupWindow() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.pop_collect_program_to_folder, null, false);
        mBinding.setPopwindow(this);
        // This dialog reuses the collect-to-folder layout but only removes, so the create-folder
        // entry is hidden.
        mBinding.tvCreateNewFolder.setVisibility(View.GONE);
        builder = new SYDialog.Builder(activit).setDialogView(mBinding.getRoot())
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWindowBackgroundP(0.5f)
                .setScreenWidthP(1f)
                .setAnimStyle(R.style.BottomToTopAnim)
                .setCancelable(true)
                .setCancelableOutSide(true).setGravity(Gravity.BOTTOM);
        // Starts with no data; rows appear only once handleList receives the fetched folders.
        mCollectFolderAdapter = new CollectProgramFolderAdapter(null);
        LavaLinearLayoutManager programLayoutManager = new LavaLinearLayoutManager(LavaApplication.getContext());
        programLayoutManager.setOrientation(LinearLayout.VERTICAL);
        mBinding.rclvCollectFolder.setLayoutManager(programLayoutManager);
        mBinding.rclvCollectFolder.setAdapter(mCollectFolderAdapter);
        mBinding.tvTitle.setText("取消收藏");
        mBinding.tvCollectFolderNotice.setText("已收藏文件夹");
        // A tap flips the tapped folder's select flag, so tapping again deselects it. Several
        // folders can be marked; which id is returned by getSelectFolderId is decided by the
        // adapter.
        mCollectFolderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CollectFolderBean folder = (CollectFolderBean) adapter.getItem(position);
            folder.setSelect(!folder.isSelect());
            mCollectFolderAdapter.notifyDataSetChanged();
        });

        // The header uses the bean passed in, not the fetched folders, so it shows even if the
        // folder fetch fails.
        mBinding.tvProgramName.setText(programDetailBean.getProgram_name());
        mBinding.tvProgramSongNum.setText(String.format(ResUtils.getStringFromRes(R.string.song_num), programDetailBean.getSong_num()));
        ImageLoader.loadImageWithView(LavaApplication.getContext(), programDetailBean.getPicsrc(), mBinding.ivProgramCover, R.drawable.default_card_bg_color);
    }

    public void showAsDropDown() {
        syDialog = builder.show();
    }

    public void closePopupWindow() {
        if (syDialog != null && syDialog.isVisible()) {
            syDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                closePopupWindow();
                break;
            case R.id.tv_done:
                // The network check runs before the selection check, so offline the user gets the
                // network toast even with nothing selected.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                String folderId = mCollectFolderAdapter.getSelectFolderId();
                // A null or empty id means no folder is selected: a warning toast is shown and the
                // dialog stays open.
                if (folderId == null || TextUtils.isEmpty(folderId)) {
                    ToastUtils.getInstance().showShortToast("请选择收藏夹", ToastType.Warn);
                    return;
                }
                handleCancle(folderId);
                break;
        }
    }

    private void handleCancle(String folder_id) {
        // If either id is empty, the method returns silently without a request or a toast, and the
        // dialog stays open.
        if (TextUtils.isEmpty(program_id) || TextUtils.isEmpty(folder_id)) {
            return;
        }
        CollectAccess.unsubscribeProgram(folder_id, program_id).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtils.getInstance().showShortToast("取消成功", ToastType.Success);
                // The same message is posted on success and on error so listeners refresh either
                // way. It is not "folder_refresh", so this popup's own subscriber ignores it.
                EventBus.getDefault().post(new CollectOperateMessage().putData("program_delete_from_folder"));
                closePopupWindow();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/User/unsubscribeProgram", true);
                EventBus.getDefault().post(new CollectOperateMessage().putData("program_delete_from_folder"));
                closePopupWindow();
            }
        });
    }

    /**
     * Runs on the main thread. Only the "folder_refresh" flag triggers a refetch, and the message
     * data must be a String for the cast to succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectOpreateMessage(CollectOperateMessage message) {
        String messageFlag = (String) message.getData();
        if (StringUtils.equals(messageFlag, "folder_refresh")) {
            getCollectFolderInfo();
        }
    }

}
