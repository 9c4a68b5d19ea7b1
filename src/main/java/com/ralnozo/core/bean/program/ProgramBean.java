/*
 * Carries one program id in two forms: as JSON through ProgramBean$$JsonObjectMapper, and as a
 * Parcelable that writeToParcel flattens and CREATOR rebuilds.
 */
package com.ralnozo.core.bean.program;

import android.os.Parcel;
import android.os.Parcelable;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

/**
 * A program of a play list, by id. Passed to the download thread as a Parcelable.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ProgramBean extends BaseModel {

    private String program_id;

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    /**
     * The mapper creates instances with this constructor before filling them.
     */
    public ProgramBean() {
    }

    /**
     * Reads exactly what writeToParcel writes, in the same order; a field added to one must be
     * added to the other at the same position.
     */
    protected ProgramBean(Parcel in) {
        program_id = in.readString();
    }

    /**
     * Android finds the creator through this public static field named CREATOR, and uses it to
     * rebuild single objects and typed arrays.
     */
    public static final Parcelable.Creator<ProgramBean> CREATOR = new Parcelable.Creator<ProgramBean>() {
        @Override
        public ProgramBean createFromParcel(Parcel in) {
            return new ProgramBean(in);
        }

        @Override
        public ProgramBean[] newArray(int size) {
            return new ProgramBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(program_id);
    }

    @Override
    public String toString() {
        return "ProgramBean{program_id='" + program_id + "'}";
    }
}
