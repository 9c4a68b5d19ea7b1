/*
 * Binds a list of DataListItemBean entries into hot-scene cards, each with a cover image, two
 * title lines and a play control. Card geometry and text styling come from the UiListItemBean
 * given to the constructor and are applied once per inflated view, while convert fills each view
 * with one item's title, image and play state. notifyPlay and notifyStop rewrite the playing flag
 * across the whole list and refresh it, and convert reads that flag to choose the play button's
 * background and tag. getItemCount can cap the shown rows at the constructor's count.
 */
package test.lava.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;
import com.ixrotro.sport.application.LavaApplication;
import com.ralnozo.core.R;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;

import java.util.List;

import test.lava.utils.VsTextImageUtil;

import vscore.bean.UiListItemBean;

/**
 * 首页热门场景
 */

public class VsHotSceneAdapter extends BaseQuickAdapter<DataListItemBean, BaseViewHolder> {
    /**
     * Pixel width sent in the image URL suffix is screen width minus twice dp_35, halved; for
     * example, a 1080px screen with dp_35 at 105px gives (1080 - 210) / 2 = 435.
     */
    private int width = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_35) * 2) / 2;
    private int height = BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_182);
    /**
     * Layout config: its sub-items' ui_list gives per-element sizes and fonts, and its
     * ui_attribute gives the whole card's size.
     */
    UiListItemBean itemBean;
    /**
     * Row cap for getItemCount; -10000 means no cap.
     */
    private int count;
    public VsHotSceneAdapter(@Nullable List<DataListItemBean> data, int count,UiListItemBean itemBean) {
        super(com.ixrotro.sport.R.layout.vs_item_hot, data);
        this.count = count;
        this.itemBean = itemBean;
    }

    @Override
    public int getItemCount() {
        // -10000 is the "show all" sentinel; otherwise the smaller of data size and count is used,
        // so 8 items with count 4 show 4, and 3 items with count 4 show 3.
        if (count != -10000) {
            return getData().size() <= count ? getData().size() : count;
        } else {
            return getData().size();
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Runs when a holder's view is created, not on every rebind, so config styling is applied
        // once per view and stays through recycling, while item data is bound in convert.
        View viewroot = super.getItemView(layoutResId, parent);
        // This local shadows the field: from here on, itemBean is the ui_list entry and
        // this.itemBean is the full config used for ui_attribute.
        UiListItemBean itemBean = this.itemBean.getSub_items().getUi_list();
        if (itemBean.getMain_img_view() != null) {
            ImageView imageView =  viewroot.findViewById(com.ixrotro.sport.R.id.id_img_top_vs);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Config sizes are fractions of the screen width parsed from strings, and height is
            // scaled by width too; for example, "0.4" on a 1080px-wide screen gives 432px.
            params.width = (int) (Float.parseFloat(itemBean.getMain_img_view().getVs_width()) * LavaApplication.widthPixels);
            params.height = (int) (Float.parseFloat(itemBean.getMain_img_view().getVs_height()) * LavaApplication.widthPixels);
            imageView.setLayoutParams(params);
        }
        if (itemBean.getFirst_title() != null) {
            TextView textView =  viewroot.findViewById(com.ixrotro.sport.R.id.id_tv_name_vs);
            // Only color and font are set here; the text itself is written in convert.
            VsTextImageUtil.setTextColor(itemBean.getFirst_title().getColor(), textView);
            VsTextImageUtil.setTextFont(viewroot.getContext(), itemBean.getFirst_title().getFont(), textView);
        }
        if (itemBean.getSec_title() != null) {
            TextView textView =  viewroot.findViewById(com.ixrotro.sport.R.id.id_tv_name2_vs);
            VsTextImageUtil.setTextColor(itemBean.getSec_title().getColor(), textView);
            VsTextImageUtil.setTextFont(viewroot.getContext(), itemBean.getSec_title().getFont(), textView);
        }
        if (itemBean.getPlay_btn() != null) {
            // The play container is sized by the same width-fraction rule, and its label gets the
            // play_btn color and font.
            LinearLayout imageView =  viewroot.findViewById(com.ixrotro.sport.R.id.play_layout);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = (int) (Float.parseFloat(itemBean.getPlay_btn().getVs_width()) * LavaApplication.widthPixels);
            params.height = (int) (Float.parseFloat(itemBean.getPlay_btn().getVs_height()) * LavaApplication.widthPixels);
            imageView.setLayoutParams(params);
            TextView textView =  viewroot.findViewById(com.ixrotro.sport.R.id.play_layout_text);
            VsTextImageUtil.setTextColor(itemBean.getPlay_btn().getColor(), textView);
            VsTextImageUtil.setTextFont(viewroot.getContext(), itemBean.getPlay_btn().getFont(), textView);
        }

        // The whole card (cv_layout) is sized from ui_attribute's item_width and item_height,
        // scaled by screen width.
        if (this.itemBean.getSub_items().getUi_attribute() != null) {
            RelativeLayout imageView =  viewroot.findViewById(R.id.cv_layout);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = (int) (Float.parseFloat(this.itemBean.getSub_items().getUi_attribute().getItem_width()) * LavaApplication.widthPixels);
            params.height = (int) (Float.parseFloat(this.itemBean.getSub_items().getUi_attribute().getItem_height()) * LavaApplication.widthPixels);
            Log.d("devusertestcv_layout",params.width+"----------"+params.height);
            imageView.setLayoutParams(params);
        }
        return viewroot;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListItemBean item) {
        if (helper == null) {
            return;
        }
        // Both title views receive the same item title.
        helper.setText(com.ixrotro.sport.R.id.id_tv_name_vs, item.getTitle());
        helper.setText(com.ixrotro.sport.R.id.id_tv_name2_vs, item.getTitle());
        // Appends "!d" + width + "x" + height to picsrc and passes the default card background
        // drawable along to the loader.
        ImageLoader.loadImageWithView(LavaApplication.getContext(), item.getPicsrc() + "!d" + width + "x" + height,
                helper.getView(com.ixrotro.sport.R.id.id_img_top_vs)
                , ResUtils.getDrawable(com.ixrotro.sport.R.drawable.default_card_bg_color));
        // Card and play button clicks both go to the adapter's child-click listener, which tells
        // them apart by view id.
        helper.addOnClickListener(R.id.cv_layout);
        helper.addOnClickListener(R.id.btn_play);
        // The playing flag is stored as the play button's tag so a click handler can read it from
        // the view, and the background switches between the selected and default play icons.
        if (item.isPlaying()) {
            helper.getView(R.id.btn_play).setTag(true);
            helper.setBackgroundRes(R.id.btn_play,com.ixrotro.sport.R.drawable.home_banner_icon_play_select);
        } else {
            helper.getView(R.id.btn_play).setTag(false);
            helper.setBackgroundRes(R.id.btn_play,com.ixrotro.sport.R.drawable.player_icon_play_default_v2);
        }
    }

    /**
     * The item whose id, converted to a string, equals id becomes playing, and every other item is
     * cleared; if nothing matches, all items end up cleared. The whole list is then refreshed.
     */
    public void notifyPlay(String id) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
                // "" + getId() turns the id into a string before comparing, so a null argument
                // matches nothing.
                if (("" + mData.get(i).getId()).equals(id)){
                    mData.get(i).setPlaying(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clears every playing flag and refreshes, so every play button goes back to the default icon.
     */
    public void notifyStop(){
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
            }
            notifyDataSetChanged();
        }
    }
}
