/*
 * A JSON bean for one style entry: an id, two names, an icon, a default flag and a nested level
 * list, each behind a getter and setter that SportStyle$$JsonObjectMapper calls by name.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

import java.util.List;

/**
 * A music style of a sport type with its tempo levels; is_default is 1 for the chosen one.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SportStyle extends BaseLavaBean {

    private int id;
    private String name;
    private String eng_name;
    private String icon;
    private int is_default;
    /**
     * Null when the JSON left out the key or gave a non-array. The mapper's list may hold null
     * entries for non-object items, and the getter returns this same list.
     */
    private List<Velocity> level_list;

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

    public String getEng_name() {
        return eng_name;
    }

    public void setEng_name(String eng_name) {
        this.eng_name = eng_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public List<Velocity> getLevel_list() {
        return level_list;
    }

    public void setLevel_list(List<Velocity> level_list) {
        this.level_list = level_list;
    }
}
