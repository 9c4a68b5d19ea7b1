/*
 * Binds DataListItemBean programs into square cover cards with a name, song count, genre, a "new"
 * label and download or collect badges. The one-argument constructor starts with no data and no
 * config, the two-argument one adds config, and only the three-argument one sets a row cap and
 * reads whether the config has a play button. getItemView applies config-driven sizes, corner
 * radius and fonts once per inflated view. convert binds item data, sets the badges from the
 * download database and Constants.program_to_folder, and stores the playing flag as a tag on the
 * card. notifyPlay and notifyStop rewrite playing flags and refresh the whole list.
 */
package test.lava.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.view.SquareCardViewLayout;
import com.ralnozo.core.R;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;
import com.ralnozo.core.utils.glide.GlideUrlSize;

import java.util.List;

import test.lava.utils.VsTextImageUtil;

import vscore.bean.UiListItemBean;

public class VsProgramsListAdapter extends BaseQuickAdapter<DataListItemBean, BaseViewHolder> {
    /**
     * Defaults to the -10000 sentinel, so the first two constructors show every row.
     */
    private int count = -10000;
    /**
     * Shared edge length for the square cover request, computed once when the class loads: screen
     * width minus dp_60, halved; for example, 1080px with dp_60 at 180px gives 450.
     */
    public static int size = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) -
            BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_60)) / 2;

    UiListItemBean itemBean;
    /**
     * Set only by the three-argument constructor, so the other two never show the play button.
     */
    boolean isShowPlayBtn = false;
    public VsProgramsListAdapter(@Nullable List data) {
        // Passes null rather than data, so the list starts empty whatever argument is given.
        super(R.layout.item_mine_program_list, null);
    }
    public VsProgramsListAdapter(@Nullable List data,UiListItemBean itemBean) {
        super(R.layout.item_mine_program_list, data);
        this.itemBean = itemBean;
    }

    public VsProgramsListAdapter(@Nullable List data, int count, UiListItemBean itemBean) {
        super(R.layout.item_mine_program_list, data);
        this.count = count;
        this.itemBean = itemBean;
        // itemBean and its sub_items must be non-null here, and the play button is enabled
        // whenever the config's ui_list has a play_btn entry.
        isShowPlayBtn = itemBean.getSub_items().getUi_list().getPlay_btn() == null ? false : true;
    }

    @Override
    public int getItemCount() {
        // Caps rows at count unless count holds the -10000 sentinel.
        if (count != -10000) {
            return getData().size() <= count ? getData().size() : count;
        } else {
            return getData().size();
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View viewroot = super.getItemView(layoutResId, parent);
        // Null when built with the one-argument constructor, in which case the layout's own
        // styling stays.
        if (itemBean != null) {
            UiListItemBean itemBean = this.itemBean.getSub_items().getUi_list();
            if (itemBean.getMain_img_view() != null) {
                SquareCardViewLayout imageView =  viewroot.findViewById(R.id.cv_layout);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Corner radius comes from config in dp and is converted to px; width and height
                // are fractions of screen width, so "0.3" on a 1080px screen gives 324px.
                imageView.setRadius(VsTextImageUtil.dp2px(BaseApplication.getContext(), Float.parseFloat(itemBean.getMain_img_view().getCorner_radius())));
                params.width = (int) (Float.parseFloat(itemBean.getMain_img_view().getVs_width()) * LavaApplication.widthPixels);
                params.height = (int) (Float.parseFloat(itemBean.getMain_img_view().getVs_height()) * LavaApplication.widthPixels);
                imageView.setLayoutParams(params);
            }
            if (this.itemBean.getSub_items() != null && this.itemBean.getSub_items().getUi_attribute() != null) {
                // parent_layout is the item's outer container and takes the whole item size from
                // ui_attribute.
                RelativeLayout imageView =  viewroot.findViewById(R.id.parent_layout);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = (int) (Float.parseFloat(this.itemBean.getSub_items().getUi_attribute().getItem_width()) * LavaApplication.widthPixels);
                params.height = (int) (Float.parseFloat(this.itemBean.getSub_items().getUi_attribute().getItem_height()) * LavaApplication.widthPixels);
                imageView.setLayoutParams(params);
            }
            if (itemBean.getFirst_title() != null) {
                TextView textView =  viewroot.findViewById(R.id.tv_program_name);
                VsTextImageUtil.setTextColor(itemBean.getFirst_title().getColor(), textView);
                VsTextImageUtil.setTextFont(viewroot.getContext(), itemBean.getFirst_title().getFont(), textView);
            }
            if (itemBean.getSec_title() != null) {
                TextView textView =  viewroot.findViewById(R.id.tv_program_song_num);
                VsTextImageUtil.setTextColor(itemBean.getSec_title().getColor(), textView);
                VsTextImageUtil.setTextFont(viewroot.getContext(), itemBean.getSec_title().getFont(), textView);
            }
            if (itemBean.getNum_genre() != null) {
                // The genre line is styled from the config's num_genre entry.
                TextView textView =  viewroot.findViewById(R.id.tv_program_type);
                VsTextImageUtil.setTextColor(itemBean.getNum_genre().getColor(), textView);
                VsTextImageUtil.setTextFont(viewroot.getContext(), itemBean.getNum_genre().getFont(), textView);
            }
        }
        return viewroot;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListItemBean item) {
        if (helper == null) {
            return;
        }
        helper.addOnClickListener(R.id.cv_layout);
        // The root view is tagged "item" before the null-item check, so every bound view carries
        // the tag even when no item data is bound.
        helper.itemView.setTag("item");
        if (item == null) return;
        // GlideUrlSize asks for a size × size image, and the default card shape is used both as
        // the placeholder and for errors.
        ImageLoader.loadImageWithView(helper.itemView.getContext(), new GlideUrlSize(item.getPicsrc(),
                        size, size), helper.getView(R.id.iv_program_cover),
                new RequestOptions().placeholder(ResUtils.getDrawable(com.ixrotro.sport.R.drawable.shape_card_bg_default))
                        .error(ResUtils.getDrawable(com.ixrotro.sport.R.drawable.shape_card_bg_default)));
        helper.setText(R.id.tv_program_name, item.getTitle());
        // Fills the song_num format string with the item's song count.
        helper.setText(R.id.tv_program_song_num, String.format(LavaApplication.getContext().getResources().getString(com.ixrotro.sport.R.string.song_num), item.getSong_num()));
        helper.setText(R.id.tv_program_type, item.getGenre());
        if (item.getBooleanIsnew()) {
            helper.setVisible(R.id.tv_label, true);
        } else {
            helper.setVisible(R.id.tv_label, false);
        }

        // The play button is only ever made visible here, never hidden, so without play_btn in the
        // config it keeps the layout's default visibility.
        if (isShowPlayBtn){
            helper.setVisible(R.id.btn_play, true);
            helper.addOnClickListener(R.id.btn_play);
        }

//        收藏与下载图标 下载优先
        if (DownProgramInfoDaoUtil.getInstance().queryDownloadStateDone(item.getId())) {
            helper.setVisible(R.id.iv_program_download_state, true);
            helper.setVisible(R.id.iv_program_collect, false);
        } else {
            helper.setVisible(R.id.iv_program_download_state, false);
            // The collect badge shows only when the program has no finished download and its id is
            // a key in Constants.program_to_folder.
            if (Constants.program_to_folder.containsKey(item.getId())) {
                helper.setVisible(R.id.iv_program_collect, true);
            } else {
                helper.setVisible(R.id.iv_program_collect, false);
            }
        }

        // Stores the playing flag as the card's tag so a click handler can read the state from the
        // view.
        if (!item.isPlaying()) {
            helper.setTag(R.id.cv_layout, false);
        } else {
            helper.setTag(R.id.cv_layout, true);
        }

    }
    /**
     * Calls equals on id, so id must be non-null; every item is first cleared and only those with
     * a matching id become playing, then the whole list refreshes.
     */
    public void notifyPlay(String id) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
                if (id.equals(mData.get(i).getId())){
                    mData.get(i).setPlaying(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clears every playing flag and refreshes every row.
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
