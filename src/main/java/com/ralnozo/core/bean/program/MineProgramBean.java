/*
 * Groups a directory name with the collected programs under it. Its mapper fills both fields from
 * the dir_name and list keys and writes them back.
 */
package com.ralnozo.core.bean.program;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

/**
 * 我的歌单列表
 */

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MineProgramBean extends BaseModel {


    private String dir_name;
    /**
     * This can be null when the JSON had no array, and it can contain null entries for array
     * elements that were not objects.
     */
    private java.util.List<CollectProgramBean> list;


    public String getDir_name() {
        return dir_name;
    }

    public void setDir_name(String dir_name) {
        this.dir_name = dir_name;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public java.util.List<CollectProgramBean> getList() {
        return list;
    }

    public void setList(java.util.List<CollectProgramBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
