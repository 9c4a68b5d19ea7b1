/*
 * Holds one plan record: identifiers, a type, a start and end day value, an update time, three
 * jet-lag timing values and the plan as raw JSON text. PlanInfoDB$$JsonObjectMapper fills and
 * reads it only through its public setters and getters. The two boolean helpers classify the
 * record by the signs of start_time_jet_lag and time_jet_lag, so they only give meaningful answers
 * after both fields have been set.
 */
package com.ralnozo.core.bean.db;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * The fields are private, so with this policy LoganSquare maps them through the getter and setter
 * pairs below.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PlanInfoDB extends BaseLavaBean {

    public PlanInfoDB() {
    }

    /**
     * Parameters do not follow the field declaration order: day_start comes before day_end, the
     * three jet-lag values follow update_time, and plan_json is last. Callers must pass arguments
     * in exactly this order.
     */
    public PlanInfoDB(String plan_id, String program, String type, long day_start, long day_end, long update_time,
                      long s_jet_lag, long start_time_jet_lag, long time_jet_lag,
                      String plan_json) {
        this.plan_id = plan_id;
        this.program = program;
        this.type = type;
        this.day_start = day_start;
        this.day_end = day_end;
        this.update_time = update_time;
        this.s_jet_lag = s_jet_lag;
        this.start_time_jet_lag = start_time_jet_lag;
        this.time_jet_lag = time_jet_lag;
        this.plan_json = plan_json;
    }

    /**
     * The no-argument constructor leaves the string fields null and the long fields 0.
     */
    private String plan_id;
    private String program;
    private String type;
    private long day_start;
    private long day_end;
    private long update_time;
    private long s_jet_lag;
    private long start_time_jet_lag;
    private long time_jet_lag;
    private String plan_json;

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public long getDay_start() {
        return day_start;
    }

    public void setDay_start(long day_start) {
        this.day_start = day_start;
    }

    public long getDay_end() {
        return day_end;
    }

    public void setDay_end(long day_end) {
        this.day_end = day_end;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getTime_jet_lag() {
        return time_jet_lag;
    }

    public void setTime_jet_lag(long time_jet_lag) {
        this.time_jet_lag = time_jet_lag;
    }

    public String getPlan_json() {
        return plan_json;
    }

    public void setPlan_json(String plan_json) {
        this.plan_json = plan_json;
    }

    public long getStart_time_jet_lag() {
        return start_time_jet_lag;
    }

    public void setStart_time_jet_lag(long start_time_jet_lag) {
        this.start_time_jet_lag = start_time_jet_lag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getS_jet_lag() {
        return s_jet_lag;
    }

    public void setS_jet_lag(long s_jet_lag) {
        this.s_jet_lag = s_jet_lag;
    }

    /**
     * 当前是否应该直接进行跟随
     */
    public boolean isImmediatelyPlay() {
        // Both conditions are strict, so a zero in either field gives false. For example, 1000 and
        // -500 give true, while 0 and -500 give false.
        return this.start_time_jet_lag > 0 && time_jet_lag < 0;
    }

    /**
     * 当前是否正在等待中的跟随方案（5分钟内开始）
     */
    public boolean isPlayLatter() {
        // 5 * 60 * 1000 = 300000, and both bounds are strict. For example, -120000 gives true,
        // while -300000 and 0 give false. This can never be true together with isImmediatelyPlay,
        // which needs a positive start_time_jet_lag.
        return this.start_time_jet_lag < 0 && Math.abs(this.start_time_jet_lag) < 5 * 60 * 1000;
    }
}
