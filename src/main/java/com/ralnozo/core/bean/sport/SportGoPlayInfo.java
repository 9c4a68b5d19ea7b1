/*
 * Holds the display data for a started workout as read from JSON: title and eng_title, type, style
 * and level names, an icon, a background colour and picture, and a recommend int with its image.
 * Each field is a plain getter and setter pair with no checks, so it keeps whatever was last
 * stored.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * What is played in a started workout; recommend is 1 for the recommended workout.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SportGoPlayInfo extends BaseLavaBean {

    /**
     * title and eng_title are set independently, and either may be null when its key is missing.
     */
    private String title;
    private String eng_title;
    private String type_name;
    private String type_eng_name;
    private String style_name;
    private String level_name;
    private String type_other_icon;
    /**
     * back_color and back_picsrc are separate strings; either, both or neither may be set.
     */
    private String back_color;
    private String back_picsrc;
    /**
     * An int, unlike the boolean in Sport; the value is stored as given, so 2 stays 2 and is not
     * folded to 1.
     */
    private int recommend;
    /**
     * Set independently of recommend, so a bean can hold an image while recommend is 0.
     */
    private String recommend_img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEng_title() {
        return eng_title;
    }

    public void setEng_title(String eng_title) {
        this.eng_title = eng_title;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_eng_name() {
        return type_eng_name;
    }

    public void setType_eng_name(String type_eng_name) {
        this.type_eng_name = type_eng_name;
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

    public String getType_other_icon() {
        return type_other_icon;
    }

    public void setType_other_icon(String type_other_icon) {
        this.type_other_icon = type_other_icon;
    }

    public String getBack_color() {
        return back_color;
    }

    public void setBack_color(String back_color) {
        this.back_color = back_color;
    }

    public String getBack_picsrc() {
        return back_picsrc;
    }

    public void setBack_picsrc(String back_picsrc) {
        this.back_picsrc = back_picsrc;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getRecommend_img() {
        return recommend_img;
    }

    public void setRecommend_img(String recommend_img) {
        this.recommend_img = recommend_img;
    }
}
