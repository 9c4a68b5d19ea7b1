/*
 * Carries two dimensions, vs_width and vs_height, as text exactly as read from JSON. Its companion
 * mapper sets and reads them through the accessors below.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MainImgView {
    /**
     * A String, not a number, so callers must parse it before doing any arithmetic. It is null
     * when the key was absent.
     */
    private String vs_width;
    private  String vs_height;

    public String getVs_width() {
        return vs_width;
    }

    public void setVs_width(String vs_width) {
        this.vs_width = vs_width;
    }

    public String getVs_height() {
        return vs_height;
    }

    public void setVs_height(String vs_height) {
        this.vs_height = vs_height;
    }
}
