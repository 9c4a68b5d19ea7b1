/*
 * Shows a modal for switching industry, created only through getInstance(), which inflates the
 * layout and wires the two buttons. setActivity must come next, because it creates the AlertDialog
 * that show, dismiss and setNotCancel act on. dismiss() drops that dialog, so after each dismissal
 * show() does nothing until setActivity builds a new one.
 */
package com.ixrotro.sport.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.LayoutDialogSwitchIndustryBinding;
import com.ralnozo.core.utils.ExceptionUtil;

//切换行业的模态窗
public class SwitchIndustryDialog {

    private final LayoutDialogSwitchIndustryBinding mBinding;
    private AlertDialog mAlertDialog;
    public DialogInterface.OnClickListener mPositiveButtonListener;
    public DialogInterface.OnClickListener mNegativeButtonListener;

    /**
     * Returns null, not this, when the activity is null or building the dialog throws, so a
     * chained call on the result needs that checked.
     */
    public SwitchIndustryDialog setActivity(Activity activity) {

        if (activity == null) {
            return null;
        }
        try {
            mAlertDialog = new AlertDialog.Builder(activity, R.style.switch_industry_dialog).create();
            mAlertDialog.setCanceledOnTouchOutside(false);
            // The four numbers are view spacing for left, top, right and bottom in pixels, and
            // only the bottom is non-zero.
            mAlertDialog.setView(mBinding.getRoot(),0,0,0,-20);
            return this;
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
            return null;
        }
    }

    public static SwitchIndustryDialog getInstance() {
        return new SwitchIndustryDialog();
    }

    private SwitchIndustryDialog() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()) , R.layout.layout_dialog_switch_industry, null, false);
        // A tap is ignored without a negative listener. The listener receives the dialog that was
        // shown (dismiss() clears mAlertDialog) and 0.
        mBinding.tvCancel.setOnClickListener(view -> {
            if (null != mNegativeButtonListener) {
                AlertDialog dialog = mAlertDialog;
                dismiss();
                mNegativeButtonListener.onClick(dialog, 0);
            }
        });
        mBinding.tvOk.setOnClickListener(view -> {
            if (null != mPositiveButtonListener) {
                AlertDialog dialog = mAlertDialog;
                dismiss();
                mPositiveButtonListener.onClick(dialog, 1);
            }
        });
    }


    public SwitchIndustryDialog setPositiveButton(DialogInterface.OnClickListener listener) {
        mPositiveButtonListener = listener;
        return this;
    }

    /**
     * The type argument is not read, so this acts exactly like the one-argument form.
     */
    public SwitchIndustryDialog setPositiveButton(String type , DialogInterface.OnClickListener listener) {
        mPositiveButtonListener = listener;
        return this;
    }

    public SwitchIndustryDialog setNegativeButton(DialogInterface.OnClickListener listener) {
        mNegativeButtonListener = listener;
        return this;
    }

    public void show() {
        if (null != mAlertDialog && !mAlertDialog.isShowing()) {
            mAlertDialog.show();
            WindowManager.LayoutParams params = mAlertDialog.getWindow().getAttributes();
            // The width comes from a dimension resource converted to pixels, so unlike
            // PlayingDialog it does not follow the screen width.
            params.width = mAlertDialog.getContext().getResources().getDimensionPixelSize(R.dimen.dp_270);
            mAlertDialog.getWindow().setAttributes(params);
        }
    }

    public boolean isShowing() {
        if(mAlertDialog!=null) {
            return mAlertDialog.isShowing();
        }
        return false;
    }

    public void dismiss() {
        if (null != mAlertDialog && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            // Clearing the field makes isShowing() return false and makes show() a no-op until
            // setActivity runs again.
            mAlertDialog =null;
        }
    }

    /**
     * Needs setActivity first, since it calls mAlertDialog directly.
     */
    public SwitchIndustryDialog setNotCancel() {
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        return this;
    }

}
