/*
 * Container pairing one optional SportRecommend with a list of Sport entries.
 * Sports$$JsonObjectMapper reaches both through the accessors because the fields are private.
 */
package com.ralnozo.core.bean.sport;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

import java.util.ArrayList;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Sports extends BaseModel{
    private SportRecommend recommend;
    /**
     * This is null when the JSON had no array under "sports". getSports hands out this same list,
     * so changes made by a caller show up in the bean.
     */
    private ArrayList<Sport> sports;

    public SportRecommend getRecommend() {
        return recommend;
    }

    public void setRecommend(SportRecommend recommend) {
        this.recommend = recommend;
    }

    public ArrayList<Sport> getSports() {
        return sports;
    }

    public void setSports(ArrayList<Sport> sports) {
        this.sports = sports;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
