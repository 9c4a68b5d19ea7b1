/*
 * Bean for one scheduled ad within an ad position: a time window as start and end strings, a
 * resource, a popup rule with interval and skip durations, a priority, a reset flag and a creation
 * time. ColumnListItemItem$$JsonObjectMapper reads and writes it through these accessors, using
 * the annotated names where given and the field names otherwise, with id stored under schedule_id.
 */
package com.ralnozo.core.bean.ad;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * @describe:广告位
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ColumnListItemItem extends BaseLavaBean {

    /**
     * Popup rule codes 1 to 3. popupType itself stays the raw string, so comparing the two needs
     * String.valueOf(getType()), e.g. "3" for INTERVAL.
     */
    public enum PopupType {
        ONE(1),//只显示一次
        VALIDITY(2),          //在有效时间内一直显示
        INTERVAL(3);         //根据间隔时间频次弹窗

        private int type;

        PopupType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Leaves out id; only startTime and endTime are quoted, and null values print as null.
     */
    @Override
    public String toString() {
        return "ColumnListItemItem{" +
                "startTime='" + startTime + '\'' +
                ", resource=" + resource +
                ", popupType=" + popupType +
                ", endTime='" + endTime + '\'' +
                ", popupIntervalTime=" + popupIntervalTime +
                ", skipOverTime=" + skipOverTime +
                ", reset_record=" + reset_record +
                ", priority=" + priority +
                ", create_time=" + create_time +
                '}';
    }

    @JsonField(name = "start_time")
    private String startTime;//启用时间
    @JsonField(name = "resource")
    private Resource resource;//广告资源

    /**
     * Not bound to PopupType: whatever string the JSON holds, including null, is stored as is.
     */
    @JsonField(name = "popup_type")
    private String popupType;//弹屏类型 ( 1.只显示一次 2.在有效时间内一直显示 3.根据间隔时间频次弹窗)

    @JsonField(name = "end_time")
    private String endTime;    //结束时间

    /**
     * A long, so a missing key leaves 0 and serialize still writes 0; this class fixes no unit.
     */
    @JsonField(name = "popup_interval_time")
    private long popupIntervalTime;  //间隔时间

    @JsonField(name = "skip_over_time")
    private long skipOverTime;     //跳过时间

    private String reset_record;    //是否重置记录

    private int priority;    //优先级

    private String create_time;//创建时间

    /**
     * Read and written under schedule_id, not id.
     */
    @JsonField(name = "schedule_id")
    private String id;//广告位id

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource source) {
        this.resource = source;
    }

    public String getPopupType() {
        return popupType;
    }

    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getPopupIntervalTime() {
        return popupIntervalTime;
    }

    public void setPopupIntervalTime(long popupIntervalTime) {
        this.popupIntervalTime = popupIntervalTime;
    }

    public long getSkipOverTime() {
        return skipOverTime;
    }

    public void setSkipOverTime(long skipOverTime) {
        this.skipOverTime = skipOverTime;
    }

    public String getReset_record() {
        return reset_record;
    }

    public void setReset_record(String reset_record) {
        this.reset_record = reset_record;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
