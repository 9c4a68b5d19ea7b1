/*
 * Warning dialog asking whether to go on with a large download off Wi-Fi. Pressing pause or
 * continue records the choice in the shared IS_PAUSE preference, true for pause and false for
 * continue, after the inherited handler has run.
 */
package com.ixrotro.sport.widget.dialog;

import android.content.Context;

import com.ixrotro.sport.R;
import com.ralnozo.core.utils.SharedPreferencesUtils;

public class DownLoadDialog extends PlayingDialog {

    /**
     * Guards against showing the same instance twice; it is cleared only through this class's
     * dismiss(), so a close that does not go through it leaves show() returning early.
     */
    private boolean isShowing = false;

    public DownLoadDialog(Context context) {
        super(context);
    }

    public static DownLoadDialog create(Context context) {
        DownLoadDialog downLoadDialog = new DownLoadDialog(context);
        downLoadDialog.setCancelText("暂停");
        downLoadDialog.setOkText("继续");
        downLoadDialog.setTitle("流量保护");
        downLoadDialog.setMessage("当前非WIFI网络,歌曲大于150M,\n是否继续下载");
        downLoadDialog.setImage(R.drawable.popup_icon_wifi_default);
        return downLoadDialog;
    }

    @Override
    public void onTvCancelClickEvent() {
        super.onTvCancelClickEvent();
        SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.IS_PAUSE, true);
    }

    @Override
    public void onTvOkClickEvent() {
        super.onTvOkClickEvent();
        SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.IS_PAUSE, false);
    }

    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public void show() {
        if (isShowing) {
            return;
        }
        isShowing = true;
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShowing = false;
    }
}
