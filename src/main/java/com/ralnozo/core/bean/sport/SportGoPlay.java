/*
 * Holds ids, a total time, a song list and a nested info object that move to and from JSON through
 * its mapper. The fields are package-private and set through the setters.
 */
package com.ralnozo.core.bean.sport;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

import java.util.List;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SportGoPlay extends BaseModel {

    /**
     * The ints default to 0, and they stay 0 when their key is missing from the JSON.
     */
    int sport_id;
    int my_sport_id;
    int totalTime;
    int record_id;
    /**
     * Null when the JSON value is not an array. Entries can be null when an array element is not
     * an object.
     */
    List<SportSong> song_list;
    SportGoPlayInfo sport_info;

    public int getSport_id() {
        return sport_id;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }

    public int getMy_sport_id() {
        return my_sport_id;
    }

    public void setMy_sport_id(int my_sport_id) {
        this.my_sport_id = my_sport_id;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public List<SportSong> getSong_list() {
        return song_list;
    }

    public void setSong_list(List<SportSong> song_list) {
        this.song_list = song_list;
    }

    public SportGoPlayInfo getSport_info() {
        return sport_info;
    }

    public void setSport_info(SportGoPlayInfo sport_info) {
        this.sport_info = sport_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


}
