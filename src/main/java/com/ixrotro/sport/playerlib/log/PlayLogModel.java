/*
 * Declares the four play-log events a player reports for a song, each given the Music and a sport
 * play type string.
 */
package com.ixrotro.sport.playerlib.log;

import com.ralnozo.core.bean.music.Music;

public interface PlayLogModel {
    void updatePlayingLog(Music music, String sportPlayType);
    void updatePlayEndLog(Music music, String sportPlayType) ;
    void updatePlayStartLog(Music music, String sportPlayType);
    void updatePlayNextSongLog(Music music, String sportPlayType);
}
