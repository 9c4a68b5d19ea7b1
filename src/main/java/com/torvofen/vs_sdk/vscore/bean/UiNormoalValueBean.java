/*
 * Holds two colour strings with plain accessors that UiNormoalValueBean$$JsonObjectMapper uses.
 * Unlike getSelected_color in RouterListItemBean, the getters here return values exactly as
 * stored, with no 0x rewriting.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UiNormoalValueBean {

    private String vs_normal_color;

    private String vs_selected_color;

    public String getVs_normal_color() {
        return vs_normal_color;
    }

    public void setVs_normal_color(String vs_normal_color) {
        this.vs_normal_color = vs_normal_color;
    }

    public String getVs_selected_color() {
        return vs_selected_color;
    }

    public void setVs_selected_color(String vs_selected_color) {
        this.vs_selected_color = vs_selected_color;
    }
}
