/*
 * Plays one locally stored playlist named by a program id from the extras. startPlay clears the
 * main id and session queue and records the play type in preferences and in the session extras. It
 * then builds a one-item list holding a bean with only that id, plays position 0 and sends a
 * session event. The playback callbacks defer to the offline parent but return early once
 * isDestroy() is true, and the error upload names the program id.
 */
package com.ixrotro.sport.playerlib.playback.model;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.PlayType;
import com.ixrotro.sport.playerlib.playback.Playback;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.SharedPreferencesUtils;

import java.util.ArrayList;

public class LocalPlayListModel extends OfflinePlayModel {


    /**
     * Playlist id from the last startPlay; it is also used in the error log.
     */
    private String program_id;

    public LocalPlayListModel(MediaSessionCompat mSession, Handler serviceHandler, Playback localPlayback) {
        super(mSession, serviceHandler, localPlayback);
    }


    @Override
    public void startPlay(Bundle extras) {

        super.startPlay(extras);

        if (getMSession() != null && extras != null) {

            setMain_id("");

            getMSession().setQueue(null);

            // No default is given, so a missing key yields null, and that null is stored in the
            // extras and the bean.
            program_id = extras.getString("args_program_id");

            SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.LocalPlayList.name());

            extras.putString("args_program_id", program_id);
            extras.putString("args_play_type", PlayType.LocalPlayList.name());
            getMSession().setExtras(extras);

            // The list always holds one item, so 0 is the only position startPlay plays.
            setMProgramDetailBeanArrayList(new ArrayList<ProgramDetailBean>(1));

            ProgramDetailBean programDetailBean = new ProgramDetailBean();
            programDetailBean.setProgram_id(program_id);


            if (getMProgramDetailBeanArrayList() != null) {
                getMProgramDetailBeanArrayList().add(programDetailBean);

                startPlayProgram(0);

                // Sent after playback of position 0 has been requested.
                getMSession().sendSessionEvent("event_play_local_playlist", null);
            }

        }
    }

    @Override
    public void startPlayProgram(int position) {

        // Once the model is destroyed, this and the other callbacks below do nothing instead of
        // reaching the parent.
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
    public void onSkipToQueueItem(int id) {

        if (isDestroy()) {
            return;
        }

        super.onSkipToQueueItem(id);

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
        // The program id from startPlay fills the id slot of the message.
        AppAccess.uploadActionLog("", String.format("歌单id：%s播放失败；播放失败原因：%s", program_id, "尝试播放歌单，结果歌单下的歌单为空"), "", "", "");
    }
}
