/*
 * Holds three integers read from the JSON keys is_vip, audition_time and vip_expires.
 * Vip$$JsonObjectMapper reaches them only through the getters and setters, since the fields are
 * private.
 */
package com.ralnozo.core.bean.sport;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Vip extends BaseModel{
    /**
     * Stored as an int, not a boolean, so any integer value from JSON is kept as is. All three
     * fields read 0 until set.
     */
    private int is_vip;
    private int audition_time;
    private int vip_expires;

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getAudition_time() {
        return audition_time;
    }

    public void setAudition_time(int audition_time) {
        this.audition_time = audition_time;
    }

    public int getVip_expires() {
        return vip_expires;
    }

    public void setVip_expires(int vip_expires) {
        this.vip_expires = vip_expires;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
