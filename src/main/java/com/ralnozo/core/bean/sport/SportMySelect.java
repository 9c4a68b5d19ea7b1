/*
 * A plain bean with four int fields, each behind a getter and setter. The @JsonObject policy lets
 * LoganSquare map the private fields through those accessor pairs.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * The type, style, level and duration (minutes) the user picked for a workout.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SportMySelect extends BaseLavaBean {

    /**
     * None of the values are checked here. Each field stays 0 until its setter runs.
     */
    private int type_id;
    private int style_id;
    private int level_id;
    private int duration;

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getStyle_id() {
        return style_id;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
