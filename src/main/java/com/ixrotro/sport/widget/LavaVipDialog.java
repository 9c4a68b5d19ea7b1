/*
 * Builds a confirm dialog around one inflated layout with title, message, OK and cancel views, set
 * up through chained setters. Each getInstance call makes a new wrapper, but the AlertDialog lives
 * in a static field, so all wrappers share one window at a time. setActivity dismisses any earlier
 * dialog and creates a fresh one for the given activity. Call it before setNotCancel, setOKCancel
 * or show, since those act on that dialog. A tap on OK or cancel dismisses first and then passes
 * the dismissed dialog to the listener.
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
import com.ixrotro.sport.databinding.LayoutViptimeoutDialogBinding;
import com.ralnozo.core.utils.StringUtils;

import java.lang.ref.WeakReference;

public class LavaVipDialog {

    public DialogInterface.OnClickListener mPositiveButtonListener;
    public DialogInterface.OnClickListener mNegativeButtonListener;
    /**
     * Shared by every instance and cleared by dismiss and by the dismiss listener set in
     * setActivity, so null means no dialog is current.
     */
    private static volatile AlertDialog mAlertDialog;
    /**
     * Held weakly so the wrapper does not keep the activity alive; show checks it before
     * displaying.
     */
    WeakReference<Activity> mActivityWeakReference;
    private final LayoutViptimeoutDialogBinding mBinding;
    public onDialogCloseListener onDialogCloseListener;
    /**
     * Set false after the first accepted OK tap and never set back, so each instance forwards at
     * most one positive click.
     */
    boolean enableClick=true;
    private LavaVipDialog() {
        // Inflated against the application context with no parent; setActivity attaches this root
        // to each new dialog.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_viptimeout_dialog, null, false);
        mBinding.tvCancle.setOnClickListener(view -> {
            if (mNegativeButtonListener != null) {
                // The dialog is captured before dismiss nulls the shared field, so the listener
                // still receives the window that was tapped.
                AlertDialog dialog = mAlertDialog;
                dismiss();
                mNegativeButtonListener.onClick(dialog, 0);
            }
        });
        mBinding.tvOk.setOnClickListener(view -> {
            if (mPositiveButtonListener != null&&enableClick) {
                Log.d("herotesttian...", "clcik-------" + mBinding.tvOk.getId());

                enableClick=false;
                AlertDialog dialog = mAlertDialog;
                dismiss();
                // The which argument is 1 for OK and 0 for cancel.
                mPositiveButtonListener.onClick(dialog, 1);
            }
        });
    }

    public AlertDialog getAlertDialog() {
        return mAlertDialog;
    }


    public synchronized LavaVipDialog setActivity(Activity activity) {
        mActivityWeakReference = new WeakReference<Activity>(activity);
        // Only one shared dialog exists, so an earlier one, possibly made by another instance, is
        // closed before it is replaced.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = new AlertDialog.Builder(mActivityWeakReference.get()).create();
        // The identity check stops a late dismiss of an old dialog from clearing a newer one that
        // a later setActivity already stored.
        mAlertDialog.setOnDismissListener(d -> {
            if (mAlertDialog == d) {
                mAlertDialog = null;
            }
        });
        // A root still inside an earlier dialog's container must be detached first, because a view
        // can have only one parent.
        if (mBinding.getRoot().getParent() instanceof ViewGroup) {
            ((ViewGroup) mBinding.getRoot().getParent()).removeView(mBinding.getRoot());
        }
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setView(mBinding.getRoot(),0,0,0,-20);
        return this;
    }

    public static LavaVipDialog getInstance() {

        return new LavaVipDialog();
    }

    public LavaVipDialog setTitle(String title) {
        mBinding.tvTitle.setText(title);
        return this;
    }

    public LavaVipDialog setMessage(String message) {
        mBinding.tvMsg.setText(message);
        return this;
    }

    /**
     * 設置右邊按鈕的文字
     *
     * @param yesText
     */
    public LavaVipDialog setOkText(String yesText) {
        mBinding.tvOk.setText(yesText);
        return this;
    }

    /**
     * 設置左邊按鈕的文字
     *
     * @param cancelText
     */
    public LavaVipDialog setCancelText(String cancelText) {
        mBinding.tvCancle.setText(cancelText);
        mBinding.tvCancle.setVisibility(View.VISIBLE);
        return this;
    }

    public LavaVipDialog setPositiveButton(DialogInterface.OnClickListener positiveButtonListener) {
        mPositiveButtonListener = positiveButtonListener;
        return this;
    }

    public LavaVipDialog setPositiveButton(String text, DialogInterface.OnClickListener positiveButtonListener) {
        // The text goes through StringUtils.getValueDefaule with a fixed default label before it
        // reaches the OK view.
        mBinding.tvOk.setText(StringUtils.getValueDefaule(text, "我知道了"));
        mPositiveButtonListener = positiveButtonListener;
        return this;
    }

    public LavaVipDialog setNegativeButton(DialogInterface.OnClickListener negativeButtonListener) {
        mNegativeButtonListener = negativeButtonListener;
        mBinding.tvCancle.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        // Shows only when no activity was set, or the set activity is still reachable and not
        // finishing. For example, a collected activity passes the first check, fails the second,
        // and the call does nothing.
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
     * The shared field is cleared here only when the dialog was showing; a created but unshown
     * dialog stays stored.
     */
    public void dismiss() {
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
                mAlertDialog = null;
            }
        }
    }

    /**
     * Requires setActivity first, which creates the dialog these calls change.
     */
    public LavaVipDialog setNotCancel() {
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public LavaVipDialog setOKCancel() {
        mAlertDialog.setCancelable(true);
        mAlertDialog.setCanceledOnTouchOutside(true);
        return this;
    }


    public LayoutViptimeoutDialogBinding getBinding() {
        return mBinding;
    }

    public interface onDialogCloseListener {
        void onClose();
    }
}
