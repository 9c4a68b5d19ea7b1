/*
 * Represents a favorites folder: its id and name, the program ids it holds, a list of picture
 * sources and the nested program details, all read and written as JSON by
 * CollectFolderBean$$JsonObjectMapper. Two boolean flags, isPlaying and isSelect, track local
 * state. The mapper neither reads nor writes these flags, so every parsed folder starts with both
 * false.
 */
package com.ralnozo.core.bean.program;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

import java.util.List;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CollectFolderBean extends BaseModel {
    public static final String CREATE_FOLDER_ID = "-100";

    private String favorites_folder_id;
    private String favorites_folder_name;
    private List<String> program_id;
    private List<String> piclist;//图片列表,可能为null
    private boolean isPlaying;//不用于http请求,判断本地是否处于播放状态
    private boolean isSelect;//不用于http请求
    private List<CollectProgramBean> program_detail;


    public String getFavorites_folder_id() {
        return favorites_folder_id;
    }

    public void setFavorites_folder_id(String favorites_folder_id) {
        this.favorites_folder_id = favorites_folder_id;
    }

    public String getFavorites_folder_name() {
        return favorites_folder_name;
    }

    public void setFavorites_folder_name(String favorites_folder_name) {
        this.favorites_folder_name = favorites_folder_name;
    }

    public List<String> getProgram_id() {
        return program_id;
    }

    public void setProgram_id(List<String> program_id) {
        this.program_id = program_id;
    }

    public List<String> getPiclist() {
        return piclist;
    }

    /**
     * Returns the first picture source, or an empty string when the list is null or empty; for
     * ["a.jpg", "b.jpg"] it returns "a.jpg". It returns null only when the first entry itself is
     * null.
     */
    public String getFirstPiclist() {
        return piclist == null || piclist.isEmpty() ? "" : piclist.get(0);
    }

    public void setPiclist(List<String> piclist) {
        this.piclist = piclist;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<CollectProgramBean> getProgram_detail() {
        return program_detail;
    }

    public void setProgram_detail(List<CollectProgramBean> program_detail) {
        this.program_detail = program_detail;
    }

    //--------------------------Parcelable-------------------


    @Override
    public int describeContents() {
        // 0 means the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

}
