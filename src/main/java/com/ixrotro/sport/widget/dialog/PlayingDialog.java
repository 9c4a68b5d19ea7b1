/*
 * Wraps an AlertDialog around an inflated dialog layout with title, message, image and two
 * buttons, set up through chained setters that each return the same instance. The constructor
 * inflates the layout, wires both buttons, then builds the AlertDialog from the given context, and
 * later setters change the views in that one shared binding. A button tap does nothing unless its
 * listener is set. Otherwise it runs the overridable hook, dismisses, then calls the listener with
 * 0 for cancel or 1 for ok. show() also widens the window to four fifths of the screen width.
 */
package com.ixrotro.sport.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.LayoutDialogDownloadBinding;
import com.ralnozo.core.utils.ScreenUtils;

public abstract class PlayingDialog {
    private LayoutDialogDownloadBinding mBinding;
    private AlertDialog mAlertDialog;
    public DialogInterface.OnClickListener mPositiveButtonListener;
    public DialogInterface.OnClickListener mNegativeButtonListener;
    private Context mContext;
    public PlayingDialog(Context context){
        mContext = context;
        prepare();
    }

    public PlayingDialog prepare() {
        // The layout is inflated from the application context with no parent, so its root has no
        // parent until setView hands it to the dialog.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_dialog_download, null, false);
        mBinding.tvCancle.setOnClickListener(view -> {
            if (null != mNegativeButtonListener) {
                onTvCancelClickEvent();
                dismiss();
                // dismiss() keeps mAlertDialog set, so the listener receives the dialog that was
                // just dismissed.
                mNegativeButtonListener.onClick(mAlertDialog, 0);
            }
        });
        mBinding.tvOk.setOnClickListener(view -> {
            if (null != mPositiveButtonListener) {
                onTvOkClickEvent();
                dismiss();
                mPositiveButtonListener.onClick(mAlertDialog, 1);
            }
        });

        // This must run after inflation because setActivity reads mBinding to attach its root
        // view.
        setActivity(mContext);
        return this;
    }

    /**
     * Each call builds a new AlertDialog, so settings made on an earlier one, such as
     * setNotCancel, are lost. The root view is detached first because Android throws when a view
     * that already has a parent is added again.
     */
    public PlayingDialog setActivity(Context activity) {
        mAlertDialog = new AlertDialog.Builder(activity).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        if (mBinding.getRoot().getParent() instanceof ViewGroup) {
            ((ViewGroup) mBinding.getRoot().getParent()).removeView(mBinding.getRoot());
        }
        mAlertDialog.setView(mBinding.getRoot());
        return this;
    }

    public PlayingDialog setTitle(String title) {
        mBinding.tvTitle.setText(title);
        return this;
    }

    public PlayingDialog setMessage(String message) {
        mBinding.tvMsg.setText(message);
        return this;
    }

    public PlayingDialog setPositiveButton(DialogInterface.OnClickListener listener) {
        mPositiveButtonListener = listener;
        return this;
    }

    public PlayingDialog setNegativeButton(DialogInterface.OnClickListener listener) {
        mNegativeButtonListener = listener;
        // Only the cancel button is made visible here; setting a positive listener changes no
        // visibility.
        mBinding.tvCancle.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        if (null != mAlertDialog && !mAlertDialog.isShowing()) {
            mAlertDialog.show();
            WindowManager.LayoutParams params = mAlertDialog.getWindow().getAttributes();
            // Integer division runs first, so a width of 1081 px gives 1081 / 5 = 216, times 4 =
            // 864 px.
            params.width = (ScreenUtils.getScreenWidth(mAlertDialog.getContext()) / 5) * 4;
            mAlertDialog.getWindow().setAttributes(params);
        }
    }

    public void dismiss() {
        if (null != mAlertDialog && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }


    /**
     * setCancelable(false) also stops the back key from closing the dialog.
     */
    public PlayingDialog setNotCancel() {
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public PlayingDialog setCancelText(String str)
    {
        mBinding.tvCancle.setText(str);
        return this;
    }
    public PlayingDialog setOkText(String str)
    {
        mBinding.tvOk.setText(str);
        return this;
    }
    public PlayingDialog setImage(@DrawableRes int id)
    {
        mBinding.img.setImageResource(id);
        return this;
    }
    /**
     * Runs before dismiss and the listener call, and only when the negative listener is set.
     */
    public void onTvCancelClickEvent() {
    }

    /**
     * Runs before dismiss and the listener call, and only when the positive listener is set.
     */
    public void onTvOkClickEvent() {
    }
    public LayoutDialogDownloadBinding getBinding()
    {
        return mBinding;
    }
}
