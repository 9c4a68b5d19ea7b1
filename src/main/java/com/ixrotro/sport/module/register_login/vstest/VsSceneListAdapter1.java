/*
 * Renders program cards from DataListItemBean items, with each card's look taken from a
 * UiListItemBean layout description. Styling shared by all cards (sizes as fractions of screen
 * width, text colours and fonts, which optional rows appear) is applied once per view holder in
 * onCreateViewHolder. convert then binds each item's own cover, texts, badges and download or
 * folder state. notifyPlay and notifyStop rewrite the isPlaying flag on every item and redraw the
 * list, and convert turns that flag into the play button's icon.
 */
package com.ixrotro.sport.module.register_login.vstest;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.glide.GlideUrlSize;

import java.util.List;

import test.lava.utils.VsTextImageUtil;

import vscore.bean.UiListItemBean;

public class VsSceneListAdapter1 extends BaseQuickAdapter<DataListItemBean, BaseViewHolder> {
    /**
     * Set in the constructor when the layout description has a play_btn entry; convert only
     * touches the play button when this is true.
     */
    boolean isShowPlayBtn = false;
    /**
     * Set when the description has a program_author entry; it decides both whether the singer row
     * is shown and whether convert fills it.
     */
    boolean isShowauthor = false;
    /**
     * Pixel edge for every Glide request here: half the screen width after subtracting the dp_60
     * dimension, computed once when the class loads. For example, a 1080 px screen with dp_60 at
     * 180 px gives (1080 - 180) / 2 = 450.
     */
    public static int size = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_60)) / 2;
    /**
     * -10000 means no cap in getItemCount; the constructor overwrites it with the module's total
     * count.
     */
    private int count = -10000;
    UiListItemBean itemBean;

    public VsSceneListAdapter1(@Nullable List<DataListItemBean> data, ModuleItemBean moduleItemBean, UiListItemBean itemBean) {
        super(R.layout.vs_item_mine_scene_list, data);
        // The module's data and the item's sub_items and ui_list are read without null checks, so
        // all must be present when the adapter is built.
        this.count = moduleItemBean.getData().getTotalCount();
        this.itemBean = itemBean;
        if (itemBean.getSub_items().getUi_list().getPlay_btn() != null) {
            isShowPlayBtn = true;
        }
        if (itemBean.getSub_items().getUi_list().getProgram_author() != null) {
            isShowauthor = true;
        }
    }

    /**
     * Shows the smaller of the data size and the cap. With a cap of 6, ten items show 6 and four
     * items show 4; a cap of 0 shows nothing, and only -10000 shows all the data.
     */
    public int getItemCount() {
        int limit = this.count;
        if (limit != -10000) {
            if (getData().size() <= limit) {
                return getData().size();
            }
            return limit;
        }
        return getData().size();
    }

    /**
     * Styling is done here rather than in convert because it depends only on itemBean, so a
     * recycled holder keeps it across binds. An item_width of "0.45" on a 1080 px wide screen
     * gives 486 px.
     */
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        UiListItemBean uiListItemBean = this.itemBean;
        if (uiListItemBean == null) {
            return holder;
        }
        UiListItemBean ui_list = uiListItemBean.getSub_items().getUi_list();
        View view = holder.getView(R.id.relayout);
        if (view == null) {
            return holder;
        }
        if (this.itemBean.getSub_items() != null && this.itemBean.getSub_items().getUi_attribute() != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relayout);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            // Float.parseFloat throws on a null or non-numeric string, so item_width and
            // item_height must be numeric text.
            layoutParams.width = (int) (Float.parseFloat(this.itemBean.getSub_items().getUi_attribute().getItem_width()) * ((float) LavaApplication.widthPixels));
            layoutParams.height = (int) (Float.parseFloat(this.itemBean.getSub_items().getUi_attribute().getItem_height()) * ((float) LavaApplication.widthPixels));
            relativeLayout.setLayoutParams(layoutParams);
        }
        if (ui_list.getMain_img_view() != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_program_cover);
            ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
            imageParams.width = (int) (Float.parseFloat(ui_list.getMain_img_view().getVs_width()) * ((float) LavaApplication.widthPixels));
            imageParams.height = (int) (Float.parseFloat(ui_list.getMain_img_view().getVs_height()) * ((float) LavaApplication.widthPixels));
            imageView.setLayoutParams(imageParams);
        }
        if (ui_list.getFirst_title() != null) {
            TextView nameView = (TextView) view.findViewById(R.id.tv_program_name);
            VsTextImageUtil.setTextColor(ui_list.getFirst_title().getColor(), nameView);
            VsTextImageUtil.setTextFont(view.getContext(), ui_list.getFirst_title().getFont(), nameView);
        }
        // When a style entry is missing, its text view is hidden here for the life of the holder,
        // even though convert still sets its text.
        TextView songNumView = (TextView) view.findViewById(R.id.tv_program_song_num);
        if (ui_list.getNum_genre() != null) {
            VsTextImageUtil.setTextColor(ui_list.getNum_genre().getColor(), songNumView);
            VsTextImageUtil.setTextFont(view.getContext(), ui_list.getNum_genre().getFont(), songNumView);
        } else {
            songNumView.setVisibility(View.GONE);
        }
        TextView typeView = (TextView) view.findViewById(R.id.tv_program_type);
        if (ui_list.getGenre_resolution() != null) {
            VsTextImageUtil.setTextColor(ui_list.getGenre_resolution().getColor(), typeView);
            VsTextImageUtil.setTextFont(view.getContext(), ui_list.getGenre_resolution().getFont(), typeView);
        } else {
            typeView.setVisibility(View.GONE);
        }
        TextView englishView = (TextView) view.findViewById(R.id.english);
        if (ui_list.getEnglish_title() != null) {
            englishView.setVisibility(View.VISIBLE);
            VsTextImageUtil.setTextColor(ui_list.getEnglish_title().getColor(), englishView);
            VsTextImageUtil.setTextFont(view.getContext(), ui_list.getEnglish_title().getFont(), englishView);
        } else {
            englishView.setVisibility(View.GONE);
        }
        Log.d("herotiantestcreate", "11111111111");
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.singer_layout);
        if (isShowauthor) {
            linearLayout.setVisibility(View.VISIBLE);
            TextView singerNameView = (TextView) view.findViewById(R.id.id_tv_singer_name_heard_vs);
            VsTextImageUtil.setTextColor(ui_list.getProgram_author().getColor(), singerNameView);
            VsTextImageUtil.setTextFont(view.getContext(), ui_list.getProgram_author().getFont(), singerNameView);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        return holder;
    }

    protected View getItemView(int layoutResId, ViewGroup viewGroup) {
        return super.getItemView(layoutResId, viewGroup);
    }

    /**
     * Runs on every bind, so each visibility that can differ between items is set in both
     * branches; otherwise a recycled holder would keep the badge or icon of the item it showed
     * before.
     */
    protected void convert(BaseViewHolder baseViewHolder, DataListItemBean dataListItemBean) {
        if (baseViewHolder == null) {
            return;
        }
        // Clicks reach the adapter's child click listener; the icon follows isPlaying, which
        // notifyPlay and notifyStop maintain.
        if (isShowPlayBtn) {
            baseViewHolder.setVisible(R.id.btn_play, true);
            baseViewHolder.addOnClickListener(R.id.btn_play);
            if (dataListItemBean.isPlaying()) {
                baseViewHolder.setImageResource(R.id.btn_play, R.drawable.home_banner_icon_play_select);
            } else {
                baseViewHolder.setImageResource(R.id.btn_play, R.drawable.player_icon_play_default_v2);
            }
        }
        // Only vip_level 1 shows the badge. In this holder API setVisible hides with INVISIBLE,
        // but setGone(id, false) hides with GONE, so the hidden badge takes no space.
        if (dataListItemBean.getVip_level() == 1) {
            baseViewHolder.setVisible(R.id.vip_type_img, true);
        } else {
            baseViewHolder.setGone(R.id.vip_type_img, false);
        }
        baseViewHolder.addOnClickListener(R.id.relayout);
        baseViewHolder.itemView.setTag("item");
        if (dataListItemBean == null) {
            return;
        }
        // newc_picsrc is used only when it looks like a full address
        String picsrc = (StringUtils.isEmpty(dataListItemBean.getNewc_picsrc()) || dataListItemBean.getNewc_picsrc().length() <= 30) ? dataListItemBean.getPicsrc() : dataListItemBean.getNewc_picsrc();
        // The chosen address is requested at size by size, with the default card shape as both
        // placeholder and error image; a 25-character newc_picsrc, for example, falls back to
        // picsrc.
        ImageLoader.loadImageWithView(baseViewHolder.itemView.getContext(), new GlideUrlSize(picsrc, size, size), (ImageView) baseViewHolder.getView(R.id.iv_program_cover), new RequestOptions().placeholder(ResUtils.getDrawable(R.drawable.shape_card_bg_default)).error(ResUtils.getDrawable(R.drawable.shape_card_bg_default)));
        baseViewHolder.setText(R.id.tv_program_name, dataListItemBean.getTitle());
        // A non-zero program_num fills the song_num1 format with program_num; otherwise song_num
        // is filled with song_num, so program_num 0 and song_num 8 gives the song_num text with 8.
        baseViewHolder.setText(R.id.tv_program_song_num, dataListItemBean.getProgram_num() != 0 ? String.format(LavaApplication.getContext().getResources().getString(R.string.song_num1), Integer.valueOf(dataListItemBean.getProgram_num())) : String.format(LavaApplication.getContext().getResources().getString(R.string.song_num), Integer.valueOf(dataListItemBean.getSong_num())));
        baseViewHolder.setText(R.id.tv_program_type, dataListItemBean.getGenre());
        baseViewHolder.setText(R.id.english, StringUtils.isEmpty(dataListItemBean.getEnglish_name()) ? "" : dataListItemBean.getEnglish_name().toUpperCase());
        if (isShowauthor) {
            // The singer avatar reuses the cover address, and the singer name shows the English
            // name without upper-casing.
            ImageLoader.loadImageWithView(baseViewHolder.itemView.getContext(), new GlideUrlSize(picsrc, size, size), (ImageView) baseViewHolder.getView(R.id.id_img_songer_heard_vs), new RequestOptions().placeholder(ResUtils.getDrawable(R.drawable.shape_card_bg_default)).error(ResUtils.getDrawable(R.drawable.shape_card_bg_default)));
            baseViewHolder.setText(R.id.id_tv_singer_name_heard_vs, StringUtils.isEmpty(dataListItemBean.getEnglish_name()) ? "" : dataListItemBean.getEnglish_name());
        }
        // setGone(id, true) shows the label and false removes it, so only items flagged new carry
        // it.
        if (dataListItemBean.getBooleanIsnew()) {
            baseViewHolder.setGone(R.id.tv_label, true);
        } else {
            baseViewHolder.setGone(R.id.tv_label, false);
        }
        // A fully downloaded program shows the download icon and never the collect icon, and
        // returns before the folder check; this is a database query on every bind.
        if (DownProgramInfoDaoUtil.getInstance().queryDownloadStateDone(dataListItemBean.getId())) {
            baseViewHolder.setGone(R.id.iv_program_download_state, true);
            baseViewHolder.setGone(R.id.iv_program_collect, false);
            return;
        }
        baseViewHolder.setGone(R.id.iv_program_download_state, false);
        // Otherwise the collect icon appears only when the id is a key in the shared
        // program_to_folder map.
        if (Constants.program_to_folder.containsKey(dataListItemBean.getId())) {
            baseViewHolder.setGone(R.id.iv_program_collect, true);
        } else {
            baseViewHolder.setGone(R.id.iv_program_collect, false);
        }
    }

    /**
     * Marks as playing every item whose id equals str and clears the rest, then redraws the whole
     * list. A str matching no id leaves all items stopped, and duplicate ids are all marked.
     */
    public void notifyPlay(String str) {
        if (this.mData != null) {
            for (int i = 0; i < this.mData.size(); i++) {
                ((DataListItemBean) this.mData.get(i)).setPlaying(false);
                if (((DataListItemBean) this.mData.get(i)).getId().equals(str)) {
                    ((DataListItemBean) this.mData.get(i)).setPlaying(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the flag on all items and redraws, so every play button returns to the default icon.
     */
    public void notifyStop() {
        if (this.mData != null) {
            for (int i = 0; i < this.mData.size(); i++) {
                ((DataListItemBean) this.mData.get(i)).setPlaying(false);
            }
            notifyDataSetChanged();
        }
    }
}
