/*
 * Holds an artist's name, which LoganSquare fills from JSON through the setter.
 */
package com.ralnozo.core.bean.music;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * One artist of a song, as listed in Music.artist.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ArtistBean extends BaseLavaBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ArtistBean{name='" + name + "'}";
    }
}
