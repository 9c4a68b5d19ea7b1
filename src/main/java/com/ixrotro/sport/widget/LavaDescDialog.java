/*
 * Scrollable description dialog with a title, square cover image and message, built through
 * chained setters on a fresh instance from getInstance. The data-binding layout is inflated once
 * per instance with the application context. setActivity must be called before show, because it
 * creates the AlertDialog around that layout; otherwise show does nothing. dismiss also drops the
 * AlertDialog, so showing again needs another setActivity.
 */
package com.ixrotro.sport.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.LayoutDialogDescBinding;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;
import com.ralnozo.core.utils.glide.GlideUrlSize;

import java.lang.ref.WeakReference;

/**
 * 描述弹窗
 *
 */
public class LavaDescDialog {
    private AlertDialog mAlertDialog;
    WeakReference<Activity> mActivityWeakReference;
    public DialogInterface.OnClickListener mPositiveButtonListener;
    public DialogInterface.OnClickListener mNegativeButtonListener;
    private final LayoutDialogDescBinding mBinding;

    /**
     * Private, so instances come only from getInstance; the binding has no parent until
     * setActivity places its root in a dialog.
     */
    private LavaDescDialog() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_dialog_desc, null, false);
        mBinding.tvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBinding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });

    }

    public LavaDescDialog setActivity(Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
        mAlertDialog = new AlertDialog.Builder(mActivityWeakReference.get())
                .create();
        // The root is detached from any earlier dialog's container first, because a view that
        // still has a parent cannot be added to another.
        if (mBinding.getRoot().getParent() instanceof ViewGroup) {
            ((ViewGroup) mBinding.getRoot().getParent()).removeView(mBinding.getRoot());
        }
        mAlertDialog.setCanceledOnTouchOutside(false);
        // No spacing on the left, top and right of the custom view, and -20 on the bottom.
        mAlertDialog.setView(mBinding.getRoot(), 0, 0, 0, -20);
        return this;
    }

    public static LavaDescDialog getInstance() {
        return new LavaDescDialog();
    }

    public LavaDescDialog setTitle(String title) {
        mBinding.tvTitle.setText(title);
        return this;
    }

    /**
     * Requests the cover as a square at full screen width and shows the default card background
     * until it loads.
     */
    public LavaDescDialog setImageCover(String url) {
        ImageLoader.loadImageWithView(mBinding.ivCover.getContext(),
                new GlideUrlSize(url, ScreenUtils.getScreenWidth(BaseApplication.getContext()), ScreenUtils.getScreenWidth(BaseApplication.getContext())),
                mBinding.ivCover, new RequestOptions().placeholder(ResUtils.getDrawable(R.drawable.shape_card_bg_default)));
        return this;
    }

    public LavaDescDialog setMessage(String msg) {
        mBinding.tvMsg.setText(msg);
        return this;
    }

    public void show() {
        // Traced case by case: with no activity reference the dialog shows; with a cleared
        // reference it does not; with a live activity it shows unless that activity is finishing.
        // A dialog that is already showing is not shown again.
        if (mActivityWeakReference == null || mActivityWeakReference.get() == null || !mActivityWeakReference.get().isFinishing()) {
            if (mActivityWeakReference == null || mActivityWeakReference.get() != null) {
                {
                    if (mAlertDialog != null && !mAlertDialog.isShowing()) {
                        mAlertDialog.show();
                    }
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

    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }
}
