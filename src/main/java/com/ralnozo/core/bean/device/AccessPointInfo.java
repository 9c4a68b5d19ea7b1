/*
 * Holds an access point's SSID, password, integer security type and ticket string behind plain
 * getters and setters, which its JSON mapper calls by key. It extends BaseModel, reports no
 * special parcel contents, and the int security type stays 0 until a setter or parsed value
 * changes it.
 */
package com.ralnozo.core.bean.device;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AccessPointInfo extends BaseModel {
    private String mSSID;
    private String mPassword;
    private int mSecureType;
    private String mTicket;

    public void setTicket(String ticket) {
        mTicket = ticket;
    }

    public String getTicket() {
        return mTicket;
    }

    public void setSSID(String SSID) {
        mSSID = SSID;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setSecureType(int secureType) {
        mSecureType = secureType;
    }

    public String getSSID() {
        return mSSID;
    }

    public String getPassword() {
        return mPassword;
    }

    public int getSecureType() {
        return mSecureType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
