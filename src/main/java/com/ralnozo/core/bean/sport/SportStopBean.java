/*
 * Mutable holder for nine JSON-mapped values: four strings, three ints, a flag and a text pair.
 * SportStopBean$$JsonObjectMapper fills it through the setters and reads it back through the
 * getters.
 */
package com.ralnozo.core.bean.sport;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare's processor pick up these package-private
 * fields together with their accessors. The lint check for a Parcelable without a CREATOR is
 * suppressed here.
 */
@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SportStopBean extends BaseModel {
    String typename;
    /**
     * Maps to the JSON key "isRecommend" and stays false when that key is absent.
     */
    boolean isRecommend;
    String icon;
    String back_img;
    /**
     * The int fields stay 0 until a setter runs, and the mapper also stores 0 for values it cannot
     * convert.
     */
    int record_id;
    int calorie;
    String runTimeText;
    String hasTimeText;
    int totalTime;

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBack_img() {
        return back_img;
    }

    public void setBack_img(String back_img) {
        this.back_img = back_img;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getRunTimeText() {
        return runTimeText;
    }

    public void setRunTimeText(String runTimeText) {
        this.runTimeText = runTimeText;
    }

    public String getHasTimeText() {
        return hasTimeText;
    }

    public void setHasTimeText(String hasTimeText) {
        this.hasTimeText = hasTimeText;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
