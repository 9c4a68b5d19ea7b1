/*
 * Shows followed subscriptions, with the picture and icons chosen by a DJ flag fixed at
 * construction. In DJ mode the picture is requested at a size suffix derived from the screen width
 * and shown in dj_img, with cover_img hidden. Otherwise cover_img is shown and the picture loads
 * into brand_img. Each row's playing flag picks the operating icon and its padding.
 */
package com.ixrotro.sport.adapter.mine;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.user.UserSubscribe;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;
import com.ralnozo.core.utils.StringUtils;

import java.util.List;

public class VsMineFollowAdapter extends BaseQuickAdapter<UserSubscribe, VsMineFollowAdapter.FollowDataBindingViewHolder> {
    /**
     * Set once in the constructor; every row uses the same layout branch.
     */
    boolean isDJ = false;
    /**
     * Padding used while playing; padding10 is used otherwise.
     */
    int padding15 = ResUtils.getDimensionPixelSize(R.dimen.dp_17);
    int padding10 = ResUtils.getDimensionPixelSize(R.dimen.dp_10);
    /**
     * Half of the screen width minus dp_127. For example, a 1080 px screen with a 380 px dimension
     * gives 350.
     */
    int size = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_127)) / 2;

    public VsMineFollowAdapter(int layoutResId, @Nullable List<UserSubscribe> data, boolean isDJ) {
        super(layoutResId, data);
        this.isDJ = isDJ;
    }

    @Override
    protected void convert(FollowDataBindingViewHolder helper, UserSubscribe item) {
        helper.addOnClickListener(R.id.rl_coll_content);
        helper.addOnClickListener(R.id.tv_program_operating);

        if (isDJ) {
            helper.setVisible(R.id.cover_img, false);
            helper.setVisible(R.id.dj_img, true);
            // Appends "!d" with the size twice, so with size 350 a picture URL ends in
            // "!d350x350". An empty picture passes "" and leaves the placeholder.
            ImageLoader.loadImageWithView(mContext,
                    StringUtils.isEmpty(item.getPicsrc()) ? "" : item.getPicsrc() + "!d" + size + "x" + size,
                    (ImageView) helper.getView(R.id.dj_img),
                    R.drawable.default_bg_color,
                    R.drawable.default_bg_color);
        } else {
            helper.setVisible(R.id.cover_img, true);
            helper.setVisible(R.id.dj_img, false);
            // Only cover_img and dj_img change visibility; brand_img's visibility is never set
            // here.
            ImageLoader.loadImageWithView(LavaApplication.getContext(), item.getPicsrc(),
                    (ImageView) helper.getView(R.id.brand_img), ResUtils.getDrawable(R.drawable.default_card_bg_color));
        }
        helper.setText(R.id.music_name_tv, item.getName());
        // Shows the program count followed by a fixed text suffix.
        helper.setText(R.id.program_name_tv, item.getProgram_num() + "期歌单");
        // Playing rows get the playing icon with the larger padding. Other rows get the play-all
        // icon with the smaller padding.
        if (item.isPlaying()) {
            helper.getView(R.id.tv_program_operating).setPadding(padding15, padding15, padding15, padding15);
            helper.setImageResource(R.id.tv_program_operating, R.drawable.player_icon_playing_default_appbg);
        } else {
            helper.getView(R.id.tv_program_operating).setPadding(padding10, padding10, padding10, padding10);
            helper.setImageResource(R.id.tv_program_operating, R.drawable.date_icon_playall_default);
        }
    }

    class FollowDataBindingViewHolder extends BaseViewHolder {
        public ViewDataBinding getmBinding() {
            // Returns the binding stored in the item view's tag under the adapter's data-binding
            // id, or null if none is stored.
            return (ViewDataBinding) this.itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }

        public FollowDataBindingViewHolder(View view) {
            super(view);
        }
    }
}
