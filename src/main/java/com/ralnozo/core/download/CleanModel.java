/*
 * Declares scene-keyed music cleanup and storage operations: play-list setup, removing dirty or
 * unused tracks, releasing storage, cache checks and space queries. The interface itself holds no
 * behaviour.
 */
package com.ralnozo.core.download;

import com.ralnozo.core.bean.music.Music;

import java.util.List;

public interface CleanModel {
    void initNewPlayListByScene(String sceneId, List<String> ids, boolean delete);

    void cleanDirtyMusicByScene(String sceneId);

    void cleanUselessMusicByScene(String sceneId,List<Music> musicss);

    void cleanUselessMusicStatusDelete(String sceneId);

    void releaseMusicSDByScene(String sceneId);

    boolean isLocalMusicOver();

    void synchronousLocalMusicAndDatabase();

    void cleanTableAndLocalMusic();

    int getRemainderSpace();

    void initReloadingPlayListByScene(String sceneId, List<String> ids);

    void updateMusicError(String sceneId, String tsid);

    /**
     * The meaning of the int flag is set by the implementing class.
     */
    void checkCacheSize(int flag);

    boolean isSceneOfflineAllMusic(String sceneId);
}
