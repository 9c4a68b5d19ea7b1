/*
 * Holds one program record: its id, the program as raw JSON text and a creation time, read and
 * written by ProgramInfoDB$$JsonObjectMapper through the accessors.
 */
package com.ralnozo.core.bean.db;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ProgramInfoDB extends BaseLavaBean {

    public ProgramInfoDB() {
    }

    /**
     * The no-argument constructor leaves both strings null and create_time at 0.
     */
    public ProgramInfoDB(String program_id, String program_json, long create_time) {
        this.program_id = program_id;
        this.program_json = program_json;
        this.create_time = create_time;
    }

    private String program_id;
    private String program_json;
    private long create_time;

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public String getProgram_json() {
        return program_json;
    }

    public void setProgram_json(String program_json) {
        this.program_json = program_json;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
