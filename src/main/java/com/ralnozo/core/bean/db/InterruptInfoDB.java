/*
 * Holds one plan entry: identifiers, a type string, day start and end, an update time, three time
 * offsets, the plan's JSON, and a spot type, spot interval and download type. isImmediatelyPlay
 * and isPlayLatter decide only from the signs and sizes of start_time_jet_lag and time_jet_lag,
 * and getIntType reads type as a number. The offsets are only read here, never computed, so
 * callers must fill them in before calling those checks.
 */
package com.ralnozo.core.bean.db;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

@JsonObject(fieldDetectionPolicy= JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class InterruptInfoDB extends BaseLavaBean {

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

    /**
     * These three start as "" and 0, so a bean from the no-argument constructor, or from JSON
     * without these keys, holds empty values rather than null.
     */
    private String spot_type = "";//定点类型
    private int spot_interval = 0;//插播间隔
    private String down_type = "";//下载方式

    public InterruptInfoDB() {

    }

    public InterruptInfoDB(String plan_id, String program, String type, long day_start, long day_end, long update_time, long s_jet_lag, long start_time_jet_lag, long time_jet_lag, String plan_json, String spot_type, int spot_interval, String down_type) {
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

        this.spot_type = spot_type;
        this.spot_interval = spot_interval;
        this.down_type = down_type;
    }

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



    /**
     * type must be a decimal integer string: "3" gives 3, while null or non-numeric text throws
     * NumberFormatException. The Integer result is unboxed to int.
     */
    public int getIntType(){
        return Integer.valueOf(type);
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

    public String getSpot_type() {
        return spot_type;
    }

    public void setSpot_type(String spot_type) {
        this.spot_type = spot_type;
    }


    /**
     * 判断该节目单是否可以马上播放
     */
    public boolean isImmediatelyPlay(){
            // Both conditions must hold: start_time_jet_lag 60000 with time_jet_lag -1000 gives
            // true, and a zero in either field gives false.
            if(this.start_time_jet_lag>0 &&this.time_jet_lag<0){//开始时间未到，即将开始播放
            return true;
        }
        return false;
    }

    /**
     * 是否是未开始播放，开始时间过了五分钟以内
     */
    public boolean isPlayLatter(){
        // True only when start_time_jet_lag is strictly between -300000 and 0, the five-minute
        // window in milliseconds from the comment: -120000 gives true, while -300000 and 0 give
        // false.
        if(start_time_jet_lag<0 && Math.abs(start_time_jet_lag)<300000){//开始时间已略迟五分钟以内
            return true;
        }
        return false;
    }



    public String getDown_type() {
        return down_type;
    }

    public void setDown_type(String down_type) {
        this.down_type = down_type;
    }

    public int getSpot_interval() {
        return spot_interval;
    }

    public void setSpot_interval(int spot_interval) {
        this.spot_interval = spot_interval;
    }
}
