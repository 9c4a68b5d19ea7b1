/*
 * Starts online playback of either a sport list or a follow list. startPlay reads a flag from the
 * Bundle to choose the id key and play type, and parses the song list from a JSON string. It picks
 * a start index, hands it to OnlineTwoPlayModel's startPlayProgram and sends the matching session
 * event. The bundle is written back as session extras, and the start and callback overrides, apart
 * from onPreLoadNext, do nothing once the model is destroyed.
 */
package com.ixrotro.sport.playerlib.playback.model;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.PlayType;
import com.alibaba.fastjson.JSON;
import com.ixrotro.sport.playerlib.playback.Playback;
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant;
import com.ralnozo.core.bean.sport.SportSong;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;

import java.util.ArrayList;

public class SportOnlineModel extends OnlineTwoPlayModel {

    public SportOnlineModel(MediaSessionCompat mSession, Handler mHandler, Playback mPlayback) {
        super(mSession, mHandler, mPlayback);
    }

    @Override
    public void startPlay(Bundle bundle) {
        super.startPlay(bundle);
        // The error flag is reset even when there is no session or bundle, but the queue is
        // cleared only when both exist. A missing ISSPORTPLAY key reads as false and selects the
        // follow branch.
        setError(false);
        if (getMSession() == null || bundle == null) {
            return;
        }

        getMSession().setQueue(null);

        boolean isSportSystem = bundle.getBoolean(MusicPlayerLibConstant.ISSPORTPLAY);

        setPlayIsSport(isSportSystem);

        if (isSportSystem) {

            setMain_id(bundle.getString(MusicPlayerLibConstant.ARGS_SPORT_ID, ""));

        } else {

            setMain_id(bundle.getString(MusicPlayerLibConstant.ARGS_FALLOW_ID, ""));

        }

        // The main id is saved under a literal preferences key before the list is checked, so it
        // is stored even when the list turns out empty.
        SharedPreferencesUtils.getInstance().setString("key_current_play_program_id", getMain_id());

        String args_b_programlist = bundle.getString(MusicPlayerLibConstant.ARGS_B_PROGRAM_ID_LIST);
        // The list arrives as a JSON array string, not a string list, and is parsed into SportSong
        // objects. A null or empty result ends the call without starting playback.
        ArrayList<SportSong> stringArrayList = (ArrayList<SportSong>) JSON.parseArray(args_b_programlist, SportSong.class);
        if (ListUtils.isEmpty(stringArrayList)) {
            return;
        }
        setMSportSongArrayList(stringArrayList);
        // The default start is 0. For 5 songs an index of 5 becomes 0, while 0 to 4 are used as
        // given.
        int position = bundle.getInt(MusicPlayerLibConstant.PLAYSPORTSONGINDEX, 0);
        //如果传递进行的是最后一个，则变为0，
        if (position == stringArrayList.size()) {
            position = 0;
        }
        setMPosition(position);
        if (isSportSystem) {
            SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.Search_Sports.name());
            bundle.putString(MusicPlayerLibConstant.ARGS_SPORT_ID, getMain_id());
            bundle.putString(MusicPlayerLibConstant.ARGS_PLAY_TYPE, PlayType.Search_Sports.name());

        } else {
            SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.Search_Fallow.name());
            bundle.putString(MusicPlayerLibConstant.ARGS_FALLOW_ID, getMain_id());
            bundle.putString(MusicPlayerLibConstant.ARGS_PLAY_TYPE, PlayType.Search_Fallow.name());
        }
        // The extras now hold the id under the same key it was read from, plus the play type name.
        getMSession().setExtras(bundle);
        setGetUrlErrorCopyright(false);
        startPlayProgram(getMPosition());

        if (isSportSystem) {
            getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_ONLINE_SPORT, null);
        } else {
            getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_ONLINE_FALLOW, null);
        }
    }

    @Override
    public void startPlayProgram(int programposition) {
        if (isDestroy()) {
            return;
        }
        super.startPlayProgram(programposition);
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
        super.onPreLoadNext();
    }

    @Override
    public void uploadActionLogError() {
        //上传错误日志
        AppAccess.uploadActionLog("", String.format("播放品牌;用户id:%s失败；播放失败原因：%s", getMain_id(), "尝试播放试听品牌，播放列表为空"), "", "", "");
    }

    @Override
    public void uploadActionLogErrorCopyright() {
        AppAccess.uploadActionLog("", String.format("播放品牌;用户id:%s失败；播放失败原因：%s", getMain_id(), "尝试播放试听品牌，结果试听品牌下面的歌曲因为选链版权问题都失败了"), "", "", "");
    }


}
