/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager, and estimates whether it
 * is on screen by comparing the window's visible frame with the decor height. Most methods get the
 * manager from the application context held by BaseApplication. The show and toggle methods first
 * make the EditText focusable and focused, since the input method serves the focused view.
 */
package com.ralnozo.core.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralnozo.core.application.BaseApplication;

/**
 * <p> Description: </p>
 * Soft keyboard tool class
 */

public class KeyboardUtils {

    /**
     * Hide soft keyboard
     */
    public static void hideSoftInput(Activity context) {
        // A null Activity is ignored. peekDecorView returns null before the window's view tree
        // exists, and in that case nothing is hidden; exceptions go to ExceptionUtil.
        if (context == null) return;
        try {
            Window window = context.getWindow();
            View decorView = window.peekDecorView();
            if (decorView != null) {
                InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Hide soft keyboard
     *
     * @param view
     */
    public static void hideSoftInput(View view) {
        // Focus is cleared before hiding. The view's window token picks the window whose keyboard
        // is hidden, and a detached view has no token.
        view.clearFocus();
        InputMethodManager imm =
                (InputMethodManager) BaseApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Show soft keyboard
     *
     * @param editText
     */
    public static void showSoftInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) BaseApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }


    public static void showSoftInputFromInputMethod(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Unlike the other methods, the manager comes from the EditText's own context, and the
        // keyboard is requested with SHOW_FORCED before a toggle call using the same flag.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    /**
     * Soft keyboard toggle
     *
     * @param editText
     */
    public static void toggleSoftInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) BaseApplication.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling this twice shows and then hides the
        // keyboard.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static boolean isOpen(EditText editText) {
        boolean isOpen = false;
        InputMethodManager imm = (InputMethodManager) BaseApplication.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive reports whether the EditText is the input method's current target, not whether
        // the keyboard is drawn; isSoftShowing measures the screen instead.
        if (imm.isActive(editText)) {
            isOpen = true;
        }
        return isOpen;
    }


    /***
     *
     * @param act
     * @return True If Keyboard Is Showing
     *
     * @return False If Keyboard Is Hidden
     */
    public static boolean isSoftShowing(Activity act) {

        //获取当前屏幕的高度
        int screenHeight = act.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        //获取当前View的可视区域
        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //屏幕高度减去可视区域底部和虚拟键的高度
        int availableHeight = screenHeight - rect.bottom - getSoftButtonsBarHeight(act);
        // Example: decor height 2000, visible bottom 1200 and no navigation bar give 800, so true.
        // Any nonzero result, negative included, counts as showing.
        if (availableHeight != 0) {
            return true;
        } else
            return false;
    }

    /***
     * @param act
     * @return Returns The Height Of The Navigation Bar, Or 0 If There Is None
     */
    @TargetApi(17)
    public static int getSoftButtonsBarHeight(Activity act) {
        // Compares the usable display height from getMetrics with the full physical height from
        // getRealMetrics (API 17, hence @TargetApi). For example, 2400 real and 2280 usable gives
        // a 120-pixel bar.
        DisplayMetrics metrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        act.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

}
