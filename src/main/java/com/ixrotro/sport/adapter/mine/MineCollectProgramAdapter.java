package com.ixrotro.sport.adapter.mine;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.extra.glide.ImageLoader;

import java.util.List;

/**
 * 收藏夹列表: 封面、名称和播放按钮; 播放按钮的 tag 为该收藏夹是否正在播放
 */
public class MineCollectProgramAdapter extends BaseQuickAdapter<CollectFolderBean, BaseViewHolder> {

    public MineCollectProgramAdapter(@Nullable List<CollectFolderBean> data) {
        super(R.layout.app_item_mine_collect_program, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectFolderBean item) {
        helper.addOnClickListener(R.id.btn_play);
        ImageLoader.loadImageWithView(mContext, item.getFirstPiclist(), (ImageView) helper.getView(R.id.iv_collect_programe_cover),
                R.drawable.default_card_bg_color, R.drawable.default_card_bg_color);
        helper.setText(R.id.name_tv, item.getFavorites_folder_name());
        helper.setTag(R.id.btn_play, item.isPlaying());
        helper.setImageResource(R.id.btn_play, item.isPlaying() ? R.drawable.player_icon_playing_default_appbg : R.drawable.date_icon_playall_default);
    }

    /**
     * Every folder whose id equals the given one plays; all others stop.
     */
    public void notifyPlay(String id) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(("" + mData.get(i).getFavorites_folder_id()).equals(id));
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
