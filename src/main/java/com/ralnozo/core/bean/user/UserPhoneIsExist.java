/*
 * Response model carrying one flag, bexist, which its JSON mapper sets and reads through setBexist
 * and isBexist.
 */
package com.ralnozo.core.bean.user;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserPhoneIsExist extends BaseModel {

    /**
     * Defaults to false, so a response without a "bexist" key parses as false.
     */
    private boolean bexist;

    public boolean isBexist() {
        return bexist;
    }

    public void setBexist(boolean bexist) {
        this.bexist = bexist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
