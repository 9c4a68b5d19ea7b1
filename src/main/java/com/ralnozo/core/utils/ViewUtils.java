/*
 * Static helpers for views and the window. They apply one listener, text color or color filter to
 * many views, and read the status bar and title bar heights in pixels. They make the status bar
 * transparent or colored on API 21 and up, change visibility only when it differs from the current
 * state, and convert between dp and px using the display density.
 */
package com.ralnozo.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.Px;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnozo.core.R;
import com.ralnozo.core.application.BaseApplication;

public class ViewUtils {

    /**
     * Gives every view in the array the same listener. It returns without doing anything when
     * either the array or the listener is null, but each element must be non-null.
     */
    public static void setClick(View.OnClickListener listener,
                                View... view) {
        if (view == null || listener == null) {
            return;
        }
        for (View v : view) {
            v.setOnClickListener(listener);
        }
    }

    public static void setTextColor(int color, TextView... textViews) {
        if (textViews != null) {
            for (TextView tv : textViews) {
                tv.setTextColor(color);
            }
        }
    }

    public static void setColorFilter(int color, ImageView... imageViews) {
        if (imageViews != null) {
            for (ImageView imageView : imageViews) {
                imageView.setColorFilter(color);
            }
        }
    }

    @Px
    public static int getStatusBarHeight() {
        // Looks up the platform's "status_bar_height" dimen in the system resources. The result
        // stays 0 when the lookup returns no id. The app's own state_bar_height dimen is used only
        // when an exception is thrown.
        int result = 0;
        try {
            Resources res = Resources.getSystem();
            int resId = res.getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                result = res.getDimensionPixelSize(resId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // 有可能有些机器拿不到 这个高度
            //拿不到  设置个默认的
            result = ResUtils
                    .getDimensionPixelSize(R.dimen.state_bar_height);
        }
        return result;
    }


    @Px
    public static int getTitleBarHeight() {
        // getDimensionPixelOffset truncates the scaled value instead of rounding it.
        return BaseApplication.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.titleBarHeight);
    }

    public static boolean checkSupportImmerseStateBar() {
        // API 21 (Lollipop) is the first level with Window.setStatusBarColor and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the status bar methods below rely on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 透明
     *
     * @param activity
     */
    public static void setTranslateStatusBar(Activity activity) {
        if (checkSupportImmerseStateBar()) {
            Window window = activity.getWindow();
            // The translucent flag has to be cleared, because setStatusBarColor has no effect
            // while FLAG_TRANSLUCENT_STATUS is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN lets the content draw under the status bar, and LAYOUT_STABLE
            // keeps the insets constant. They are OR-ed into the existing flags so that other UI
            // flags stay as they were.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 透明
     *
     * @param activity
     */
    public static void setTranslateStatusBarAndMask(Activity activity) {
        if (checkSupportImmerseStateBar()) {
            Window window = activity.getWindow();
            // This only adds the translucent flag, so the system draws its own translucent
            // backdrop behind the status bar. No color or UI flags are changed.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * 状态栏颜色 白色字体
     *
     * @param activity
     */

    public static void setSafeWhiteStatusBar(Activity activity) {
        // The color is applied only on API 21 and 22. On M and above this method,
        // setWhiteStaturBar and setStaturBarCoçlor do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                activity.getWindow().setStatusBarColor(ResUtils
                        .getColor(R.color.safeColorPrimaryDark));
            }
        }
    }

    public static void setWhiteStaturBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                activity.getWindow().setStatusBarColor(ResUtils
                        .getColor(R.color.transparent));
            }
        }
    }


    public static void setStaturBarCoçlor(Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                activity.getWindow().setStatusBarColor(color);
            }
        }
    }


    public static void setViewVisable(View view) {
        if (view == null) {
            return;
        }
        // Skips setVisibility when the view already has the target state, and ignores a null view.
        // setViewGone and setViewINVISIBLE follow the same pattern.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }


    public static void setViewGone(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() == View.GONE) {
            return;
        }
        view.setVisibility(View.GONE);
    }


    public static void setViewINVISIBLE(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() == View.INVISIBLE) {
            return;
        }
        view.setVisibility(View.INVISIBLE);
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds non-negative values to the nearest integer. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so the result is 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 dp
     */
    public static int px2dip(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // For example, 100px at density 3 gives 33.33 + 0.5 = 33.83, which is cast to 33.
        return (int) (px / scale + 0.5f);
    }

}
