/*
 * Holds one industry's id, name and picture source from JSON, plus an isPlaying flag kept only in
 * memory. Its mapper has no entry for the flag, so a freshly parsed bean starts with it false and
 * the flag is lost on serialization.
 */
package com.ralnozo.core.bean.search;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * A popular industry shown on the explore pages.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HotIndustryBean extends BaseLavaBean {

    private String industry_id;
    private String industry_name;
    private String picsrc;
    /**
     * Local state only: whether this industry is playing.
     */
    private boolean isPlaying;

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Only changes the in-memory flag; nothing else in the bean reacts to it.
     */
    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}
