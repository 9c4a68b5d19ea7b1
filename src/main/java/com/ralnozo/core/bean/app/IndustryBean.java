/*
 * Holds one industry node with its names, picture source and child industries, and carries it
 * between Android components as a Parcelable. JSON fills the five server fields through the
 * setters, while select is local state. writeToParcel and the Parcel constructor write and read
 * the same six values in the same order. Children are handled by the typed-list calls, which go
 * through CREATOR for each nested node.
 */
package com.ralnozo.core.bean.app;

import android.os.Parcel;
import android.os.Parcelable;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * An industry with its sub-industries (children, which may be null). Passed between pages as a
 * Parcelable.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class IndustryBean extends BaseModel {

    private String id;
    private String industry_name;
    private String english_name;
    private String picsrc;
    /**
     * Null when the JSON value was absent, null or not an array, and it may hold null entries.
     */
    private List<IndustryBean> children;
    /**
     * Local state only: whether the industry is selected.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public List<IndustryBean> getChildren() {
        return children;
    }

    public void setChildren(List<IndustryBean> children) {
        this.children = children;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public IndustryBean() {
    }

    /**
     * Reads the fields in exactly the order that writeToParcel writes them. Changing either order
     * without the other shifts the fields so they read the wrong values.
     */
    protected IndustryBean(Parcel in) {
        id = in.readString();
        industry_name = in.readString();
        english_name = in.readString();
        picsrc = in.readString();
        // Builds each child with CREATOR, so nested levels are read recursively.
        children = in.createTypedArrayList(CREATOR);
        // select travels as one byte, 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        select = in.readByte() != 0;
    }

    public static final Parcelable.Creator<IndustryBean> CREATOR = new Parcelable.Creator<IndustryBean>() {
        @Override
        public IndustryBean createFromParcel(Parcel in) {
            return new IndustryBean(in);
        }

        @Override
        public IndustryBean[] newArray(int size) {
            return new IndustryBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 flags no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(industry_name);
        dest.writeString(english_name);
        dest.writeString(picsrc);
        // writeTypedList writes the size and then each child through its own writeToParcel. A null
        // list is recorded as such, so createTypedArrayList gives null back.
        dest.writeTypedList(children);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
