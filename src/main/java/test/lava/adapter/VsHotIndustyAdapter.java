/*
 * Shows DataListItemBean entries as industry cards with a title, cover image and play button,
 * optionally capping the row count. When each row view is created, style data in the shared
 * UiListItemBean can set the card's corner radius, cover size, title color and font, and the whole
 * row's size. notifyPlay and notifyStop set each item's playing flag and redraw all rows, and
 * convert then picks the play button's background and tag from that flag.
 */
package test.lava.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class VsHotIndustyAdapter extends BaseQuickAdapter<DataListItemBean, BaseViewHolder> {
    /**
     * Cover request width: half the screen after two dp_35 margins, e.g. (1080 - 2 * 105) / 2 =
     * 435 px.
     */
    private int width = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_35) * 2) / 2;
    private int height = BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_182);
    /**
     * Row cap; -10000 means show every item.
     */
    private int count;
    UiListItemBean itemBean;

    public VsHotIndustyAdapter(@Nullable List<DataListItemBean> data, int count, UiListItemBean itemBean) {
        super(com.ixrotro.sport.R.layout.item_hot_industry_hot, data);
        this.count = count;
        this.itemBean = itemBean;
    }

    @Override
    public int getItemCount() {
        if (count != -10000) {
            // Never reports more than count, e.g. count 4 with 2 items gives 2.
            return getData().size() <= count ? getData().size() : count;
        } else return getData().size();

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = super.getItemView(layoutResId, parent);
        // When sub_items is null there is no ui_list, and the layout defaults stay.
        UiListItemBean ui_list = itemBean.getSub_items() != null ? itemBean.getSub_items().getUi_list() : null;
        if (ui_list != null && ui_list.getMain_img_view() != null) {
            ImageView ivCover = view.findViewById(com.ixrotro.sport.R.id.iv_industry_cover);
            CardView cardView = view.findViewById(com.ixrotro.sport.R.id.cardview);
            // corner_radius is read in dp and converted to pixels before use.
            cardView.setRadius(VsTextImageUtil.dp2px(BaseApplication.getContext(), Float.parseFloat(ui_list.getMain_img_view().getCorner_radius())));


            ViewGroup.LayoutParams params = ivCover.getLayoutParams();
            // Fractions of LavaApplication.widthPixels; "0.4" with 1080 px gives 432 px. Text that
            // is not a number throws NumberFormatException.
            params.width = (int) (LavaApplication.widthPixels * Float.parseFloat(ui_list.getMain_img_view().getVs_width()));
            params.height = (int) (LavaApplication.widthPixels * Float.parseFloat(ui_list.getMain_img_view().getVs_height()));

            ivCover.setLayoutParams(params);
        }

        if (ui_list != null && ui_list.getFirst_title() != null) {
            TextView name = view.findViewById(com.ixrotro.sport.R.id.tv_industry_name);
            // Color and font come from first_title and apply to the title view only.
            VsTextImageUtil.setTextColor(ui_list.getFirst_title().getColor(), name);
            VsTextImageUtil.setTextFont(view.getContext(), ui_list.getFirst_title().getFont(), name);
        }
        if(itemBean.getSub_items() != null && itemBean.getSub_items().getUi_attribute() != null){
            // Unqualified R is the core library's R here, so parent_layout, cv_layout and btn_play
            // come from it, while other ids use the app's R.
            ConstraintLayout parent_layout = (ConstraintLayout) view.findViewById(R.id.parent_layout);
            ViewGroup.LayoutParams parent_params = parent_layout.getLayoutParams();
            // The whole row is sized from ui_attribute when it is present.
            parent_params.width = (int) (LavaApplication.widthPixels * Float.parseFloat(itemBean.getSub_items().getUi_attribute().getItem_width()));
            parent_params.height = (int) (LavaApplication.widthPixels * Float.parseFloat(itemBean.getSub_items().getUi_attribute().getItem_height()));
            parent_layout.setLayoutParams(parent_params);

        }
        return view;
    }


    @Override
    protected void convert(BaseViewHolder helper, DataListItemBean item) {
        helper.setText(com.ixrotro.sport.R.id.tv_industry_name, item.getTitle());
        // The cover URL gets a size suffix built from the width and height fields.
        ImageLoader.loadImageWithView(LavaApplication.getContext(), item.getPicsrc() + "!d" + width + "x" + height, (ImageView) helper.getView(com.ixrotro.sport.R.id.iv_industry_cover), ResUtils.getDrawable(com.ixrotro.sport.R.drawable.default_card_bg_color));

        //children的点击事件
        helper.addOnClickListener(R.id.cv_layout);
        // The card and the play button each report child clicks separately.
        helper.addOnClickListener(R.id.btn_play);

        // The Boolean tag mirrors the playing flag, and the background switches between the
        // selected and default play icons.
        if (item.isPlaying()) {
            helper.getView(R.id.btn_play).setTag(true);
            helper.setBackgroundRes(R.id.btn_play, com.ixrotro.sport.R.drawable.home_banner_icon_play_select);
        } else {
            helper.getView(R.id.btn_play).setTag(false);
            helper.setBackgroundRes(R.id.btn_play, com.ixrotro.sport.R.drawable.player_icon_play_default_v2);
        }

    }

    public void notifyPlay(String id) {
        if (mData != null) {
            int i = 0;
            for (i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
                // Ids are compared as strings, so numeric 7 matches "7"; all matches become
                // playing and the rest are cleared first.
                if (("" + mData.get(i).getId()).equals(id)) {
                    mData.get(i).setPlaying(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void notifyStop() {
        if (mData != null) {
            int i = 0;
            for (i = 0; i < mData.size(); i++) {
                // Clears every flag so convert draws the default icon on all rows after the
                // refresh.
                mData.get(i).setPlaying(false);

            }
            notifyDataSetChanged();
        }

    }

}
