/*
 * Holds an industry category's id, name and list of HotIndustryBean entries as read from JSON,
 * plus a select flag kept only in memory, which parsing leaves false.
 */
package com.ralnozo.core.bean.search;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

import java.util.ArrayList;

/**
 * An industry category with its popular industries.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class YunIndustryBean extends BaseLavaBean {

    private String id;
    private String name;
    /**
     * Declared as ArrayList to match what the mapper builds; null when the key is missing or its
     * value is not an array.
     */
    private ArrayList<HotIndustryBean> industry_list;
    /**
     * Local state only: whether the category is selected.
     */
    private boolean select;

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

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public ArrayList<HotIndustryBean> getIndustry_list() {
        return industry_list;
    }

    public void setIndustry_list(ArrayList<HotIndustryBean> industry_list) {
        this.industry_list = industry_list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
