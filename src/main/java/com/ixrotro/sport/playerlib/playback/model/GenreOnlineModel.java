/*
 * Starts an online genre-preview playback from a list of program ids passed in the extras Bundle.
 * startPlay resets the error flag and the session queue, reads the genre id and the id list, and
 * wraps each id in a bean. It shuffles those beans, records the play type in shared preferences
 * and on the session extras, plays position 0, and then sends a session event. The later playback
 * callbacks defer to the online parent but return early once isDestroy() is true. The two upload
 * methods report failures with the genre id.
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

/**
 * 按流派试听，线上模式
 */
public class GenreOnlineModel extends OnlinePlayModel {

    public GenreOnlineModel(MediaSessionCompat mSession, Handler serviceHandler, Playback localPlayback) {
        super(mSession, serviceHandler, localPlayback);
    }

    @Override
    public void startPlay(Bundle extras) {
        // The parent call runs before the null guard, so it runs even when the session or extras
        // are null.
        super.startPlay(extras);


        if (getMSession() != null && extras != null) {

            setError(false);
            setMain_id("");

            getMSession().setQueue(null);

            // With no genre key the main id becomes the empty string, because of the "" default.
            setMain_id(extras.getString(MusicPlayerLibConstant.ARGS_B_GENRE_ID, ""));

            ArrayList<String> programIdList = extras.getStringArrayList("args_b_program_id_list");

            // A missing or empty id list returns here with the queue and main id already reset, so
            // nothing plays and no event is sent.
            if (ListUtils.isEmpty(programIdList)) {
                return;
            }

            // Each bean holds only a program id; no other program details are set here.
            setMProgramDetailBeanArrayList(new ArrayList<ProgramDetailBean>(programIdList.size()));

            if (getMProgramDetailBeanArrayList() != null) {
                for (String programId : programIdList) {
                    ProgramDetailBean programDetailBean = new ProgramDetailBean();
                    programDetailBean.setProgram_id(programId);

                    getMProgramDetailBeanArrayList().add(programDetailBean);
                }

                // The order is random on each start, so position 0 is a random program: ids [a, b,
                // c] may become [c, a, b], and then c plays first.
                Collections.shuffle(getMProgramDetailBeanArrayList());
            }

            setMProgramPosition(0);

            SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.Search_Genre.name());

            // Writing the genre id and play type back into extras lets anything that reads the
            // session extras see what is playing.
            extras.putString(MusicPlayerLibConstant.ARGS_B_GENRE_ID, getMain_id());
            extras.putString("args_play_type", PlayType.Search_Genre.name());
            getMSession().setExtras(extras);

            // Cleared before the first program starts, so the flag reflects only failures within
            // the new list.
            setGetUrlErrorCopyright(false); //play list changed
            startPlayProgram(getMProgramPosition());

            // Sent after startPlayProgram, so listeners get the event once playback of position 0
            // has been requested.
            getMSession().sendSessionEvent("event_play_online_genre", null);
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
        // The genre id held as main id fills the id slot of the message.
        AppAccess.uploadActionLog("", String.format("播放流派;用户id:%s失败；播放失败原因：%s", getMain_id(), "尝试播放试听流派，播放列表为空"), "", "", "");
    }

    @Override
    public void uploadActionLogErrorCopyright() {
        AppAccess.uploadActionLog("", String.format("播放流派;用户id:%s失败；播放失败原因：%s", getMain_id(), "尝试播放试听流派，结果试听流派下面的歌曲因为选链版权问题都失败了"), "", "", "");
    }
}
