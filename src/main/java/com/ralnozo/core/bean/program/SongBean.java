/*
 * Holds one song record: its ids, names, artwork references, counts, duration, file size, audio
 * address and status, as private fields with getters and setters. The
 * NONPRIVATE_FIELDS_AND_ACCESSORS policy lets LoganSquare map these private fields through their
 * accessors, and SongBean$$JsonObjectMapper reads and writes JSON keys spelled exactly like the
 * fields. Extending BaseObservable lets Android data binding use the bean, and Serializable allows
 * Java serialization of it.
 */
package com.ralnozo.core.bean.program;

import android.databinding.BaseObservable;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 歌曲实体类
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SongBean extends BaseObservable implements Serializable{
    /**
     * Ids are kept as strings exactly as received; nothing here parses them as numbers.
     */
    private String song_id;
    private String jujing_id;
    private String song_name;
    private String artist_id;
    private String salbum_id;
    private String language;
    private String salbums_name;
    private String artists_name;
    private String pic_id;
    /**
     * Counts and sizes are ints that default to 0, which is also what they hold after parsing JSON
     * that lacks the key.
     */
    private int play_num;
    private int share_num;
    private int duration;
    private String tsid;
    private int filesize;
    private String audio_url;
    private int status;

    private String picsrc;

    @JsonIgnore
    private boolean isPlaying;

    public String getSong_id() {
        return song_id;
    }

    /**
     * The setters only assign and raise no data-binding change notification, so a bound view is
     * not refreshed by these calls alone.
     */
    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    public String getJujing_id() {
        return jujing_id;
    }

    public void setJujing_id(String jujing_id) {
        this.jujing_id = jujing_id;
    }

    public String getSong_name() {
        return song_name;
    }

    public void setSong_name(String song_name) {
        this.song_name = song_name;
    }

    public String getArtist_id() {
        return artist_id;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    public String getSalbum_id() {
        return salbum_id;
    }

    public void setSalbum_id(String salbum_id) {
        this.salbum_id = salbum_id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSalbums_name() {
        return salbums_name;
    }

    public void setSalbums_name(String salbums_name) {
        this.salbums_name = salbums_name;
    }

    public String getArtists_name() {
        return artists_name;
    }

    public void setArtists_name(String artists_name) {
        this.artists_name = artists_name;
    }

    public String getPic_id() {
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getFilesize() {
        return filesize;
    }

    public void setFilesize(int filesize) {
        this.filesize = filesize;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTsid() {
        return tsid;
    }

    public void setTsid(String tsid) {
        this.tsid = tsid;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    /**
     * Only callers outside the JSON path set this; the mapper never calls it, so a freshly parsed
     * song always reports not playing.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isPlaying() {
        return isPlaying;
    }
}
