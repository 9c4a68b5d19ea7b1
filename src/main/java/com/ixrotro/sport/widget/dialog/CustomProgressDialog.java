/*
 * Builds a full-screen, cancelable loading dialog from a layout holding an animated image, with an
 * optional background colour. The caller gets a new Dialog on each call and must show and dismiss
 * it itself. A null return means the context was null or building failed.
 */
package com.ixrotro.sport.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixrotro.sport.R;
import com.ralnozo.core.utils.ExceptionUtil;

public class CustomProgressDialog {
    private ImageView spaceshipImage;


    /**
     * 得到自定义的progressDialog
     *
     * @param context 宿主Activity
     * @param color   背景颜色，为空时不设置
     * @return 创建的dialog，失败时为null
     */
    public Dialog createLoadingDialog(Activity context, String color) {
        if (context == null) return null;
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.layout_dialog_progress, null);// 得到加载view
            RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.dialog_view);// 加载布局
            RelativeLayout rl_loading = (RelativeLayout) v.findViewById(R.id.rl_loading);
            // Stored in a field that each call overwrites, so it refers to the image of the latest
            // dialog built.
            spaceshipImage = (ImageView) v.findViewById(R.id.img);

            if (!TextUtils.isEmpty(color)) {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB; an unknown string
                // throws IllegalArgumentException, which the catch below turns into a null return.
                rl_loading.setBackgroundColor(Color.parseColor(color));
            }

            // 加载动画
            Glide.with(context).load(R.drawable.gif_loading).into(spaceshipImage);

            // 创建自定义样式dialog
            Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
            loadingDialog.setCancelable(true);// 可以用"返回键"取消
            loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
            Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
            Window window = loadingDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Window size is taken from the default display in pixels, e.g. 1080x1920, so the
            // dialog window is sized to the whole screen whatever the layout's own size.
            lp.height = d.getHeight(); // 高度设置为屏幕高度
            lp.width = d.getWidth(); // 宽度设置为屏幕宽度
            window.setAttributes(lp);
            return loadingDialog;
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return null;
    }

    public void stop() {
    }

    public void start() {
    }

}
