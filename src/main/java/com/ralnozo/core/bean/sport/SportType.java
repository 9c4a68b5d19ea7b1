/*
 * A bean for one sport-type entry, holding an id, a name, two icon strings, a duration, a default
 * flag and the nested style list. SportType$$JsonObjectMapper fills and reads it through these
 * accessors, so renaming a getter or setter breaks that mapper.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

import java.util.List;

/**
 * A sport type with its music styles and default duration (minutes); is_default is 1 for the
 * chosen one.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SportType extends BaseLavaBean {

    private int id;
    private String name;
    private String icon;
    /**
     * Written to JSON only when it is non-null. A missing key leaves it null.
     */
    private String hover_icon;
    private int duration;
    private int is_default;
    /**
     * Null unless the JSON held an array. The getter hands out this list itself, so changes made
     * to it show in the bean.
     */
    private List<SportStyle> style_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHover_icon() {
        return hover_icon;
    }

    public void setHover_icon(String hover_icon) {
        this.hover_icon = hover_icon;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public List<SportStyle> getStyle_list() {
        return style_list;
    }

    public void setStyle_list(List<SportStyle> style_list) {
        this.style_list = style_list;
    }
}
