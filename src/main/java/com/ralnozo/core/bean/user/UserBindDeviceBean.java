/*
 * Holds the isbind text from JSON and derives from it a boolean that is true only for the exact
 * string "1".
 */
package com.ralnozo.core.bean.user;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserBindDeviceBean {

    private String isbind;

    public String getIsbind() {
        return isbind;
    }

    public void setIsbind(String isbind) {
        this.isbind = isbind;
    }

    /**
     * Null, "true" and " 1" all give false.
     */
    public boolean isBind() {
        return TextUtils.equals("1", isbind);
    }


}
