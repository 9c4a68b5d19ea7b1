/*
 * Holds the numbers and labels of a finished workout as read from JSON: three ints for calorie,
 * duration and record_type, plus strings for the type, style and level names, distance and an
 * icon. It does no conversion or formatting; distance stays exactly as the text received.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * Summary of a finished workout for the share card. duration is in seconds; distance is shown
 * only when record_type is 1.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ShareBean extends BaseLavaBean {

    private String type_name;
    private String style_name;
    private String level_name;
    /**
     * Stores whatever int it is given; nothing in this class links it to distance or checks its
     * value.
     */
    private int record_type;
    /**
     * Kept as a string, so no rounding or unit is applied here; it is null when the JSON had no
     * usable text for it.
     */
    private String distance;
    private int calorie;
    /**
     * A plain count of seconds, so 3725 means 1 h 2 min 5 s; the class does no split into hours
     * and minutes.
     */
    private int duration;
    /**
     * Bound to the JSON key "type_other_icon1", its name taken as it stands.
     */
    private String type_other_icon1;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getStyle_name() {
        return style_name;
    }

    public void setStyle_name(String style_name) {
        this.style_name = style_name;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public int getRecord_type() {
        return record_type;
    }

    public void setRecord_type(int record_type) {
        this.record_type = record_type;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getType_other_icon1() {
        return type_other_icon1;
    }

    public void setType_other_icon1(String type_other_icon1) {
        this.type_other_icon1 = type_other_icon1;
    }
}
