/*
 * Plain property holder for a scene, filled and written by ScenesBean$$JsonObjectMapper under keys
 * equal to the field names; the same type serves both as a list entry and as the container of the
 * scenes list.
 */
package com.ralnozo.core.bean.qqs_user;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

import java.util.List;

/**
 * A leisure scene. The scene list response holds the scenes in scenes.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ScenesBean extends BaseLavaBean {

    /**
     * An int, so a missing scene_id reads as 0 and serialize still writes 0.
     */
    private int scene_id;
    private String scene_name;
    private String eng_name;
    private String description;
    private String picsrc;
    private String other_img1;
    /**
     * Null when the JSON had no array under scenes; an empty array gives an empty list instead,
     * and serialize writes [] for it but omits the key for null.
     */
    private List<ScenesBean> scenes;
    /**
     * Local state only: whether this scene is playing.
     */
    private boolean select;

    public int getScene_id() {
        return scene_id;
    }

    public void setScene_id(int scene_id) {
        this.scene_id = scene_id;
    }

    public String getScene_name() {
        return scene_name;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    public String getEng_name() {
        return eng_name;
    }

    public void setEng_name(String eng_name) {
        this.eng_name = eng_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public String getOther_img1() {
        return other_img1;
    }

    public void setOther_img1(String other_img1) {
        this.other_img1 = other_img1;
    }

    public List<ScenesBean> getScenes() {
        return scenes;
    }

    public void setScenes(List<ScenesBean> scenes) {
        this.scenes = scenes;
    }

    /**
     * The mapper neither reads nor writes select, so every parsed instance starts with false.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
