/*
 * Holds the list of FinishScenesBean entries under the scenes property for LoganSquare, keeping
 * the list by reference. The list is null when the parsed JSON had no array there, and in that
 * case no scenes key is written.
 */
package com.ralnozo.core.bean.sport;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

import java.util.List;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FinishScenesListBean extends BaseModel {

    private List<FinishScenesBean> scenes;

    public List<FinishScenesBean> getScenes() {
        return scenes;
    }

    public void setScenes(List<FinishScenesBean> scenes) {
        this.scenes = scenes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
