/*
 * Starts shuffled online playback of a scene. startPlay turns the program ids passed in a Bundle
 * into ProgramDetailBean entries and shuffles them. It records the scene id and the Search_Scene
 * play type in shared preferences and in the session extras, starts the first entry and then sends
 * a session event. Later playback callbacks reach OnlinePlayModel only while the model is not
 * destroyed.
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
import com.ralnozo.core.utils.log4j.Log4j4Lava;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 播放逻辑；scene播放数据请求模块
 */


public class SceneOnlineModel extends OnlinePlayModel {
    String TAG = "SceneOnlineModel";

    public SceneOnlineModel(MediaSessionCompat mSession, Handler mHandler, Playback mPlayack) {
        super(mSession, mHandler, mPlayack);
    }

    @Override
    public void startPlay(Bundle bundle) {
        super.startPlay(bundle);
        if (getMSession() == null || bundle == null) {
            return;
        }

        setError(false);
        setMain_id("");
        getMSession().setQueue(null);
        setMain_id(bundle.getString(MusicPlayerLibConstant.ARGS_B_SCENE_ID, ""));
        ArrayList<String> stringArrayList = bundle.getStringArrayList(MusicPlayerLibConstant.ARGS_B_PROGRAM_ID_LIST);
        if (ListUtils.isEmpty(stringArrayList)) {
            Log4j4Lava.d(TAG, "SceneOnlineModel startPlay stringArrayList empty");
            return;
        }

        Log4j4Lava.d(TAG, "SceneOnlineModel startPlay 设置mainid=" + getMain_id() + ",list=" + stringArrayList.size());
        setMProgramDetailBeanArrayList(new ArrayList<ProgramDetailBean>(stringArrayList.size()));
        if (getMProgramDetailBeanArrayList() != null) {
            // Each bean holds only its program id. The shuffle reorders the list in place, so ids
            // [a, b, c] may start at c.
            for (String id : stringArrayList) {
                ProgramDetailBean bean = new ProgramDetailBean();
                bean.setProgram_id(id);
                getMProgramDetailBeanArrayList().add(bean);
            }
            Collections.shuffle(getMProgramDetailBeanArrayList()); //打乱顺序
        }

        // Playback always begins at index 0 of the shuffled list. The empty case returned earlier,
        // so the list built from the ids has at least one entry for get(0) below.
        setMProgramPosition(0);
        SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.Search_Scene.name());
        // The same bundle becomes the session extras, so the scene id and play type written here
        // are what readers of the extras see.
        bundle.putString(MusicPlayerLibConstant.ARGS_B_SCENE_ID, getMain_id());
        bundle.putString(MusicPlayerLibConstant.ARGS_PLAY_TYPE, PlayType.Search_Scene.name());
        getMSession().setExtras(bundle);
        setGetUrlErrorCopyright(false);
        Log4j4Lava.d(TAG, "SceneOnlineModel startPlay 打乱播放第0条，id=" + getMProgramDetailBeanArrayList().get(0).getProgram_id());
        // The event goes out after playback of the first entry has been requested.
        startPlayProgram(getMProgramPosition());
        getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_ONLINE_SCENE, null);
    }

    @Override
    public void startPlayProgram(int programposition) {
        // Once the model is destroyed, each override here drops the call instead of passing it to
        // the parent.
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
        if (isDestroy()) {
            return;
        }
        super.onPreLoadNext();
    }

    /**
     * Sends a fixed failure text with getMain_id() in the user id slot; every other argument is an
     * empty string.
     */
    @Override
    public void uploadActionLogError() {
        //上传错误日志
        AppAccess.uploadActionLog("", String.format("播放场景;用户id:%s失败；播放失败原因：%s", getMain_id(), "尝试播放试听场景，播放列表为空"), "", "", "");
    }

    @Override
    public void uploadActionLogErrorCopyright() {
        AppAccess.uploadActionLog("", String.format("播放场景;用户id:%s失败；播放失败原因：%s", getMain_id(), "尝试播放试听场景，结果试听场景下面的歌曲因为选链版权问题都失败了"), "", "", "");
    }


}
