/*
 * Lists programs as square cover cards in the item_mine_program_list layout and can style them
 * from a UiListItemBean. Only the three-argument constructor sets the item cap and the play-button
 * switch. The other two constructors show the full list with no play button, and the one-argument
 * form also skips all styling. getItemView sizes the card and the row, rounds the corners, and
 * sets text color and font once for each inflated view. convert binds the cover, name, song count,
 * genre, new label, and download or collect marker for each row. notifyPlay and notifyStop rewrite
 * the isPlaying flags in the shared data list and rebind all rows, and convert copies each flag
 * onto the card's tag.
 */
package com.ixrotro.sport.module.register_login.vstest;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.view.SquareCardViewLayout;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.glide.GlideUrlSize;

import java.util.ArrayList;
import java.util.List;

import test.lava.utils.VsTextImageUtil;

import vscore.bean.UiListItemBean;

public class VsProgramsListAdapter1 extends BaseQuickAdapter<DataListItemBean, BaseViewHolder> {
    /**
     * Side length of the square cover request: half the screen width after dp_60 of margin. For
     * example, (1080 - 180) / 2 = 450 when dp_60 is 180 px. Because the field is static, it is
     * computed once when the class loads and shared by every instance.
     */
    public static int size = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication
            .getContext()
            .getResources()
            .getDimensionPixelSize(R.dimen.dp_60)) / 2;
    /**
     * -10000 means "no cap", the same as in the hot-scene adapter.
     */
    private int count = -10000;

    /**
     * When false, convert never shows btn_play or listens for clicks on it.
     */
    boolean isShowPlayBtn = false;

    UiListItemBean itemBean;

    public VsProgramsListAdapter1(@Nullable ArrayList<DataListItemBean> data, ModuleItemBean module,UiListItemBean uiListItemBean) {
        super(R.layout.item_mine_program_list, data);
        /***规定加载轮播个数***/
        if(module.getData().getTotalCount() != -1){
            count = module.getData().getTotalCount();
        }
        itemBean = uiListItemBean;
        // The play button is shown only when the ui_list settings define one.
        isShowPlayBtn = uiListItemBean.getSub_items().getUi_list().getPlay_btn() != null ? true : false;
    }

    /**
     * itemBean stays null, so getItemView applies no styling. There is also no cap and no play
     * button.
     */
    public VsProgramsListAdapter1(@Nullable List<DataListItemBean> data) {
        super(R.layout.item_mine_program_list, data);
    }

    /**
     * The UI settings are applied, but there is no cap and isShowPlayBtn stays false.
     */
    public VsProgramsListAdapter1(@Nullable List<DataListItemBean> data, UiListItemBean uiListItemBean) {
        super(R.layout.item_mine_program_list, data);
        itemBean = uiListItemBean;
    }

    /**
     * Returns the smaller of the data size and the cap. For example, 10 items with a total count
     * of 4 shows 4 rows.
     */
    public int getItemCount() {
        if (count != -10000) {
            return getData().size() > count ? count : getData().size();
        } else{
            return getData().size();
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View v = super.getItemView(layoutResId, parent);

        // Without UI settings, the inflated view keeps everything from the XML layout.
        if (itemBean != null) {
            UiListItemBean uiListItemBean = itemBean.getSub_items().getUi_list();
            /*图片*/
            if (uiListItemBean.getMain_img_view() != null) {
                SquareCardViewLayout squareCardViewLayout = v.findViewById(R.id.cv_layout);
                ViewGroup.LayoutParams layoutParams = squareCardViewLayout.getLayoutParams();
                //动态设置控件的图片形状
                if (!StringUtils.isEmpty(uiListItemBean.getMain_img_view().getCorner_radius()))
                    squareCardViewLayout.setRadius(VsTextImageUtil.dp2px(BaseApplication
                            .getContext(), Float.parseFloat(uiListItemBean.getMain_img_view().getCorner_radius())));
                //动态获取控件的宽高
                int item_width = (int) (Float.parseFloat(uiListItemBean.getMain_img_view().getVs_width()) * LavaApplication.widthPixels);
                int item_height = (int) (Float.parseFloat(uiListItemBean.getMain_img_view().getVs_height()) * LavaApplication.widthPixels);
                layoutParams.width = item_width;
                layoutParams.height = item_height;

                squareCardViewLayout.setLayoutParams(layoutParams);
            }

            // The outer row is sized from ui_attribute, separately from the card inside it.
            if (itemBean.getSub_items() != null && itemBean.getSub_items().getUi_attribute() != null){
                RelativeLayout relativeLayout = v.findViewById(R.id.parent_layout);
                ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
                //动态获取控件的宽高
                int item_width = (int) (Float.parseFloat(itemBean.getSub_items().getUi_attribute().getItem_width()) * LavaApplication.widthPixels);
                int item_height = (int) (Float.parseFloat(itemBean.getSub_items().getUi_attribute().getItem_height()) * LavaApplication.widthPixels);
                layoutParams.width = item_width;
                layoutParams.height = item_height;
                relativeLayout.setLayoutParams(layoutParams);
            }

            /*name*/
            if (uiListItemBean.getFirst_title() != null) {
                TextView textView = v.findViewById(R.id.tv_program_name);
                //动态设置控件文本的颜色
                VsTextImageUtil.setTextColor(uiListItemBean.getFirst_title().getColor(), textView);
                //动态设置文本的字体样式
                VsTextImageUtil.setTextFont(v.getContext(), uiListItemBean.getFirst_title().getFont(), textView);
            }
            /*song num*/
            if (uiListItemBean.getSec_title() != null) {
                TextView textView = v.findViewById(R.id.tv_program_song_num);
                //动态设置控件文本的颜色
                VsTextImageUtil.setTextColor(uiListItemBean.getSec_title().getColor(), textView);
                //动态设置文本的字体样式
                VsTextImageUtil.setTextFont(v.getContext(), uiListItemBean.getSec_title().getFont(), textView);
            }

            /*num_genre*/
            if (uiListItemBean.getNum_genre() != null) {
                TextView textView = v.findViewById(R.id.tv_program_type);
                //动态设置控件文本的颜色
                VsTextImageUtil.setTextColor(uiListItemBean.getNum_genre().getColor(), textView);
                //动态设置文本的字体样式
                VsTextImageUtil.setTextFont(v.getContext(), uiListItemBean.getNum_genre().getFont(), textView);
            }
        }

        return v;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListItemBean item) {
        if (helper == null) {
            return;
        }
        // The card listener and the "item" tag are set before the null-item check, so a row with a
        // null item is still clickable and tagged.
        helper.addOnClickListener(R.id.cv_layout);
        helper.itemView.setTag("item");
        if (item == null) {
            return;
        }
        // GlideUrlSize requests the cover at size by size pixels. shape_card_bg_default is shown
        // both while loading and when the load fails.
        ImageLoader.loadImageWithView(helper.itemView.getContext(), new GlideUrlSize(item.getPicsrc(), size, size), (ImageView) helper.getView(R
                .id.iv_program_cover), new RequestOptions()
                .placeholder(ResUtils.getDrawable(R
                        .drawable.shape_card_bg_default))
                .error(ResUtils.getDrawable(R.drawable.shape_card_bg_default)));
        helper.setText(R.id.tv_program_name, item.getTitle());
        // The song count is put into the song_num format string from resources.
        helper.setText(R.id.tv_program_song_num, String.format(LavaApplication.getContext().getResources()
                .getString(R.string.song_num), item.getSong_num()));
        helper.setText(R.id.tv_program_type, item.getGenre());
        if (item.getBooleanIsnew()) {
            helper.setVisible(R.id.tv_label, true);
        } else {
            helper.setVisible(R.id.tv_label, false);
        }
        // When this is false, btn_play's visibility and click handling are left as the layout
        // defines them.
        if (isShowPlayBtn){
            helper.setVisible(R.id.btn_play, true);
            helper.addOnClickListener(R.id.btn_play);
        }

        // A finished download shows the download marker and hides the collect marker, even for
        // programs that are in a folder.
        if (DownProgramInfoDaoUtil.getInstance().queryDownloadStateDone(item.getId())) {
            helper.setVisible(R.id.iv_program_download_state, true);
            helper.setVisible(R.id.iv_program_collect, false);
        } else {
            helper.setVisible(R.id.iv_program_download_state, false);
            // The collect marker appears only when program_to_folder has this program's id as a
            // key.
            if (Constants.program_to_folder.containsKey(item.getId())) {
                helper.setVisible(R.id.iv_program_collect, true);
            } else {
                helper.setVisible(R.id.iv_program_collect, false);
            }
        }
        // The playing state is stored as the card's tag so a click handler can read it from the
        // clicked card.
        if (!item.isPlaying()){
            helper.setTag(R.id.cv_layout,false);
        }else{
            helper.setTag(R.id.cv_layout,true);
        }
    }

    /**
     * Clears every playing flag, then sets it on each item whose id equals the given id, so
     * duplicate ids are all marked. All rows are then rebound. Nothing happens when the data list
     * is null.
     */
    public void notifyPlay(String id) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
                if (id.equals(mData.get(i).getId())) {
                    mData.get(i).setPlaying(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clears every playing flag and rebinds, so every card's tag becomes false.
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
