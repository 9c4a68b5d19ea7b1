/*
 * Plays a DJ's programs as a shuffled list built from the ids in the start extras, with playback
 * itself handled by OnlinePlayModel. startPlay() resets the error flag and main id, clears the
 * session queue, takes the DJ id from ARGS_B_DJ_ID and builds the list. It then sets position 0
 * and the Search_dj play type, writes id and type back into the session extras, starts the first
 * program and sends the event_play_online_dj session event. The overridden callbacks return early
 * once the model is destroyed.
 */
package com.ixrotro.sport.playerlib.playback.model;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.PlayType;
import com.ixrotro.sport.playerlib.playback.Playback;
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;

public class DJOnlineModel extends OnlinePlayModel {

    public DJOnlineModel(MediaSessionCompat session, Handler handle, Playback music) {
        super(session, handle, music);
    }

    /**
     * 设置数据和覆盖在线电台持有的数据
     */
    @Override
    public void startPlay(Bundle extras) {
        super.startPlay(extras);
        // With no session or no extras it returns before the error flag and main id are reset.
        if (getMSession() == null || extras == null) {
            return;
        }
        setError(false);//重置错误
        // Cleared and then set from the extras, so a missing DJ id leaves the main id empty and
        // not holding the previous value.
        setMain_id("");
        getMSession().setQueue(null);
        setMain_id(extras.getString(MusicPlayerLibConstant.ARGS_B_DJ_ID, ""));

        ArrayList<String> list = extras.getStringArrayList("args_b_program_id_list");// 节目ID
        // A missing or empty id list stops here after the queue was cleared, so nothing plays.
        if (ListUtils.isEmpty(list)) {
            return;
        }

        setMProgramDetailBeanArrayList(new ArrayList<>(list.size()));
        // Only filling and shuffling depend on this check; the position, play type, extras and
        // start below run either way.
        if (getMProgramDetailBeanArrayList() != null) {
            for (String program_id : list) {
                ProgramDetailBean programDetailBean = new ProgramDetailBean();
                programDetailBean.setProgram_id(program_id);
                getMProgramDetailBeanArrayList().add(programDetailBean);
            }
            // Shuffled once per startPlay(), so position 0 is a random program from the list.
            Collections.shuffle(getMProgramDetailBeanArrayList());
        }

        setMProgramPosition(0);
        SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.Search_dj.name());
        extras.putString(MusicPlayerLibConstant.ARGS_B_DJ_ID, getMain_id());
        extras.putString("args_play_type", PlayType.Search_dj.name());
        // The session extras are updated before the first program starts.
        getMSession().setExtras(extras);
        setGetUrlErrorCopyright(false);
        startPlayProgram(getMProgramPosition());
        getMSession().sendSessionEvent("event_play_online_dj", null);
    }

    @Override
    public void startPlayProgram(int position) {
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
        if (isDestroy()) {
            return;
        }
        super.onPreLoadNext();
    }

    @Override
    public void uploadActionLogError() {
        // Reports, with the DJ id, that the DJ playlist was empty.
        AppAccess.uploadActionLog("", String.format("播放DJ;用户id:%s失败；播放失败原因：%s", getMain_id(), "尝试播放试听DJ，播放列表为空"), "", "", "");
    }

    @Override
    public void uploadActionLogErrorCopyright() {
        AppAccess.uploadActionLog("", String.format("播放DJ;用户id:%s失败；播放失败原因：%s", getMain_id(), "尝试播放试听DJ，结果试听DJ下面的歌曲因为选链版权问题都失败了"), "", "", "");
    }
}
