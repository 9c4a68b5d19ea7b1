/*
 * Carries only a channel id as a string, which its mapper reads and writes under the key "id"; a
 * missing key leaves it null.
 */
package com.ralnozo.core.bean.search;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * A channel listed in IndustryDetailBean.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ChannelBean extends BaseLavaBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
