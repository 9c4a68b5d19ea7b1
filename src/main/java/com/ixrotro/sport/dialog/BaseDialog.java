/*
 * Builds an AlertDialog lazily from chained setters for the title, the message and up to two
 * buttons, and keeps the dialog open when a button is pressed so the caller's listener decides
 * whether to dismiss. The setters only store values, so they take effect only if called before the
 * first show(). After that the dialog is created once and reused. Each show replaces the buttons'
 * click handlers, which bypasses the built-in dismiss. The listener receives the dialog and may
 * call dismiss on it.
 */
package com.ixrotro.sport.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * 提示对话框: 标题、内容和左右两个按钮; 按钮点击时把对话框交给监听者处理 (是否关闭由监听者决定)
 */
public class BaseDialog {

    private final Context mContext;
    private String title_str;
    private String content_str;
    private String leftText;
    private String rightText;
    /**
     * A null listener leaves that button out of the dialog entirely.
     */
    private onClickListener leftClickListener;
    private onClickListener rightClickListener;
    private AlertDialog mDialog;

    /**
     * Handlers get the AlertDialog itself, so they can dismiss it or check its state.
     */
    public interface onClickListener {
        void onClick(AlertDialog dialog);
    }

    public BaseDialog(Context context) {
        this.mContext = context;
    }

    public BaseDialog setTitle_str(String title_str) {
        this.title_str = title_str;
        return this;
    }

    public BaseDialog setContent_str(String content_str) {
        this.content_str = content_str;
        return this;
    }

    public BaseDialog setLeftClickListener(String text, onClickListener listener) {
        this.leftText = text;
        this.leftClickListener = listener;
        return this;
    }

    public BaseDialog setRightClickListener(String text, onClickListener listener) {
        this.rightText = text;
        this.rightClickListener = listener;
        return this;
    }

    public boolean isShowing() {
        // False before the first show, because mDialog is still null then.
        return mDialog != null && mDialog.isShowing();
    }

    public void show() {
        // Built only once; setters called after the first show do not change the existing dialog.
        if (mDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                    .setTitle(title_str)
                    .setMessage(content_str);
            if (leftClickListener != null) {
                // The builder listener is needed for the button to appear; its click path, which
                // would also dismiss, is replaced after show().
                builder.setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        leftClickListener.onClick(mDialog);
                    }
                });
            }
            if (rightClickListener != null) {
                builder.setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rightClickListener.onClick(mDialog);
                    }
                });
            }
            mDialog = builder.create();
        }
        // The button views exist only after the dialog is shown, so the overrides must follow this
        // call. They are reapplied on every show.
        mDialog.show();
        if (leftClickListener != null) {
            keepOpenOnClick(DialogInterface.BUTTON_NEGATIVE, leftClickListener);
        }
        if (rightClickListener != null) {
            keepOpenOnClick(DialogInterface.BUTTON_POSITIVE, rightClickListener);
        }
    }

    private void keepOpenOnClick(int whichButton, final onClickListener listener) {
        // Setting the View listener directly replaces the dialog's internal handler, which would
        // run the builder listener and then dismiss.
        mDialog.getButton(whichButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(mDialog);
            }
        });
    }
}
