/*
 * Carries two integer ids as a JSON-mapped model. The fields are private, so the mapper reads and
 * writes them only through the getters and setters.
 */
package com.ralnozo.core.bean.sport;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SportIds extends BaseModel {

    /**
     * Both fields default to 0 and stay 0 when their key is absent from the JSON.
     */
    private int my_sport_id;
    private int sport_id;

    public int getMy_sport_id() {
        return my_sport_id;
    }

    public void setMy_sport_id(int my_sport_id) {
        this.my_sport_id = my_sport_id;
    }

    public int getSport_id() {
        return sport_id;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
