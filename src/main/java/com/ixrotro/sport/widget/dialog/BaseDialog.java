/*
 * Base for dialogs that share one framed layout with a title bar and close button, into which each
 * subclass places its own content view. The constructor builds the Dialog with the shared style
 * and runs prepare(). prepare() inflates the frame, inserts body() and lets setTitleTVText fill
 * the title. The chainable setters then adjust window size, gravity and dimming on that same
 * Dialog before show() is called.
 */
package com.ixrotro.sport.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.utils.ScreenUtils;

public abstract class BaseDialog implements View.OnClickListener {
    protected Dialog mDialog;
    protected Context mContext;
    private TextView mTitleTV;
    FrameLayout container;

    /**
     * Runs from the constructor, so body() and setTitleTVText are called before any subclass field
     * initializers or subclass constructor code have run.
     */
    protected BaseDialog prepare() {
        mDialog.setContentView(R.layout.dialog_base);
        mTitleTV = mDialog.findViewById(R.id.dialog_title);
        container = mDialog.findViewById(R.id.fv_dialog_container);

        mDialog.findViewById(R.id.dialog_close).setOnClickListener(this);
        container.addView(body());
        setTitleTVText(mTitleTV);

        return this;
    }

    protected abstract View body();


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialog_close) {
            dismiss();

        }
    }

    public BaseDialog setFillParent() {
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(attributes);
        return this;
    }

    public BaseDialog setFillScreen() {
        // The cast requires the container's parent in dialog_base to be a RelativeLayout; any
        // other parent type makes it throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        container.setLayoutParams(layoutParams);
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mDialog.getWindow().setAttributes(attributes);
        return this;
    }

    public BaseDialog setTitleViewGone() {
        mDialog.findViewById(R.id.dialog_title_container).setVisibility(View.GONE);
        return this;
    }

    public BaseDialog setFillParentAndMargin(int paddingX, int paddingY) {
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        // paddingX and paddingY are dimension resource ids, not pixels. For example, with a 1080
        // px screen and paddingX resolving to 40 px, the width is 1080 - 2*40 = 1000, and paddingY
        // becomes the window's y offset.
        attributes.width = ScreenUtils.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelOffset(paddingX) * 2;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.y = mContext.getResources().getDimensionPixelOffset(paddingY);
        mDialog.getWindow().setAttributes(attributes);
        return this;
    }

    public BaseDialog setBackgraoundTransparent() {
        // Sets the dimming behind the window to zero; the dialog's own background is left
        // unchanged.
        mDialog.getWindow().setDimAmount(0f);
        return this;
    }

    public BaseDialog setPosition(int gravity) {
        mDialog.getWindow().setGravity(gravity);
        return this;
    }

    public BaseDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context, R.style.style_dialog);
        prepare();
    }

    public void setTitleTVText(TextView mTitleTV) {
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }
}
