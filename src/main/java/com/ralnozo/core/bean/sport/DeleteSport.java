/*
 * Single-value holder for my_sport_id, an int that stays 0 until set and is exposed to LoganSquare
 * through its getter and setter.
 */
package com.ralnozo.core.bean.sport;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

/**
 * Silences Android lint's check for a Parcelable without a CREATOR field.
 */
@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DeleteSport extends BaseModel {
    private int my_sport_id;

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
