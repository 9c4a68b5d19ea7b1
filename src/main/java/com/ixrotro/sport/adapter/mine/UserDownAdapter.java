/*
 * Lists the programs the user has downloaded and marks the one that is playing. Each row looks up
 * the program's cached JSON in ProgramInfoDB to fill the name, genre and cover. The song count
 * comes from the DownProgramInfo itself. The playing flag lives on each DownProgramInfo;
 * notifyPlay and notifyStop rewrite it across the whole list and redraw, and convert copies it
 * into a view tag.
 */
package com.ixrotro.sport.adapter.mine;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.ProgramInfoDB;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ResUtils;

import java.util.List;

public class UserDownAdapter extends BaseQuickAdapter<DownProgramInfo, BaseViewHolder> {

    public UserDownAdapter(@Nullable List<DownProgramInfo> data) {
        super(R.layout.item_user_down_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DownProgramInfo bean) {
        if (bean == null) {
            return;
        }

        String programId = bean.getProgram_id();
        // A database lookup runs on every bind of every row.
        ProgramInfoDB queryItem = ProgramInfoDBDaoUtil.getInstance().queryItem_PId(programId);
        // Without a cached row, the name, genre and cover are cleared so the recycled view shows
        // nothing from another program.
        if (queryItem != null) {
            ProgramDetailBean p = JsonUtil.fromJson(queryItem.getProgram_json(), ProgramDetailBean.class);
            baseViewHolder.setText(R.id.music_name_tv, p.getProgram_name());
            // Uses the total song count stored on the download record, not on the cached program.
            baseViewHolder.setText(R.id.program_name_tv, ResUtils.fmtStringFromRes(R.string.song_num, bean.getTotalMusicSize()));
            baseViewHolder.setText(R.id.designer_tv, p.getGenre());
            try {
                String imgUrl = p.getPicsrc();
                // The cover's tag holds the URL it last loaded, so rebinding the same program
                // skips the reload. The tag is cleared before the load starts and set only after
                // it is requested.
                if (!imgUrl.equals(baseViewHolder.getView(R.id.cover_img).getTag())) {
                    baseViewHolder.getView(R.id.cover_img).setTag(null);
                    ImageLoader.loadImageWithView(LavaApplication.getContext(), p.getPicsrc(), (ImageView) baseViewHolder.getView(R.id.cover_img), ResUtils.getDrawable(R.drawable.default_card_bg_color));
                    baseViewHolder.getView(R.id.cover_img).setTag(imgUrl);
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        } else {
            baseViewHolder.setText(R.id.music_name_tv, "");
            baseViewHolder.setText(R.id.program_name_tv, ResUtils.fmtStringFromRes(R.string.song_num, bean.getTotalMusicSize()));
            baseViewHolder.setText(R.id.designer_tv, "");
            baseViewHolder.getView(R.id.cover_img).setTag(null);
            baseViewHolder.setImageDrawable(R.id.cover_img, ResUtils.getDrawable(R.drawable.default_card_bg_color));
        }

        if (!bean.isPlaying()) {
            // Stores the playing state as a Boolean tag on the content view, where a click handler
            // can read it back from the clicked view.
            baseViewHolder.setTag(R.id.rl_down_content, false);
        } else {
            baseViewHolder.setTag(R.id.rl_down_content, true);
        }
        baseViewHolder.addOnClickListener(R.id.rl_down_content);
        baseViewHolder.addOnClickListener(R.id.tv_program_operating);
    }

    /**
     * Clears every flag, then sets the flag only on rows whose id matches. For example, ids 41 and
     * 42 with notifyPlay("42") leave only 42 playing. Duplicate ids all become playing. A null id
     * is compared as the text "null".
     */
    public void notifyPlay(String programId) {
        if (mData == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setPlaying(false);
            if ((mData.get(i).getProgram_id() + "").equals(programId)) {
                mData.get(i).setPlaying(true);
            }
        }
        // A full redraw, because any row may have changed state.
        notifyDataSetChanged();
    }

    /**
     * 停止播放了
     */
    public void notifyStop() {
        // A null list is ignored, as in notifyPlay.
        if (mData == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setPlaying(false);
        }
        notifyDataSetChanged();
    }

}
