/*
 * Shows a bottom-sheet dialog with a name field that either creates a new collect folder or
 * renames an existing one. The constructor used decides the mode. The three-argument form sets
 * dir_id and folder_name for a rename. The program form makes a newly created folder also receive
 * that program through collecionFloder. Each successful save posts a "folder_refresh"
 * CollectOperateMessage, which the folder list sheet listens for. The instance registers on
 * EventBus to hide the keyboard on a home-key message, and unregisters when the dialog is
 * dismissed or closed.
 */
package com.ixrotro.sport.dialog;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.PopCreateCollectFolderBinding;
import com.ixrotro.sport.message.CollectOperateMessage;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.app.OnKeyClick;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.dialog.IDialog;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.CollectAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.utils.KeyboardChangeListener;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.status.SinglerClickUntils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class Popup_CreateCollectFolder implements View.OnClickListener,TextWatcher{
    DissmissListener dissmissListener;

    private PopCreateCollectFolderBinding mBinding;

    private Activity activit;

    private String program_id;

    /**
     * Set only by the three-argument constructor. A non-empty dir_id turns save into a rename, and
     * folder_name prefills the field.
     */
    private String dir_id,folder_name;

    ObjectAnimator mObjectAnimator;
    PopupWindow createPop;

    boolean isShowSoftKey;

    /**
     * Null until showAsDropDown. closePopupWindow skips hiding the keyboard and dismissing while
     * it is null.
     */
    SYDialog sydialog;

    private KeyboardChangeListener mKeyboardChangeListener;
    SYDialog.Builder sydialogBuilder;

    /**
     * Replaces the dismiss listener set in initBasePopupWindow, so the replacement has to call
     * unregisterBus as well. Popup_CollectProgramToFolder calls this before showAsDropDown.
     */
    public void setDissmissListener(DissmissListener listener){
        this.dissmissListener = listener;
        sydialogBuilder.setOnDismissListener(new IDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                unregisterBus();
                listener.onDissmiss();
            }
        });
    }

    /**
     * The check lets this run on every dismissal, including after closePopupWindow has already
     * unregistered.
     */
    private void unregisterBus(){
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * All three constructors end in initBasePopupWindow. They differ only in which of program_id,
     * dir_id and folder_name they set.
     */
    public Popup_CreateCollectFolder(Activity activity) {
        this.activit = activity;
        initBasePopupWindow();
    }

    public Popup_CreateCollectFolder(Activity activity,String program_id) {
        this.activit = activity;
        this.program_id = program_id;
        initBasePopupWindow();
    }

    public Popup_CreateCollectFolder(Activity activity,String dir_id,String folder_name){
        this.activit = activity;
        this.dir_id = dir_id;
        this.folder_name = folder_name;
        initBasePopupWindow();
    }

    private void initBasePopupWindow(){
        // Registered for every instance; it unregisters whenever the dialog is dismissed.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.pop_create_collect_folder, null, false);
        mBinding.setPopwindow(this);
        // Focus is taken before showing, so the keyboard toggled in showAsDropDown targets the
        // name field.
        mBinding.edtFolderName.requestFocus();
        mBinding.edtFolderName.addTextChangedListener(this);
        sydialogBuilder = new SYDialog.Builder(activit).setDialogView(mBinding.getRoot())
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimUp)
                .setCancelable(true)
                .setCancelableOutSide(false)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog iDialog, View view, int layoutRes) {
                        // The cancel button of the built view is routed to onClick, which closes
                        // the dialog.
                        View tv = view.findViewById(R.id.btn_cancle);
                        tv.setOnClickListener(Popup_CreateCollectFolder.this);
                    }
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM);
        sydialogBuilder.setOnDismissListener(new IDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                unregisterBus();
            }
        });
        // Any key event reaching the root view dismisses the dialog and is consumed. The view is
        // only on screen after showAsDropDown has set sydialog.
        mBinding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                sydialog.dismiss();
                return true;
            }
        });
    }

    /**
     * closePopupWindow also calls this directly, so the keyboard is hidden before the dialog goes
     * away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMsg(OnKeyClick onKeyClick) {
        if (TextUtils.equals((String) onKeyClick.getData(), "home_key_click")) {
            if (mBinding != null) {
                InputMethodManager imm = (InputMethodManager) activit.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mBinding.edtFolderName.getWindowToken(), 0);
            }
        }
    }

    /**
     * The field is cleared when no folder_name is set, because the binding is reused across shows.
     * The cursor is put at the end of any prefilled name. Registration is restored because
     * dismissal unregisters.
     */
    @SuppressLint("ObjectAnimatorBinding")
    public void showAsDropDown() {
        if(!TextUtils.isEmpty(folder_name)){
            mBinding.edtFolderName.setText(folder_name);
        }else {
            mBinding.edtFolderName.setText("");
        }
        KeyboardUtils.toggleSoftInput(mBinding.edtFolderName);
        mBinding.edtFolderName.setSelection(mBinding.edtFolderName.getText().length());
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        sydialog = sydialogBuilder.show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clayout:
            case R.id.btn_cancle:
                closePopupWindow();
                break;
            // singleClick drops rapid repeat taps. The name is trimmed before the checks, so " a "
            // becomes "a" with length 1 and gets the length warning.
            case R.id.btn_save:
                if(!SinglerClickUntils.singleClick()){
                    return;
                }
                if (mBinding != null) {
                    String folder_name = mBinding.edtFolderName.getText().toString().trim();
                    if (TextUtils.isEmpty(folder_name)) {
                        ToastUtils.getInstance().showWarn("请输入收藏夹名称");
                        return;
                    }
                    if(mBinding.edtFolderName.getText().toString().trim().length()<2){
                        ToastUtils.getInstance().showWarn("收藏夹名称为2到30个字以内");
                        return;
                    }
                    if (!TextUtils.isEmpty(folder_name)) {
                        // No folder id means a new folder is created, otherwise the existing one is renamed
                        if (TextUtils.isEmpty(dir_id)) {
                            CollectAccess.addCollection(folder_name).subscribe(new ApiSubscribe<String>() {
                                @Override
                                public void onError(Throwable e) {
                                    if (e instanceof ApiException) {
                                        ApiException apiException = (ApiException) e;
                                        apiException.setErrorMessage(apiException.getErrorMessage());
                                    }
                                    super.onError(e, "/client/User/addCollection", true);
                                }

                                @Override
                                public void onNext(String s) {
                                    // The response string is used as the new folder id.
                                    // collecionFloder must run before closePopupWindow, because
                                    // closing blanks program_id.
                                    super.onNext(s);
                                    EventBus.getDefault().post(new CollectOperateMessage().putData("folder_refresh"));
                                    collecionFloder(s);
                                    ToastUtils.getInstance().showShortToast("创建成功",ToastType.Success);
                                    closePopupWindow();
                                }
                            });
                        } else {
                            CollectAccess.editCollection(dir_id,folder_name).subscribe(new ApiSubscribe<String>() {
                                @Override
                                public void onError(Throwable e) {
                                    if (e instanceof ApiException) {
                                        ApiException apiException = (ApiException) e;
                                        apiException.setErrorMessage(apiException.getErrorMessage());
                                    }
                                    super.onError(e, "/client/User/editCollection", true);
                                }

                                @Override
                                public void onNext(String s) {
                                    super.onNext(s);
                                    ToastUtils.getInstance().showShortToast("修改成功",ToastType.Success);
                                    EventBus.getDefault().post(new CollectOperateMessage().putData("folder_refresh"));
                                    closePopupWindow();
                                }
                            });
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when program_id is empty, for example for rename instances. On success it posts
     * another folder_refresh so the list shows the new folder as holding the program.
     */
    public void collecionFloder(String folder_id){
        if(TextUtils.isEmpty(program_id)){
            return;
        }
        CollectAccess.subscribeProgram(folder_id,program_id).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/User/subscribeProgram", true);
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtils.getInstance().showShortToast(s,ToastType.Success);
                EventBus.getDefault().post(new CollectOperateMessage().putData("folder_refresh"));
            }
        });
    }

    /**
     * Any exception from unregistering is ignored. Clearing program_id stops a reused instance
     * from filing the program again.
     */
    public void closePopupWindow() {
        try {
            EventBus.getDefault().unregister(this);
            program_id = "";
        }catch (Exception e){}

        if(sydialog!=null){
            handleMsg((OnKeyClick) new OnKeyClick().putData("home_key_click"));
            sydialog.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Marks the save button selected once the raw text reaches 2 characters. Spaces are counted
     * here, so two spaces mark it selected even though save trims and rejects them.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s.length()<2){
            mBinding.btnSave.setSelected(false);
        }else {
            mBinding.btnSave.setSelected(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Called from the dismiss listener after bus unregistration, once setDissmissListener has
     * installed it.
     */
    public interface DissmissListener{
        void onDissmiss();
    }
}
