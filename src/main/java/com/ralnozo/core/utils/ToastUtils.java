/*
 * Shows toasts from anywhere in the app, built on the application context except for image toasts,
 * which use the caller's context. Plain text toasts go through the singleton's two reusable Toast
 * objects, one short and one long. Each call is posted to a main-looper Handler and runs under a
 * shared lock, where it reuses a toast by swapping its text and cancels the other toast so the two
 * never stack. Icon-and-message toasts inflate a custom layout and are shown at once on the
 * calling thread. The static image toast builds a fresh Toast every time.
 */
package com.ralnozo.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnozo.core.R;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.constant.type.ToastType;

public class ToastUtils{
    /**
     * Tags passed as durType to the showSuccess, showWarn and showNetFailure overloads; they are
     * compared by content, so any other string shows nothing.
     */
    private String SHORT = "short";
    private String LONG = "long";

    private static ToastUtils instance;

    private ToastUtils() {
    }

    /**
     * Lazily creates the single instance; synchronized so two threads calling at once cannot
     * create two instances, each with its own Toast fields and Handler.
     */
    public static synchronized ToastUtils getInstance() {
        if (instance == null)
            instance = new ToastUtils();
        return instance;
    }

    /**
     * Static lock held while the posted runnables create, update, cancel and show mToast and
     * mLongToast.
     */
    private static Object mLock = new Object();

    /**
     * Extra pixels added to the toast's default bottom offset, e.g. a default of 64 becomes 184,
     * lifting the text toasts higher above the bottom edge.
     */
    private static final int Y_OFFSET = 120;

    /**
     * Reused short-duration text toast, created on first use and afterwards only given new text,
     * so a new message replaces the visible one instead of queueing behind it.
     */
    private Toast mToast;
    /**
     * Long-duration counterpart of mToast; showing either one cancels the other.
     */
    private Toast mLongToast;
    private Handler mUiHandler;

    {
        // The Handler is bound to the main looper, so every posted show runs on the UI thread
        // whatever thread called implShowShortToast or implShowLongToast.
        mUiHandler = new Handler(Looper.getMainLooper());
    }

    public static void showNetFailToast(){
        showShortToast(BaseApplication.getContext(), R.string.network_disconnect);
    }

    public static void showSDCardUnAvaiableToast(){
        ToastUtils.showShortToast(BaseApplication.getContext(), "存储空间不足，请清理后重新尝试");
    }

    /**
     * Formats the string resource with one argument through Context.getString(id, arg) before
     * showing it as a short toast.
     */
    public static void showShortToast(Context context, int resourceId, String arg){
        String text = context.getString(resourceId, arg);
        ToastUtils.getInstance().implShowShortToast(text);
    }

    /**
     * The resource is resolved against the application context in implShowShortToast, not against
     * the context passed here.
     */
    public static void showShortToast(Context context, int text) {
        ToastUtils.getInstance().implShowShortToast(text);
    }

    public static void showShortToast(Context context, String text) {
        ToastUtils.getInstance().implShowShortToast(text);
    }

    public static void showShortToast(int text) {
        ToastUtils.showShortToast(BaseApplication.getContext(), text);
    }

    public static void showShortToast(String text) {
            ToastUtils.showShortToast(BaseApplication.getContext(), text);
    }

    public static void showLongToast(int text) {
        ToastUtils.getInstance().implShowLongToast(text);
    }

    public static void showLongToast(String text) {
        ToastUtils.getInstance().implShowLongToast(text);
    }

    
    private void implShowShortToast(final int text) {
        // Resolves the resource on the calling thread before posting, so an unknown id throws here
        // rather than on the UI thread.
        final String str = BaseApplication.getContext().getString(text);
        implShowShortToast(str);
    }

    private void implShowShortToast(final String text) {
        // Null or empty text is dropped before anything is posted, so no toast appears and the
        // other toast is not cancelled.
        if (TextUtils.isEmpty(text))
            return;

        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    // The first call creates the toast and positions it bottom-centre, keeping the
                    // default x offset; later calls keep that toast and its position and only
                    // change the text.
                    if (mToast == null) {
                        mToast = Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT);
                        int xOffset = mToast.getXOffset();
                        int yOffset = mToast.getYOffset() + Y_OFFSET;
                        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, xOffset, yOffset);
                    } else {
                        mToast.setText(text);
                    }
                    // Cancel the long toast so a short message does not end up hidden behind, or
                    // queued after, a long one still on screen.
                    if (mLongToast != null) {
                        mLongToast.cancel();
                    }
                    mToast.show();
                }
            }
        });
    }

    private void implShowLongToast(final int text) {
        final String str = BaseApplication.getContext().getString(text);
        // Goes back through the static showLongToast(String), which fetches the singleton and ends
        // in implShowLongToast(String).
        showLongToast(str);
    }

    private void implShowLongToast(final String text) {
        if (TextUtils.isEmpty(text))
            return;

        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    if (mLongToast == null) {
                        mLongToast = Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_LONG);
                        int xOffset = mLongToast.getXOffset();
                        int yOffset = mLongToast.getYOffset() + Y_OFFSET;
                        mLongToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, xOffset, yOffset);
                    } else {
                        mLongToast.setText(text);
                    }
                    // Mirror of the short path: a long message cancels any short toast before
                    // showing.
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mLongToast.show();
                }
            }
        });
    }

    @Deprecated
    void showTextToast(String text, int duration) {
        if (TextUtils.isEmpty(text))
            return;

        if (mToast == null) {
            mToast = Toast.makeText(BaseApplication.getContext(), text, duration);
            int xOffset = mToast.getXOffset();
            int yOffset = mToast.getYOffset() + Y_OFFSET;
            mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, xOffset, yOffset);
        } else {
            mToast.setText(text);
        }

        if (mLongToast != null) {
            mLongToast.cancel();
        }

        mToast.show();
    }

    public static void showImageToast(Context context, int id) {

        // Each call builds its own Toast with the given context, so image toasts are neither
        // reused nor cancelled by the text toasts; the ImageView replaces the default text view.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(id);
        toast.setView(imageView);

        // Centred on screen with zero offsets, unlike the bottom-aligned text toasts.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);

        toast.show();
    }

    /**
     * Maps the type to the matching icon variant with the SHORT tag; null or any type other than
     * the three handled shows nothing.
     */
    public void showShortToast(String message, ToastType type) {
        if (type == ToastType.Success) {
            showSuccess(message, SHORT);
        } else if (type == ToastType.Warn) {
            showWarn(message, SHORT);
        } else if (type == ToastType.NetFailur) {
            showNetFailure(message, SHORT);
        }
    }

    public void showLongToast(String message, ToastType type) {
        if (type == ToastType.Success) {
            showSuccess(message, LONG);
        } else if (type == ToastType.Warn) {
            showWarn(message, LONG);
        } else if (type == ToastType.NetFailur) {
            showNetFailure(message, LONG);
        }
    }

    // 通用 Toast
    public void showSuccess(String message) {
        // Short icon toast with the success drawable, the same result as showSuccess(message,
        // SHORT).
        showToast(R.drawable.all_toast_icon_succeed, message, "");
    }

    public void showWarn(String message) {
        showToast(R.drawable.all_toast_icon_warning, message, "");
    }

    public void showNetFailure(String message) {
        showToast(R.drawable.all_toast_icon_link_failure, message, "");
    }

    // 针对不同显示时间的 Toast
    public void showSuccess(String message, String durType) {
        // TextUtils.equals compares content, so a caller's own "short" string matches as well as
        // the SHORT field.
        if (TextUtils.equals(durType, SHORT)) {
            showToast(R.drawable.all_toast_icon_succeed, message, "");
        } else if (TextUtils.equals(durType, LONG)) {
            showLongToast(R.drawable.all_toast_icon_succeed, message, "");
        }
    }

    public void showWarn(String message, String durType) {
        if (TextUtils.equals(durType, SHORT)) {
            showToast(R.drawable.all_toast_icon_warning, message, "");
        } else if (TextUtils.equals(durType, LONG)) {
            showLongToast(R.drawable.all_toast_icon_warning, message, "");
        }
    }

    public void showNetFailure(String message, String durType) {
        if (TextUtils.equals(durType, SHORT)) {
            showToast(R.drawable.all_toast_icon_link_failure, message, "");
        } else if (TextUtils.equals(durType, LONG)) {
            showLongToast(R.drawable.all_toast_icon_link_failure, message, "");
        }
    }

    /**
     * Holds the last short icon toast so the next showToast can cancel it; showLongToast does not
     * store its toast here.
     */
    Toast toast=null;

    /**
     * Runs on the calling thread rather than through mUiHandler, so callers need a thread with a
     * Looper, normally the main thread, for the Toast to be created.
     */
    public void showToast(int resId, String tips, String info) {
        try {
            // Cancel and drop the previous icon toast first so a quick second call replaces it
            // rather than queueing; any failure is logged and the new toast is still built.
            if (toast!=null){
                toast.cancel();
                toast=null;
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied.
        final View v= LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.layout_toast, null);
        RelativeLayout rl_all= (RelativeLayout) v.findViewById(R.id.rl_layout);
        RelativeLayout.LayoutParams ll= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextView tv_msg= (TextView) v.findViewById(R.id.tv_msg);
        TextView tv_null= (TextView) v.findViewById(R.id.tv_null);
        ImageView iv_ic= (ImageView) v.findViewById(R.id.iv_ic);
        // Stretches tv_null to full width with content height.
        tv_null.setLayoutParams(ll);
        rl_all.setBackgroundColor(ResUtils.getColor(R.color.white));
        tv_msg.setTextColor(ResUtils.getColor(R.color.app_black));
        // The icon is made visible only for a non-zero drawable id and the message only for
        // non-empty text, so either can be left out.
        if (resId!=0){
            iv_ic.setVisibility(View.VISIBLE);
            iv_ic.setImageResource(resId);
        }
        if (!TextUtils.isEmpty(tips)){
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(tips);
        }
        toast = new Toast(BaseApplication.getContext());
        // Pinned to the top with a 20-pixel offset, opposite to the bottom-aligned text toasts.
        toast.setGravity(Gravity.TOP, 0, 20);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(v);
        toast.show();
    }

    public void showLongToast(int resId, String tips, String info) {
        final View v= LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.layout_toast, null);
        RelativeLayout rl_all= (RelativeLayout) v.findViewById(R.id.rl_layout);
        RelativeLayout.LayoutParams ll= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextView tv_msg= (TextView) v.findViewById(R.id.tv_msg);
        TextView tv_null= (TextView) v.findViewById(R.id.tv_null);
        ImageView iv_ic= (ImageView) v.findViewById(R.id.iv_ic);
        tv_null.setLayoutParams(ll);
        rl_all.setBackgroundColor(ResUtils.getColor(R.color.white));
        tv_msg.setTextColor(ResUtils.getColor(R.color.app_black));
        if (resId!=0){
            iv_ic.setVisibility(View.VISIBLE);
            iv_ic.setImageResource(resId);
        }
        if (!TextUtils.isEmpty(tips)){
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(tips);
        }
        // A local toast that is not stored in the toast field, so a later showToast will not
        // cancel it and it is never reused.
        Toast toast = new Toast(BaseApplication.getContext());
        toast.setGravity(Gravity.TOP, 0, 20);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(v);
        toast.show();
    }

    public void showNetFailure(int text) {
        // Fallback message kept when the resource lookup throws; the exception is swallowed and
        // the toast is still shown with this text.
        String str="lava 提醒您网络出问题了";
        try {
            str = ResUtils.getStringFromRes(text);
        } catch (Exception e) {

        }
        showNetFailure(str,SHORT);
    }
}
