/*
 * Holds one song as nine public fields, with a getter and setter for each that the JSON mapper
 * uses, and a toString that prints every field. The text fields are null until set, and the ints
 * start at 0.
 */
package com.ralnozo.core.bean.sport;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SportSong extends BaseModel {
    /**
     * Because the fields are public, code can assign them directly or through the setters; both
     * routes write the same field.
     */
    public int song_id;
    public String tsid;
    public String scene_name;
    public String eng_name;
    public String picsrc;
    public int scene_id;
    /**
     * Read from JSON with getValueAsInt, so a missing key, JSON null or non-numeric text leaves 0.
     */
    public int is_like;
    public String other_img1;
    public String song_name;

    public String getOther_img1() {
        return other_img1;
    }

    public void setOther_img1(String other_img1) {
        this.other_img1 = other_img1;
    }

    public String getSong_name() {
        return song_name;
    }

    public void setSong_name(String song_name) {
        this.song_name = song_name;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public String getScene_name() {
        return scene_name;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    public String getEng_name() {
        return eng_name;
    }

    public void setEng_name(String eng_name) {
        this.eng_name = eng_name;
    }

    public int getScene_id() {
        return scene_id;
    }

    public void setScene_id(int scene_id) {
        this.scene_id = scene_id;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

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

    @Override
    public String toString() {
        // Strings are wrapped in single quotes even when they are null, so an unset tsid prints as
        // tsid='null'. The ints print without quotes.
        return "SportSong{" +
                "song_id=" + song_id +
                ", tsid='" + tsid + '\'' +
                ", scene_name='" + scene_name + '\'' +
                ", eng_name='" + eng_name + '\'' +
                ", picsrc='" + picsrc + '\'' +
                ", scene_id=" + scene_id +
                ", is_like=" + is_like +
                ", other_img1='" + other_img1 + '\'' +
                ", song_name='" + song_name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

}
