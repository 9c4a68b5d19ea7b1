/*
 * Builds a shuffled brand playlist from the program ids in the start extras and plays it through
 * the shared OnlinePlayModel logic. startPlay() clears the session queue, stores the brand id as
 * the main id, fills and shuffles the program list, and sets position 0 and the Search_Brand play
 * type. It then writes the id and type back into the session extras, starts the first program and
 * sends a session event. Starting, completion and skipping go to the parent unless the model is
 * destroyed.
 */
package com.ixrotro.sport.playerlib.playback.model;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.PlayType;
import com.ixrotro.sport.playerlib.playback.Playback;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;

public class BrandOnlineModel extends OnlinePlayModel {

    public BrandOnlineModel(MediaSessionCompat session, Handler handle, Playback music) {
        super(session, handle, music);
    }

    /**
     * 设置数据和覆盖在线电台持有的数据
     */
    @Override
    public void startPlay(Bundle extras) {
        super.startPlay(extras);

        // This runs before the null check, so the error flag is reset even when the session or the
        // extras are missing.
        setError(false);//重置错误

        if (getMSession() == null || extras == null) {
            return;
        }
        getMSession().setQueue(null);
        // 品牌用 main_id
        setMain_id(extras.getString("args_b_brand_id", ""));
        ArrayList<String> list = extras.getStringArrayList("args_b_program_id_list");// 节目ID
        // A missing or empty id list returns here after the queue was cleared and the main id set,
        // so nothing starts.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        setMProgramDetailBeanArrayList(new ArrayList<>(list.size()));
        for (String program_id : list) {
            // Each entry holds only its program id.
            ProgramDetailBean programDetailBean = new ProgramDetailBean();
            programDetailBean.setProgram_id(program_id);
            if (getMProgramDetailBeanArrayList() != null) {
                getMProgramDetailBeanArrayList().add(programDetailBean);
            }
        }
        if (getMProgramDetailBeanArrayList() != null) {
            // Shuffled once per startPlay(), and playback begins at index 0 of the shuffled order.
            Collections.shuffle(getMProgramDetailBeanArrayList());
        }
        setMProgramPosition(0);
        SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.Search_Brand.name());

        extras.putString("args_b_brand_id", getMain_id());
        extras.putString("args_play_type", PlayType.Search_Brand.name());
        // The session gets the updated extras before the first program starts.
        getMSession().setExtras(extras);
        setGetUrlErrorCopyright(false);
        startPlayProgram(getMProgramPosition());
        getMSession().sendSessionEvent("event_play_online_brand", null);
    }


    @Override
    public void startPlayProgram(int position) {
        // Once the model is destroyed, starting a program is ignored; onCompleted and
        // onSkipToQueueItem below use the same guard.
        if (isDestroy()) {
            return;
        }
        super.startPlayProgram(position);
    }

    @Override
    public void onCompleted() {
        if (isDestroy()) {
            return;
        }
        super.onCompleted();
    }

    @Override
    public void onSkipToQueueItem(int position) {
        if (isDestroy()) {
            return;
        }
        super.onSkipToQueueItem(position);
    }

    @Override
    public void onPreLoadNext() {
        // Goes straight to the parent, with no destroy check.
        super.onPreLoadNext();
    }

    @Override
    public void uploadActionLogError() {
        // Reports, with the brand id, that the brand playlist was empty.
        AppAccess.uploadActionLog("", String.format("播放品牌;用户id:%s失败；播放失败原因：%s", getMain_id(), "尝试播放试听品牌，播放列表为空"), "", "", "");
    }

    @Override
    public void uploadActionLogErrorCopyright() {
        AppAccess.uploadActionLog("", String.format("播放品牌;用户id:%s失败；播放失败原因：%s", getMain_id(), "尝试播放试听品牌，结果试听品牌下面的歌曲因为选链版权问题都失败了"), "", "", "");
    }

}
