/*
 * Binds collected programs into two-column cards with cover, name, song count, genre, a new label,
 * a download or collect icon and a VIP badge. Every cover is requested at one square size shared
 * by all instances. notifyPlay and notifyStop set each item's playing flag and redraw the list.
 * convert then copies that flag into the card's tag as a Boolean.
 */
package com.ixrotro.sport.adapter.mine;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;
import com.ralnozo.core.utils.glide.GlideUrlSize;

import java.util.List;

public class MineProgramsListAdapter extends BaseQuickAdapter<CollectProgramBean, BaseViewHolder> {
    /**
     * Computed once, when the class is first used: half of the screen width less dp_60. With a
     * 1080 px screen and dp_60 at 180 px, each cover is 450 px square.
     */
    public static int size = (ScreenUtils.getScreenWidth(BaseApplication.getContext())
            - BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_60)) / 2;

    public MineProgramsListAdapter(@Nullable List<CollectProgramBean> data) {
        super(R.layout.brand_detial_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectProgramBean item) {
        if (helper == null) {
            return;
        }
        // The child click is registered before the null item check, so even a card bound to a null
        // item is set up for clicks.
        helper.addOnClickListener(R.id.cv_layout);
        // Every item view gets the string tag item, while the card inside it gets a Boolean
        // playing tag further down.
        helper.itemView.setTag("item");
        if (item == null) {
            return;
        }

        GlideUrlSize url = new GlideUrlSize(item.getPicsrc(), size, size);
        ImageLoader.loadImageWithView(helper.itemView.getContext(), url,
                (ImageView) helper.getView(R.id.iv_program_cover),
                new RequestOptions().placeholder(ResUtils.getDrawable(R.drawable.shape_card_bg_default))
                        .error(ResUtils.getDrawable(R.drawable.shape_card_bg_default)));
        helper.setText(R.id.tv_program_name, item.getProgram_name());
        helper.setText(R.id.tv_program_song_num, String.format(LavaApplication.getContext().getResources().getString(R.string.song_num), item.getSong_num()));
        helper.setText(R.id.tv_program_type, item.getGenre());
        if (item.isIsnew()) {
            helper.setVisible(R.id.tv_label, true);
        } else {
            helper.setVisible(R.id.tv_label, false);
        }

        // A finished download wins over collection: the download icon is shown and the collect
        // icon hidden; otherwise the collect icon appears only when the program id is a key of
        // program_to_folder.
        if (DownProgramInfoDaoUtil.getInstance().queryDownloadStateDone(item.getProgram_id())) {
            helper.setVisible(R.id.iv_program_download_state, true);
            helper.setVisible(R.id.iv_program_collect, false);
        } else {
            helper.setVisible(R.id.iv_program_download_state, false);
            if (Constants.program_to_folder.containsKey(item.getProgram_id())) {
                helper.setVisible(R.id.iv_program_collect, true);
            } else {
                helper.setVisible(R.id.iv_program_collect, false);
            }
        }
        // Only VIP level 1 shows the badge; any other level sets it gone, removing it from the
        // layout rather than leaving the blank space that setVisible(false) would.
        if (item.getVip_level() == 1) {
            helper.setVisible(R.id.vip_type_img, true);
        } else {
            helper.setGone(R.id.vip_type_img, false);
        }
        if (!item.isPlaying()) {
            helper.setTag(R.id.cv_layout, false);
        } else {
            helper.setTag(R.id.cv_layout, true);
        }
    }

    public void notifyPlay(String id) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
                // The id is turned into text by concatenation before comparing, so a numeric or
                // null program id is compared as its string form.
                if (("" + mData.get(i).getProgram_id()).equals(id)) {
                    mData.get(i).setPlaying(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void notifyStop() {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
            }
            notifyDataSetChanged();
        }
    }
}
