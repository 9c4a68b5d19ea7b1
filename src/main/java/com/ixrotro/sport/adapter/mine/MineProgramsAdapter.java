/*
 * Binds collected programs into cards showing cover, name, song count, genre, a new label and
 * either a download or a collect icon. Covers are requested at one square size, read in the
 * constructor. notifyPlay and notifyStop set each item's playing flag, and convert copies that
 * flag into the card's tag during the full redraw that follows.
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
import com.ralnozo.core.utils.glide.GlideUrlSize;

import java.util.List;

public class MineProgramsAdapter extends BaseQuickAdapter<CollectProgramBean, BaseViewHolder> {
    private RequestOptions requestOptions;
    /**
     * Pixel size of dp_145, used as both width and height of every cover request.
     */
    public int with;

    public MineProgramsAdapter(@Nullable List<CollectProgramBean> data) {
        super(R.layout.item_mine_program, data);
        float radio = BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_145);
        with = (int) (radio);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectProgramBean item) {
        if (helper == null) {
            return;
        }
        // The card's child click is registered before the null item check, so even a card bound to
        // a null item is set up for clicks.
        helper.addOnClickListener(R.id.cv_layout);
        if (item == null) {
            return;
        }
        GlideUrlSize url = new GlideUrlSize(item.getPicsrc(), with, with);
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
        // icon hidden. Otherwise the collect icon appears only when the program id is a key of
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
        // The card's tag holds true only for items notifyPlay marked as playing, and false for all
        // others.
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
                // The program id is turned into text by concatenation before comparing, so a
                // numeric or null id is compared as its string form.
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
