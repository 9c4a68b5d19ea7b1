/*
 * Holds one program id, which SyncUserDownProgramBean$$JsonObjectMapper fills and reads through
 * the accessors.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * A program the user downloaded on another device.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SyncUserDownProgramBean extends BaseLavaBean {

    private String program_id;

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }
}
