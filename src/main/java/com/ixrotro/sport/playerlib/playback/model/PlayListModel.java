/*
 * Plays a single playlist program through OnlinePlayModel. startPlay wraps the program ID from the
 * bundle in a one-element program list and starts position 0. Queue building, advancing and
 * skipping are left to the superclass, and the overrides here only delegate. The two log methods
 * report playlist failures tagged with the program id.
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

public class PlayListModel extends OnlinePlayModel {
    private String program_id;

    public PlayListModel(MediaSessionCompat mSession, Handler mThreadHandler, Playback mPlayback) {
        super(mSession, mThreadHandler, mPlayback);
    }

    @Override
    public void startPlay(Bundle bundle) {
        super.startPlay(bundle);
        if (getMSession() == null || bundle == null) {
            return;
        }
        // The main id is emptied and the previous queue cleared before the program loads.
        setMain_id("");
        getMSession().setQueue(null);
        program_id = bundle.getString("args_program_id");
        // The play type is stored and written into the extras so session listeners can tell this
        // is a playlist.
        SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.PlayList.name());
        bundle.putString("args_program_id", program_id);
        bundle.putString("args_play_type", PlayType.PlayList.name());
        getMSession().setExtras(bundle);
        setGetUrlErrorCopyright(false);
        // The list holds a single bean carrying only the program id, so position 0 is the only
        // position started here.
        setMProgramDetailBeanArrayList(new ArrayList<>(1));
        ProgramDetailBean programDetailBean = new ProgramDetailBean();
        programDetailBean.setProgram_id(program_id);
        if (getMProgramDetailBeanArrayList() != null) {
            getMProgramDetailBeanArrayList().add(programDetailBean);
        }
        // When the stored program play type is recently, the bundle's TSID is passed on as the
        // first TSID.
        if (SharedPreferencesUtils.getInstance().getString("key_program_play_type", "").equals(PlayType.recently.name())) {
            setMFirstTsid(bundle.getString("args_b_tsid", ""));
        }
        startPlayProgram(0);
        getMSession().sendSessionEvent("event_play_playlist", null);
    }

    @Override
    public void startPlayProgram(int position) {
        super.startPlayProgram(position);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onSkipToQueueItem(int id) {
        super.onSkipToQueueItem(id);
    }

    @Override
    public void onPreLoadNext() {
        super.onPreLoadNext();
    }

    @Override
    public void uploadActionLogError() {
        AppAccess.uploadActionLog("", String.format("歌单id：%s播放失败；播放失败原因：%s", program_id, "尝试播放歌单，结果歌单下的歌单为空"), "", "", "");
    }

    @Override
    public void uploadActionLogErrorCopyright() {
        AppAccess.uploadActionLog("", String.format("歌单id：%s播放失败；播放失败原因：%s", program_id, "尝试播放歌单，结果歌单下面的歌曲因为选链版权问题都失败了"), "", "", "");
    }

}
