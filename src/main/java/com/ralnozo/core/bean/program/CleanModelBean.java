/*
 * Holds an int type code and a main_id string, which CleanModelBean$$JsonObjectMapper exposes to
 * JSON as the keys mType and main_id.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CleanModelBean {
    private int mType;
    private String main_id;

    public String getMain_id() {
        return main_id;
    }

    public void setMain_id(String main_id) {
        this.main_id = main_id;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }
}
