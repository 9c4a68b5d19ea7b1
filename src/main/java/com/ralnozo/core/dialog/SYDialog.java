package com.ralnozo.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ralnozo.core.utils.ScreenUtils;

/**
 * A dialog built from a view or a layout and shown as a DialogFragment of the activity the
 * Builder was made with, which must be a FragmentActivity. Size, position, dimming, animation and
 * cancelling are set on the Builder.
 */
public class SYDialog extends DialogFragment implements IDialog {

    private static final String TAG = "SYDialog";

    private Builder builder;

    public SYDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (builder == null) {
            // Recreated by the system without its Builder: there is nothing to show.
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (builder != null) {
            setCancelable(builder.cancelable);
            dialog.setCanceledOnTouchOutside(builder.cancelableOutSide);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (builder == null) {
            return null;
        }
        View view = builder.dialogView;
        if (view != null) {
            // A view shown before is still attached to that dialog's window.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view = inflater.inflate(builder.layoutRes, container, false);
        }
        if (builder.buildListener != null) {
            builder.buildListener.onBuildChildView(this, view, builder.layoutRes);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (builder == null || dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        if (builder.screenWidthP > 0) {
            params.width = (int) (ScreenUtils.getScreenWidth(getContext()) * builder.screenWidthP);
        } else {
            params.width = builder.width;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = builder.gravity;
        params.dimAmount = builder.dimAmount;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (builder.animStyle != 0) {
            params.windowAnimations = builder.animStyle;
        }
        window.setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (builder != null && builder.dismissListener != null) {
            builder.dismissListener.onDismiss();
        }
    }

    @Override
    public void dismiss() {
        // Allowed after onSaveInstanceState too, so a late dismiss never throws.
        dismissAllowingStateLoss();
    }

    public static class Builder {

        private final Context context;
        private View dialogView;
        @LayoutRes
        private int layoutRes;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float screenWidthP;
        private int gravity = Gravity.CENTER;
        private float dimAmount = 0.5f;
        @StyleRes
        private int animStyle;
        private boolean cancelable = true;
        private boolean cancelableOutSide = true;
        private OnBuildListener buildListener;
        private OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The dialog shows this view (it wins over a layout).
         */
        public Builder setDialogView(View view) {
            this.dialogView = view;
            return this;
        }

        /**
         * The dialog inflates this layout.
         */
        public Builder setDialogView(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * Width in pixels, or a ViewGroup.LayoutParams size; used when no screen share is set.
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * Width as a share of the screen width, e.g. 0.8f.
         */
        public Builder setScreenWidthP(float screenWidthP) {
            this.screenWidthP = screenWidthP;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * How much the screen behind is darkened, from 0 (not at all) to 1 (black).
         */
        public Builder setWindowBackgroundP(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setAnimStyle(@StyleRes int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        /**
         * Whether back closes the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Whether a tap outside closes the dialog.
         */
        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setBuildChildListener(OnBuildListener listener) {
            this.buildListener = listener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Shows a new dialog built from these settings and returns it; null when the Builder's
         * context is not a running FragmentActivity.
         */
        public SYDialog show() {
            if (!(context instanceof FragmentActivity) || ((Activity) context).isFinishing()) {
                return null;
            }
            SYDialog dialog = new SYDialog();
            dialog.builder = this;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(dialog, TAG).commitAllowingStateLoss();
            return dialog;
        }
    }
}
