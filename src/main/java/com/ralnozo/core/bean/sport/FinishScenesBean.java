/*
 * Data holder for one scene entry: an int scene_id plus the scene_name, eng_name, description,
 * remart, picsrc and other_img strings. FinishScenesListBean carries a list of these. LoganSquare
 * reads and writes each entry through the public getters and setters and treats null strings as
 * absent keys.
 */
package com.ralnozo.core.bean.sport;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FinishScenesBean extends BaseModel {

    /**
     * The int id starts at 0 and every string field starts null until a setter or the mapper fills
     * it.
     */
    private int      scene_id;
    private String   scene_name;
    private String   eng_name;
    private String   description;
    private String   remart;
    private String   picsrc;
    private String   other_img;

    public int getScene_id() {
        return scene_id;
    }

    public void setScene_id(int scene_id) {
        this.scene_id = scene_id;
    }

    public String getScene_name() {
        return scene_name;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    public String getEng_name() {
        return eng_name;
    }

    public void setEng_name(String eng_name) {
        this.eng_name = eng_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemart() {
        return remart;
    }

    public void setRemart(String remart) {
        this.remart = remart;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public String getOther_img() {
        return other_img;
    }

    public void setOther_img(String other_img) {
        this.other_img = other_img;
    }

    /**
     * Returns 0 because no special objects such as file descriptors are among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
