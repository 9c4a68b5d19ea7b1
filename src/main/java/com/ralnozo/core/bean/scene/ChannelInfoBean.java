/*
 * Holds a channel's id, name and english_name as plain strings with getter and setter pairs. The
 * LoganSquare annotation uses NONPRIVATE_FIELDS_AND_ACCESSORS, which lets a mapper reach these
 * private fields through their public accessors.
 */
package com.ralnozo.core.bean.scene;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * A scenario channel of the user's industry.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ChannelInfoBean extends BaseLavaBean {

    private String id;
    private String name;
    /**
     * The snake_case field name doubles as the JSON key, so renaming the field would change the
     * key read and written.
     */
    private String english_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }
}
