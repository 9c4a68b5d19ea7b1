/*
 * Plain property holder for a song, filled and written by SongsBean$$JsonObjectMapper under keys
 * equal to the field names; it can also carry a nested scene and a recursive list of songs.
 */
package com.ralnozo.core.bean.qqs_user;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

import java.util.List;

/**
 * A song of a scene; is_like is 1 when the user likes it. A scene's song list response
 * holds the scene and its songs.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SongsBean extends BaseLavaBean {

    private int song_id;
    private String tsid;
    /**
     * An int, so a JSON true reads as 1 and a missing value as 0.
     */
    private int is_like;
    private ScenesBean scene;
    /**
     * Null unless the JSON held an array under songs.
     */
    private List<SongsBean> songs;

    public int getSong_id() {
        return song_id;
    }

    public void setSong_id(int song_id) {
        this.song_id = song_id;
    }

    public String getTsid() {
        return tsid;
    }

    public void setTsid(String tsid) {
        this.tsid = tsid;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public ScenesBean getScene() {
        return scene;
    }

    public void setScene(ScenesBean scene) {
        this.scene = scene;
    }

    public List<SongsBean> getSongs() {
        return songs;
    }

    public void setSongs(List<SongsBean> songs) {
        this.songs = songs;
    }
}
