/*
 * Shows a bottom-sheet dialog listing the user's collect folders for one program and lets the user
 * add the program to a folder or take it out. The constructor builds the sheet and its adapter,
 * requests the folder list and registers on EventBus. handleList puts a create-folder placeholder
 * first, marks the folders that already hold the program, rebuilds the shared
 * Constants.program_to_folder map and broadcasts the change. Tapping a folder toggles membership
 * through CollectAccess, and tapping the placeholder opens Popup_CreateCollectFolder, whose
 * "folder_refresh" messages make this sheet reload its list. Bus registration is dropped whenever
 * the sheet is dismissed and restored by showAsDropDown.
 */
package com.ixrotro.sport.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.adapter.search.CollectFolderAdapter;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.LayoutEmptyViewBinding;
import com.ixrotro.sport.databinding.PopCollectProgramToFolderBinding;
import com.ixrotro.sport.message.CollectFolderChangeMessage;
import com.ixrotro.sport.message.CollectOperateMessage;
import com.ixrotro.sport.widget.LavaDialog;
import com.ixrotro.sport.widget.LavaLinearLayoutManager;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.CollectAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Popup_CollectProgramToFolder implements View.OnClickListener {
    /**
     * Id of the program being filed. handleList matches it against each folder's program ids, and
     * every subscribe and unsubscribe request sends it.
     */
    private String program_id;
    private View parent;
    private Activity activit;

    private String dir_id;

    /**
     * Null until showAsDropDown runs; each later show replaces it with the new dialog.
     */
    private SYDialog syDialog;

    private PopCollectProgramToFolderBinding mBinding;

    CollectFolderAdapter mCollectFolderAdapter;

    private Popup_CreateCollectFolder creat_folder_pop;

    /**
     * Built once in initBasePopupWindow and reused by every showAsDropDown, so the same view and
     * adapter are shown each time.
     */
    private SYDialog.Builder builder;
    ProgramDetailBean programDetailBean;
    /**
     * Not called here; it is handed to each create-folder popup built by showCollectFolderPop.
     */
    Popup_CreateCollectFolder.DissmissListener dissmissListener;

    /**
     * Empty view the adapter shows while it has no rows. Its text starts as loading and becomes
     * load failure if the request fails.
     */
    private LayoutEmptyViewBinding mEmptyViewBinding;

    /**
     * initBasePopupWindow must run before getCollectFolderInfo, because the response handlers use
     * mCollectFolderAdapter and mEmptyViewBinding. Registering here means a folder_refresh posted
     * before the first show is still handled.
     */
    public Popup_CollectProgramToFolder(Activity activity,ProgramDetailBean detailBean) {
        this.activit = activity;
        this.program_id = detailBean.getProgram_id();
        this.programDetailBean = detailBean;

        initBasePopupWindow();
        getCollectFolderInfo();
        EventBus.getDefault().register(this);
    }

    /**
     * On failure a warning toast appears and the empty view reports load failure. Rows already in
     * the adapter stay as they were.
     */
    private void getCollectFolderInfo(){
        ProgramAccess.getCollectionMerchant(false).subscribe(new ApiSubscribe<ArrayList<CollectFolderBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/User/getCollectionMerchant", false);
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.Warn);
                mEmptyViewBinding.tvEmptyMsg.setText(R.string.load_failure);
            }

            @Override
            public void onNext(ArrayList<CollectFolderBean> list) {
                super.onNext(list);
                handleList(list);
            }
        });
    }
    /**
     * Example: the server returns folder A with program ids [p1, p2] and folder B with none, and
     * program_id is p2. The rows become [placeholder, A selected, B], and the map gets p1 to A and
     * p2 to A. The server beans are modified in place.
     */
    private void handleList(ArrayList<CollectFolderBean> list){
        ArrayList<CollectFolderBean>nlist = new ArrayList<>();
        // First entry is a placeholder item that opens the "create new folder" popup
        CollectFolderBean addCollectFolderBean = new CollectFolderBean();
        addCollectFolderBean.setFavorites_folder_id("-100");
        addCollectFolderBean.setFavorites_folder_name(ResUtils.getStringFromRes(R.string.create_new_folder));
        nlist.add(addCollectFolderBean);

        // A folder with a null program id list is never marked. The match is an exact element
        // match on the list.
        for(CollectFolderBean collectFolderBean:list){
            if(collectFolderBean.getProgram_id()!=null&&collectFolderBean.getProgram_id().contains(program_id)){
                collectFolderBean.setSelect(true);
            }
        }
        nlist.addAll(list);
        mCollectFolderAdapter.setNewData(nlist);
        mCollectFolderAdapter.notifyDataSetChanged();
        // The map is cleared first so associations removed on the server do not linger. When a
        // program sits in several folders, put overwrites, so the last folder in list order wins.
        Constants.program_to_folder.clear();
        for(CollectFolderBean bean:list){
            if(bean.getProgram_id()==null){
                continue;
            }
            for(String collect_program_id:bean.getProgram_id()){
                Constants.program_to_folder.put(collect_program_id,bean.getFavorites_folder_id());
            }
        }
        // Posted after the map is rebuilt, so receivers read the new mapping.
        EventBus.getDefault().post(new CollectFolderChangeMessage());
    }

    public void setDissmissListener(Popup_CreateCollectFolder.DissmissListener listener){
        this.dissmissListener = listener;
    }

    /**
     * The dismiss listener unregisters from the bus, so a dismissed sheet stops reloading on
     * folder_refresh until it is shown again.
     */
    private void initBasePopupWindow(){
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.pop_collect_program_to_folder, null, false);
        mBinding.setPopwindow(this);
        builder = new SYDialog.Builder(activit).setDialogView(mBinding.getRoot())
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setWindowBackgroundP(0.5f)
                .setScreenWidthP(1.0f)
                .setAnimStyle(R.style.BottomToTopAnim)
                .setCancelable(true)
                .setCancelableOutSide(true)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(() -> {
                    if (EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().unregister(this);
                    }
                });


        // Starts with no data. handleList fills it, and the empty view covers the gap until then.
        mCollectFolderAdapter = new CollectFolderAdapter(null);
        LavaLinearLayoutManager manager = new LavaLinearLayoutManager(LavaApplication.getContext());
        manager.setOrientation(LavaLinearLayoutManager.VERTICAL);
        mBinding.rclvCollectFolder.setLayoutManager(manager);
        mBinding.rclvCollectFolder.setAdapter(mCollectFolderAdapter);
        // Only child-view clicks inside a row reach this listener. Clicks on the row itself are
        // not routed here.
        mCollectFolderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CollectFolderBean collectFolderBean = (CollectFolderBean) adapter.getItem(position);
            // "-100" marks the placeholder item for creating a new folder
            if (TextUtils.equals(collectFolderBean.getFavorites_folder_id(), "-100")) {
                showCollectFolderPop();
            } else {
                handleClick(collectFolderBean,position);
            }
        });

        // The header shows the detail bean's name, song count and cover. The count is formatted
        // into the song_num string resource.
        mBinding.tvProgramName.setText(programDetailBean.getProgram_name());
        mBinding.tvProgramSongNum.setText(String.format(ResUtils.getStringFromRes(R.string.song_num),programDetailBean.getSong_num()));
        ImageLoader.loadImageWithView(LavaApplication.getContext(),programDetailBean.getPicsrc(),mBinding.ivProgramCover,R.drawable.default_card_bg_color);

        mEmptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.layout_empty_view, null, false);
        mEmptyViewBinding.tvEmptyMsg.setText(R.string.loading);
        mCollectFolderAdapter.setEmptyView(mEmptyViewBinding.getRoot());
    }

    /**
     * An offline check comes first. A folder already holding the program asks for confirmation and
     * then unsubscribes. Any other folder subscribes at once. On success the row's select flag
     * flips, programDetailBean's iscollect is set to 1 or 0, only that row is redrawn, and the
     * bean itself is posted on the bus for other listeners.
     */
    private void handleClick(CollectFolderBean selectBean,int position){
        if(!NetWorkUtils.isConnected()){
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err),ToastType.NetFailur);
            return;
        }
        if (selectBean.isSelect()) {
            LavaDialog.getInstance().setActivity(activit)
                    .setTitle(ResUtils.getStringFromRes(R.string.notice))
                    .setMessage(ResUtils.getStringFromRes(R.string.ask_for_uncollect))
                    .setNegativeButton((dialog1, which) -> {
                    }).setPositiveButton((dialog1, which) -> {
                String fold_id = selectBean.getFavorites_folder_id();
                // An empty folder or program id ends the confirm action without a request.
                if (TextUtils.isEmpty(program_id) || TextUtils.isEmpty(fold_id)){
                    return;
                }
                CollectAccess.unsubscribeProgram(fold_id,program_id).subscribe(new ApiSubscribe<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/client/User/unsubscribeProgram", true);

                        // On failure the sheet closes, and listeners still receive the removal
                        // message.
                        EventBus.getDefault().post(new CollectOperateMessage().putData("program_delete_from_folder"));
                        closePopupWindow();
                    }

                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        ToastUtils.getInstance().showShortToast("取消成功",ToastType.Success);
                        EventBus.getDefault().post(new CollectOperateMessage().putData("program_delete_from_folder"));
                        selectBean.setSelect(false);
                        programDetailBean.setIscollect(0);
                        mCollectFolderAdapter.notifyItemChanged(position);
                        EventBus.getDefault().post(programDetailBean);
                    }
                });
            }).show();
        }else {
            // Starts as "", so a folder with no id reaches the warning below instead of the
            // request.
            String folder_id = "";
            if (!TextUtils.isEmpty(selectBean.getFavorites_folder_id())) {
                folder_id = selectBean.getFavorites_folder_id();
            }
            if (TextUtils.isEmpty(folder_id)){
                ToastUtils.getInstance().showShortToast("请选择或创建文件夹",ToastType.Warn);
                return;
            }
            CollectAccess.subscribeProgram(folder_id,program_id).subscribe(new ApiSubscribe<String>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e, "/client/User/subscribeProgram", true);
                    closePopupWindow();
                }

                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    ToastUtils.getInstance().showShortToast(s,ToastType.Success);
                    programDetailBean.setIscollect(1);
                    selectBean.setSelect(true);
                    mCollectFolderAdapter.notifyItemChanged(position);
                    EventBus.getDefault().post(new CollectOperateMessage().putData("collect_program"));
                    EventBus.getDefault().post(programDetailBean);
                }
            });
        }
    }

    /**
     * Registration is restored here because every dismissal unregisters. Each call shows the
     * prebuilt builder again.
     */
    public void showAsDropDown() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        syDialog = builder.show();
    }

    /**
     * Also unregisters, so folder_refresh messages are ignored until the sheet is shown again.
     */
    public void closePopupWindow() {
        // Dismissing does nothing before the sheet is shown or after it is hidden, so repeated
        // calls are harmless.
        if (syDialog != null && syDialog.isVisible()) {
            syDialog.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Bound through setPopwindow(this) in the layout.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clayout:
            case R.id.tv_cancle:
                closePopupWindow();
                break;
            case R.id.tv_create_new_folder:
                showCollectFolderPop();
                break;
            // Subscribes the folder the adapter reports as selected rather than a tapped row, and
            // closes the sheet on success. Unlike handleClick, it does not post programDetailBean.
            case R.id.tv_done:
                if(!NetWorkUtils.isConnected()){
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err),ToastType.NetFailur);
                    return;
                }

                String folder_id = "";
                if (!TextUtils.isEmpty(mCollectFolderAdapter.getSelectFolderId())) {
                    folder_id = mCollectFolderAdapter.getSelectFolderId();
                }
                if (TextUtils.isEmpty(folder_id)){
                    ToastUtils.getInstance().showShortToast("请选择或创建文件夹",ToastType.Warn);
                    return;
                }
                CollectAccess.subscribeProgram(folder_id,program_id).subscribe(new ApiSubscribe<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/client/User/subscribeProgram", true);
                        closePopupWindow();
                    }

                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        ToastUtils.getInstance().showShortToast(s,ToastType.Success);
                        programDetailBean.setIscollect(1);
                        closePopupWindow();
                        EventBus.getDefault().post(new CollectOperateMessage().putData("collect_program"));
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * A fresh create-folder popup is built on each open. It carries program_id, so the program is
     * filed into the folder it creates.
     */
    private void createPopCollectFolder() {
        creat_folder_pop = new Popup_CreateCollectFolder(activit,program_id);
    }

    /**
     * Any exception while building or showing the popup is only logged, and this sheet stays open.
     */
    private void showCollectFolderPop() {
        try {
            createPopCollectFolder();
            if(dissmissListener!=null){
                creat_folder_pop.setDissmissListener(dissmissListener);
            }
            creat_folder_pop.showAsDropDown();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Runs on the main thread because handleList updates the adapter. Messages with other data are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectOpreateMessage(CollectOperateMessage message){
        if(StringUtils.equals((String) message.getData(),"folder_refresh")){
            getCollectFolderInfo();
        }
    }

    public void onBackPress() {
        closePopupWindow();
    }
}
