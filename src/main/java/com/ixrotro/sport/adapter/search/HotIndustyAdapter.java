/*
 * Shows industry cards with a cover image and a play button, choosing one of two row layouts from
 * isHot. Cover URLs get a size suffix built from a width and height computed once in the
 * constructor. notifyPlay and notifyStop set each bean's playing flag and redraw all rows, and
 * convert turns that flag into the play button's icon and a Boolean view tag. Taps on cv_layout
 * and btn_play are registered for the base adapter's child-click listener.
 */
package com.ixrotro.sport.adapter.search;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.search.HotIndustryBean;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;

import java.util.List;

public class HotIndustyAdapter extends BaseQuickAdapter<HotIndustryBean, BaseViewHolder> {

    /**
     * width is half of the screen width left after subtracting two dp_35 margins. height is the
     * dp_182 dimension.
     */
    private int width, height;

    public HotIndustyAdapter(@Nullable List<HotIndustryBean> data, boolean isHot) {
        super(isHot ? R.layout.item_hot_industry_hot : R.layout.item_hot_industry, data);
        // Example: a 1080 px screen with dp_35 resolving to 105 px gives (1080 - 210) / 2 = 435.
        width = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_35) * 2) / 2;
        height = BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_182);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotIndustryBean item) {
        helper.setText(R.id.tv_industry_name, item.getIndustry_name());
        // With width 435 and height 546, the URL becomes picsrc + "!d435x546". The default card
        // color drawable is passed to the loader along with the URL.
        ImageLoader.loadImageWithView(LavaApplication.getContext(), item.getPicsrc() + "!d" + width + "x" + height, (ImageView) helper.getView(R.id.iv_industry_cover), ResUtils.getDrawable(R.drawable.default_card_bg_color));
        helper.addOnClickListener(R.id.cv_layout);
        helper.addOnClickListener(R.id.btn_play);
        if (item.isPlaying()) {
            // The Boolean tag mirrors the playing state on the button view itself, next to the
            // select or default play icon.
            helper.getView(R.id.btn_play).setTag(true);
            helper.setBackgroundRes(R.id.btn_play, R.drawable.home_banner_icon_play_select);
        } else {
            helper.getView(R.id.btn_play).setTag(false);
            helper.setBackgroundRes(R.id.btn_play, R.drawable.player_icon_play_default_v2);
        }
    }


    /**
     * Clears every bean's flag and then sets it on each bean whose id, turned into a string by ""
     * +, equals industryId. Example: id 12 matches "12". A null industryId matches nothing, so all
     * beans end up stopped.
     */
    public void notifyPlay(String industryId) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
                if (("" + mData.get(i).getIndustry_id()).equals(industryId)) {
                    mData.get(i).setPlaying(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Same pass as notifyPlay with no match, so every bean is stopped. A null data list skips both
     * the loop and the redraw.
     */
    public void notifyStop() {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
            }
            notifyDataSetChanged();
        }
    }
}
