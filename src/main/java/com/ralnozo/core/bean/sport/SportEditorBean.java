/*
 * Holds a selected sport, an int array of durations and a list of sport types, each reached by the
 * JSON mapper through a plain getter and setter.
 */
package com.ralnozo.core.bean.sport;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

import java.util.List;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SportEditorBean extends BaseModel {

    SportMySelect my_sport;
    /**
     * Set to null by the mapper when the JSON value is not an array; otherwise it holds one int
     * per element.
     */
    int[] duration_list;
    /**
     * Can contain null entries when an element of the JSON array is not an object.
     */
    List<SportType> type_list;

    public SportMySelect getMy_sport() {
        return my_sport;
    }

    public void setMy_sport(SportMySelect my_sport) {
        this.my_sport = my_sport;
    }

    public int[] getDuration_list() {
        return duration_list;
    }

    public void setDuration_list(int[] duration_list) {
        this.duration_list = duration_list;
    }

    public List<SportType> getType_list() {
        return type_list;
    }

    public void setType_list(List<SportType> type_list) {
        this.type_list = type_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
