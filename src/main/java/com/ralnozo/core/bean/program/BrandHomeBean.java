/*
 * Plain holder for a brand entry's name, description, picture id, picture source and program
 * count, read and written as JSON by BrandHomeBean$$JsonObjectMapper. It extends BaseModel and
 * overrides the Parcelable methods describeContents and writeToParcel.
 */
package com.ralnozo.core.bean.program;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

/**
 * Silences the lint check that asks Parcelable classes to declare a CREATOR field.
 */
@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BrandHomeBean extends BaseModel {
    private String description;
    private int countProgram;
    private String name;
    private int pic_id;
    private String picsrc;

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCountProgram() {
        return countProgram;
    }

    public void setCountProgram(int countProgram) {
        this.countProgram = countProgram;
    }

    public int getPic_id() {
        return pic_id;
    }

    public void setPic_id(int pic_id) {
        this.pic_id = pic_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * 0 means the parcel contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }


}
