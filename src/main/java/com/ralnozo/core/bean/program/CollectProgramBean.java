/*
 * Holds one collected program (playlist) entry as read from JSON, plus two client-side flags. Its
 * private fields are reached by LoganSquare only through the getters and setters, as the
 * NONPRIVATE_FIELDS_AND_ACCESSORS policy requires. The JSON mapper reads and writes every field
 * except isPlaying and isCollected.
 */
package com.ralnozo.core.bean.program;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

/**
 * 收藏歌单bean
 */
@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CollectProgramBean extends BaseModel {

    private String program_id;
    private String program_name;
    private String genre;//歌单流派
    private int duration;//时长
    private int song_num;//歌单歌曲数量
    private long pub_time;//发布时间
    private String picsrc;
    private int vip_level;//电台等级

    private int resource_type;//资源类型
    /**
     * The mapper stores the "isnew" key here through setIsnew and reads it back through isIsnew.
     */
    private boolean isnew; // 是否是新添加的歌单
    /**
     * The mapper never reads or writes this flag, so it starts false after parsing and is absent
     * from serialized JSON.
     */
    private boolean isPlaying;//歌单是否在播放
    /**
     * Like isPlaying, this is set only through setCollected and does not come from or go to JSON.
     */
    private boolean isCollected;//歌单是否收藏


    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPub_time(long pub_time) {
        this.pub_time = pub_time;
    }

    public long getPub_time() {
        return pub_time;
    }

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public String getProgram_name() {
        return program_name;
    }

    public void setProgram_name(String program_name) {
        this.program_name = program_name;
    }

    public int getSong_num() {
        return song_num;
    }

    public void setSong_num(int song_num) {
        this.song_num = song_num;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    /**
     * The getter is named isIsnew so that the field keeps its isnew name; the mapper calls this
     * exact method when writing the "isnew" key.
     */
    public boolean isIsnew() {
        return isnew;
    }

    public void setIsnew(boolean isnew) {
        this.isnew = isnew;
    }


    @Override
    public int describeContents() {
        // Returns 0, the Parcelable value meaning the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
