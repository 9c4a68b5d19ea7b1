/*
 * Plain property holder for a channel, filled and written by HardwareChannel$$JsonObjectMapper
 * under keys equal to the field names, plus one flag the mapper leaves alone.
 */
package com.ralnozo.core.bean.remote_control;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * A channel of the hardware device, at position sort_order (from 1).
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HardwareChannel extends BaseLavaBean {

    /**
     * A String, so numeric ids from the JSON arrive as their text.
     */
    private String id;
    private String name;
    private String picsrc;
    private int sort_order;
    /**
     * Local state only: whether the device plays this channel now.
     */
    private boolean isPlaying;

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

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public int getSort_order() {
        return sort_order;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    /**
     * Every parsed channel starts with false here, since the mapper has no isPlaying key; only
     * setPlaying changes it.
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}
