/*
 * Confirmation dialog with title, message, OK, cancel, centre and close controls, configured by
 * chained setters on a fresh instance and shown on a given activity. The AlertDialog field is
 * static, so all instances share one dialog. setActivity dismisses whatever dialog is current
 * before installing its own. Button handlers dismiss first and then call their listener with the
 * dialog captured beforehand. setActivity must come before show, setNotCancel and setOKCancel.
 */
package com.ixrotro.sport.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.LayoutDialogBinding;
import com.ralnozo.core.utils.StringUtils;

import java.lang.ref.WeakReference;

/**
 * 自定义弹窗
 */
public class LavaDialog {
    /**
     * Shared by every LavaDialog; volatile, so any thread reads the latest assignment.
     */
    private volatile static AlertDialog mAlertDialog;
    WeakReference<Activity> mActivityWeakReference;
    public DialogInterface.OnClickListener mPositiveButtonListener;
    public DialogInterface.OnClickListener mNegativeButtonListener;
    private final LayoutDialogBinding mBinding;
    /**
     * Cleared on the first OK tap and never set back, so an instance's positive listener runs at
     * most once.
     */
    boolean enableClick = true;
    public onDialogCloseListener onDialogCloseListener;

    private LavaDialog() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_dialog, null, false);
        // Cancel does nothing without a negative listener. The listener runs after dismiss and
        // receives the dialog that was shown (dismiss clears the shared field).
        mBinding.tvCancle.setOnClickListener(view -> {
                    if (mNegativeButtonListener != null) {
                        AlertDialog shown = mAlertDialog;
                        dismiss();
                        mNegativeButtonListener.onClick(shown, 0);
                    }
                }
        );
        mBinding.tvOk.setOnClickListener(view -> {
                    if (mPositiveButtonListener != null && enableClick) {
                        Log.d("devtestuser...", "clcik-------" + mBinding.tvOk.getId());
                        enableClick = false;
                        AlertDialog shown = mAlertDialog;
                        dismiss();
                        // OK reports which as 1 and cancel reports 0; these are not
                        // DialogInterface's BUTTON constants.
                        mPositiveButtonListener.onClick(shown, 1);
                    }
                }
        );

        // The close icon acts only once a close listener is set, and it dismisses before calling
        // onClose.
        mBinding.ivClose.setOnClickListener(view -> {
            if (onDialogCloseListener != null) {
                dismiss();
                onDialogCloseListener.onClose();
            }
        });
    }

    /**
     * May return null before setActivity or after any dismissal, and may hold a dialog installed
     * by another instance.
     */
    public AlertDialog getAlertDialog() {
        return mAlertDialog;
    }

    public synchronized LavaDialog setActivity(Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = new AlertDialog.Builder(mActivityWeakReference.get())
                .create();
        // The identity check keeps a late dismissal of an earlier dialog from clearing a newer one
        // installed since.
        mAlertDialog.setOnDismissListener(d -> {
            if (mAlertDialog == d) {
                mAlertDialog = null;
            }
        });
        // The root is detached from any earlier dialog's container first, because a view that
        // still has a parent cannot be added to another.
        if (mBinding.getRoot().getParent() instanceof ViewGroup) {
            ((ViewGroup) mBinding.getRoot().getParent()).removeView(mBinding.getRoot());
        }
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setView(mBinding.getRoot(), 0, 0, 0, -20);
        return this;
    }

    public static LavaDialog getInstance() {
        return new LavaDialog();
    }

    public LavaDialog setTitle(String title) {
        mBinding.tvTitle.setText(title);
        return this;
    }

    public LavaDialog setMessage(String msg) {
        mBinding.tvMsg.setText(msg);
        return this;
    }

    public LavaDialog setOkText(String msg) {
        mBinding.tvOk.setText(msg);
        return this;
    }

    public LavaDialog setCancelText(String msg) {
        mBinding.tvCancle.setText(msg);
        mBinding.tvCancle.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Swaps the OK and cancel texts for a single centre button.
     */
    public LavaDialog setCenterText(String msg) {
        mBinding.tvOk.setVisibility(View.GONE);
        mBinding.tvCancle.setVisibility(View.GONE);
        mBinding.tvCenterBtn.setVisibility(View.VISIBLE);
        mBinding.tvCenterBtn.setText(msg);
        return this;
    }

    /**
     * Sets only the listener; the OK text keeps whatever setOkText or the layout gave it.
     */
    public LavaDialog setPositiveButton(DialogInterface.OnClickListener onClickListener) {
        mPositiveButtonListener = onClickListener;
        return this;
    }

    public LavaDialog setOnDialogCloseListener(onDialogCloseListener onClickListener) {
        this.onDialogCloseListener = onClickListener;
        return this;
    }

    public LavaDialog setPositiveButton(String ok, DialogInterface.OnClickListener onClickListener) {
        // ok is passed through StringUtils.getValueDefaule together with a fixed Chinese default
        // label.
        mBinding.tvOk.setText(StringUtils.getValueDefaule(ok, "我知道了"));
        mPositiveButtonListener = onClickListener;
        return this;
    }

    /**
     * Registering a cancel listener also reveals the cancel text, and the cancel click handler
     * acts only when this listener is set.
     */
    public LavaDialog setNegativeButton(DialogInterface.OnClickListener onClickListener) {
        mNegativeButtonListener = onClickListener;
        mBinding.tvCancle.setVisibility(View.VISIBLE);
        return this;
    }


    /**
     * Shows only when there is no activity reference or the referenced activity is alive and not
     * finishing, and only if the shared dialog exists and is hidden.
     */
    public void show() {
        if (mActivityWeakReference == null || mActivityWeakReference.get() == null || !mActivityWeakReference.get().isFinishing()) {
            if (mActivityWeakReference == null || mActivityWeakReference.get() != null) {
                if (mAlertDialog != null && !mAlertDialog.isShowing()) {
                    mAlertDialog.show();
                }
            }
        }
    }

    public boolean isShowing() {
        if (mAlertDialog != null) {
            return mAlertDialog.isShowing();
        }
        return false;
    }

    /**
     * Clearing the shared field here means later show calls do nothing until setActivity runs
     * again.
     */
    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }

    /**
     * Both this and setOKCancel need setActivity first, because they act directly on the shared
     * dialog.
     */
    public LavaDialog setNotCancel() {
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        return this;
    }
    public LavaDialog setOKCancel() {
        mAlertDialog.setCancelable(true);
        mAlertDialog.setCanceledOnTouchOutside(true);
        return this;
    }

    public interface onDialogCloseListener {
        void onClose();
    }

    /**
     * Exposes the binding so callers can change views the setters do not cover.
     */
    public LayoutDialogBinding getBinding(){
        return mBinding;
    }

}
