/*
 * Chooses which of a scene's stored tracks to play first after launch. It passes the scene id and
 * six status strings to the music DAO query ordered by playing time, and the strings depend on
 * network state and a preference.
 */
package com.ixrotro.sport.playerlib;

import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.db.MusicDaoUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * Simple data provider for music related data
 */
public class QueueManager {

    public static void queryNextPlayMusic(Music music) {
    }

    /**
     * 获取启动app后第一次播放的音乐列表
     */
    public static List<Music> queryStartSceneMusicList(String sceneId) {
        // Every branch passes "error", "delete", "pending", "delete_cache" and "pause"; only the
        // sixth string changes. With no network, or on mobile data with IS_PAUSE true, the sixth
        // is "downloading". On a non-mobile connection, or on mobile data with IS_PAUSE false or
        // missing, it is "previous_song".
        List<Music> musicList;
        //判断网络状态
        if (NetWorkUtils.isConnected()) {
            //有网络，且为移动网络
            if (NetWorkUtils.checkNetWorkIsMobile()) {
                if (SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.IS_PAUSE, false)) {
                    musicList = MusicDaoUtil.getInstance()
                            .queryMusicListBySceneAndNoDownloadStatusOrderByPlayingTime(sceneId,
                                    "error", "delete",
                                    "pending", "delete_cache",
                                    "pause", "downloading");
                } else {
                    musicList = MusicDaoUtil.getInstance()
                            .queryMusicListBySceneAndNoDownloadStatusOrderByPlayingTime(sceneId,
                                    "error", "delete",
                                    "pending", "delete_cache",
                                    "pause", "previous_song");
                }
            } else {
                //有网络，非移动网络
                musicList = MusicDaoUtil.getInstance()
                        .queryMusicListBySceneAndNoDownloadStatusOrderByPlayingTime(sceneId,
                                "error", "delete",
                                "pending", "delete_cache",
                                "pause", "previous_song");
            }
        }
        //无网络
        else {
            musicList = MusicDaoUtil.getInstance()
                    .queryMusicListBySceneAndNoDownloadStatusOrderByPlayingTime(sceneId,
                            "error", "delete",
                            "pending", "delete_cache",
                            "pause", "downloading");
        }

        return musicList;
    }
}
