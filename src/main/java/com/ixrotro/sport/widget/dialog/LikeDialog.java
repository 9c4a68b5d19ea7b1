/*
 * One-time hint dialog built on PlayingDialog's binding: create() hides the confirm button,
 * divider, image and title, leaving only the message and one acknowledge button.
 */
package com.ixrotro.sport.widget.dialog;

import android.content.Context;
import android.view.View;

import com.ralnozo.core.utils.SharedPreferencesUtils;

public class LikeDialog extends PlayingDialog {

    public LikeDialog(Context context) {
        super(context);
    }

    public static LikeDialog create(Context mContext) {
        LikeDialog likeDialog = new LikeDialog(mContext);
        likeDialog.getBinding().tvCancle.setText("我知道了");
        likeDialog.getBinding().tvOk.setVisibility(View.GONE);
        likeDialog.getBinding().line.setVisibility(View.GONE);
        likeDialog.getBinding().img.setVisibility(View.GONE);
        likeDialog.getBinding().tvTitle.setVisibility(View.GONE);
        likeDialog.getBinding().tvMsg.setText("Lava将根据您的喜好\n推荐更合适的音乐");
        return likeDialog;
    }

    @Override
    public void show() {
        // Once shown, the flag stays true in preferences, so later show() calls on any instance
        // return without displaying it.
        if (SharedPreferencesUtils.getInstance().getBoolean("key_playing_like_dialog_show", false)) {
            return;
        }
        super.show();
        SharedPreferencesUtils.getInstance().setBoolean("key_playing_like_dialog_show", true);
    }
}
