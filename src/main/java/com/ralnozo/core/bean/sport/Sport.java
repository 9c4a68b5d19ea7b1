/*
 * Holds one saved workout as read from JSON: two int ids, a duration, a recommend flag, and
 * display strings for the name, colour, level, style and subtitle. Values are stored without
 * checks.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * One of the user's saved workouts; duration is in minutes. The first entry of the list is the
 * recommendation, marked recommend.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Sport extends BaseLavaBean {

    /**
     * Both ids default to 0; the class never compares them or derives one from the other.
     */
    private int sport_id;
    private int my_sport_id;
    private String name;
    /**
     * A whole number of minutes, so 45 means 45 minutes; the mapper cuts a fractional JSON value
     * such as 45.9 down to 45.
     */
    private int duration;
    /**
     * Kept as the raw string from JSON; no colour parsing happens in this class.
     */
    private String back_color;
    private String level_name;
    private String style_name;
    /**
     * Each Sport holds only its own flag, so nothing here keeps a list down to one recommended
     * entry.
     */
    private boolean recommend;
    /**
     * The camel-case field name becomes the JSON key "subTitle" in the mapper.
     */
    private String subTitle;

    public int getSport_id() {
        return sport_id;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }

    public int getMy_sport_id() {
        return my_sport_id;
    }

    public void setMy_sport_id(int my_sport_id) {
        this.my_sport_id = my_sport_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getBack_color() {
        return back_color;
    }

    public void setBack_color(String back_color) {
        this.back_color = back_color;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getStyle_name() {
        return style_name;
    }

    public void setStyle_name(String style_name) {
        this.style_name = style_name;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
