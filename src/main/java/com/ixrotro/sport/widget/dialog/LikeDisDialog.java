/*
 * Dislike notice for the playing screen with a "don't show again" checkbox whose state is held in
 * the actionSelect view's tag. create() starts the tag at false, and each click flips it and swaps
 * the checkbox image. dismiss() stores the tag in preferences, so a checked box makes later show()
 * calls return early.
 */
package com.ixrotro.sport.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.ixrotro.sport.R;
import com.ralnozo.core.utils.SharedPreferencesUtils;

/**
 * 播放界面不喜欢弹出
 */
public class LikeDisDialog extends PlayingDialog {


    public LikeDisDialog(Context context) {
        super(context);
    }

    public static LikeDisDialog create(Context context) {
        final LikeDisDialog likeDialog = new LikeDisDialog(context);
        likeDialog.getBinding().tvCancle.setText("下一首");
        likeDialog.getBinding().tvOk.setText("知道了");
        likeDialog.getBinding().tvOk.setTextColor(Color.parseColor("#FFA7A7A7"));
        likeDialog.getBinding().img.setVisibility(View.GONE);
        likeDialog.getBinding().tvTitle.setVisibility(View.GONE);
        likeDialog.getBinding().tvMsg.setText("Lava将为您减少此类型\n音乐的推送");
        likeDialog.getBinding().actionSelect.setVisibility(View.VISIBLE);
        // dismiss() unboxes this tag, so instances must come from create(); one built only with
        // the constructor leaves the tag null.
        likeDialog.getBinding().actionSelect.setTag(false);
        likeDialog.getBinding().actionSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with the tag false, a click shows the selected image and sets the tag
                // true; a second click shows the unchecked image and sets it back to false.
                likeDialog.getBinding().actionSelectImg.setImageResource(
                        (boolean) v.getTag() ? R.drawable.popup_icon_unchecked_default :
                                R.drawable.popup_icon_selected_default);
                likeDialog.getBinding().actionSelect.setTag(!(boolean) v.getTag());
            }
        });
        return likeDialog;
    }

    @Override
    public void show() {
        if (SharedPreferencesUtils.getInstance().getBoolean("key_playing_dis_like_dialog_show", false)) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        SharedPreferencesUtils.getInstance().setBoolean("key_playing_dis_like_dialog_show", (Boolean) getBinding().actionSelect.getTag());
        super.dismiss();
    }
}
