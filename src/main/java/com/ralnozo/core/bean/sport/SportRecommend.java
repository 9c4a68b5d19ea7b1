/*
 * Holds a title, a subname and three integer fields. All are private and are reached by the JSON
 * mapper through the accessors.
 */
package com.ralnozo.core.bean.sport;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SportRecommend extends BaseModel {

    /**
     * Null until set. The mapper also leaves it null when the JSON value is null, an object or an
     * array.
     */
    private String title;
    private String subname;
    /**
     * The ints default to 0, which is also what a missing or non-numeric JSON value produces.
     */
    private int sport_id;
    private int duration;
    private int my_sport_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubname() {
        return subname;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public int getSport_id() {
        return sport_id;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getMy_sport_id() {
        return my_sport_id;
    }

    public void setMy_sport_id(int my_sport_id) {
        this.my_sport_id = my_sport_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
