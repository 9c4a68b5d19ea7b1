/*
 * The leaf bean of the sport tree, with an id, a name and a default flag, read and written by
 * Velocity$$JsonObjectMapper through its accessors.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * A tempo level of a sport style; is_default is 1 for the chosen one.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Velocity extends BaseLavaBean {

    private int id;
    private String name;
    /**
     * Left at 0 when the key is absent or cannot be read as an int.
     */
    private int is_default;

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

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
