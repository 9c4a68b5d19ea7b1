/*
 * Data holder for an industry detail: an int id, industry_name, description, picsrc and
 * half_picsrc strings, a bsubscribe flag and a list of ChannelBean entries. LoganSquare fills and
 * reads it through the public accessors. setList keeps the reference it is given, so the caller
 * and the bean share one list.
 */
package com.ralnozo.core.bean.search;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

import java.util.List;

/**
 * 专区详情
 */

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class IndustryDetailBean extends BaseModel {

    private int id;
    private String industry_name;
    private String description;
    private String picsrc;
    private String half_picsrc;
    /**
     * Read through isBsubscribe rather than a get-prefixed accessor, and written by the mapper on
     * every serialize.
     */
    private boolean bsubscribe;
    private List<ChannelBean> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public String getHalf_picsrc() {
        return half_picsrc;
    }

    public void setHalf_picsrc(String half_picsrc) {
        this.half_picsrc = half_picsrc;
    }

    public List<ChannelBean> getList() {
        return list;
    }

    public void setList(List<ChannelBean> list) {
        this.list = list;
    }

    public void setBsubscribe(boolean bsubscribe) {
        this.bsubscribe = bsubscribe;
    }

    public boolean isBsubscribe() {
        return bsubscribe;
    }

    /**
     * 0 means no file descriptors are among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
