package com.ralnozo.core.bean.program;

import android.text.TextUtils;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;
import com.ralnozo.core.constant.Constants;

import java.util.List;

/**
 * A play plan, or with is_interruption 1 an interruption plan that inserts voice spots.
 * type: "1" every day, "2" every week (week lists the days, "1".."6" and "0" for Sunday), "3" every month
 * (day_start..day_end are days of the month), "4" a holiday (day_start is "MM-dd"), "5" once (day_start..day_end
 * are "yyyy-MM-dd"). program lists the program ids, comma-separated. spot_type of an interruption plan is
 * Constants.Spot_Type: "1" on the hour, "2" every spot_interval minutes, "3" every spot_interval songs.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PlanBean extends BaseLavaBean {

    private String id;
    private String name;
    private String type;
    private String week;
    private String day_start;
    private String day_end;
    private PlanBean.TimerangeBean timerange;
    private String program;
    private int program_count;
    private String update_time;
    private int is_interruption;
    private int is_down;
    private String spot_type;
    private String spot_interval;
    private String spots_ids;
    private List<SpotsItem> spots_list;
    /**
     * Local state only: whether the plan is selected or playing.
     */
    private boolean select;
    /**
     * Local state only: bytes taken by the plan downloads.
     */
    private long cacheSize;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDay_start() {
        return day_start;
    }

    public void setDay_start(String day_start) {
        this.day_start = day_start;
    }

    public String getDay_end() {
        return day_end;
    }

    public void setDay_end(String day_end) {
        this.day_end = day_end;
    }

    public PlanBean.TimerangeBean getTimerange() {
        return timerange;
    }

    public void setTimerange(PlanBean.TimerangeBean timerange) {
        this.timerange = timerange;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public int getProgram_count() {
        return program_count;
    }

    public void setProgram_count(int program_count) {
        this.program_count = program_count;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getIs_interruption() {
        return is_interruption;
    }

    public void setIs_interruption(int is_interruption) {
        this.is_interruption = is_interruption;
    }

    public int getIs_down() {
        return is_down;
    }

    public void setIs_down(int is_down) {
        this.is_down = is_down;
    }

    public String getSpot_type() {
        return spot_type;
    }

    public void setSpot_type(String spot_type) {
        this.spot_type = spot_type;
    }

    public String getSpot_interval() {
        return spot_interval;
    }

    public void setSpot_interval(String spot_interval) {
        this.spot_interval = spot_interval;
    }

    public String getSpots_ids() {
        return spots_ids;
    }

    public void setSpots_ids(String spots_ids) {
        this.spots_ids = spots_ids;
    }

    public List<SpotsItem> getSpots_list() {
        return spots_list;
    }

    public void setSpots_list(List<SpotsItem> spots_list) {
        this.spots_list = spots_list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public boolean isInterruption() {
        return is_interruption == 1;
    }

    /**
     * Whether the plan's programs are to be downloaded for offline play.
     */
    public boolean isNeedDown() {
        return is_down == 1;
    }

    /**
     * The spot ids of spots_list, comma-separated ("" when there are none).
     */
    public String getSpotsListStr() {
        StringBuilder sb = new StringBuilder();
        if (spots_list != null) {
            for (SpotsItem item : spots_list) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item.getSpot_id());
            }
        }
        return sb.toString();
    }

    /**
     * How often the plan runs, e.g. "每天".
     */
    public String getTypeStr() {
        if (type == null) {
            return "";
        }
        switch (type) {
            case "1":
                return "每天";
            case "2":
                return "每周";
            case "3":
                return "每月";
            case "4":
                return "节假日";
            case "5":
                return "单次";
            default:
                return "";
        }
    }

    /**
     * How often the plan runs, with its days, e.g. "每周一、三" or "每月1-15日".
     */
    public String getTypeDes() {
        if (type == null) {
            return "";
        }
        switch (type) {
            case "2":
                return getTypeStr() + getWeekStr();
            case "3":
                return getTypeStr() + day_start + "-" + day_end + "日";
            case "4":
                return getTypeStr() + " " + day_start;
            case "5":
                return getTypeStr() + " " + day_start + (TextUtils.equals(day_start, day_end) ? "" : "~" + day_end);
            default:
                return getTypeStr();
        }
    }

    private String getWeekStr() {
        if (TextUtils.isEmpty(week)) {
            return "";
        }
        String[] names = {"日", "一", "二", "三", "四", "五", "六"};
        StringBuilder sb = new StringBuilder();
        for (String day : week.split(",")) {
            try {
                int index = Integer.parseInt(day.trim());
                if (index >= 0 && index < names.length) {
                    if (sb.length() > 0) {
                        sb.append("、");
                    }
                    sb.append(names[index]);
                }
            } catch (NumberFormatException e) {
                // a malformed day is left out
            }
        }
        return sb.toString();
    }

    /**
     * The time of day the plan runs, "begin-end".
     */
    public String getTimeStr() {
        return timerange == null ? "" : timerange.getTime();
    }

    /**
     * How an interruption plan inserts its spots, e.g. " 每隔5首".
     */
    public String getSpotTypeStr() {
        if (Constants.Spot_Type.OnTime.getType().equals(spot_type)) {
            return " 整点插播";
        } else if (Constants.Spot_Type.Time.getType().equals(spot_type)) {
            return " 每隔" + spot_interval + "分钟";
        } else if (Constants.Spot_Type.Count.getType().equals(spot_type)) {
            return " 每隔" + spot_interval + "首";
        }
        return "";
    }

    /**
     * Time of day the plan runs, "HH:mm" to "HH:mm".
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    public static class TimerangeBean extends BaseLavaBean {

        private String begin;
        private String end;

        public String getBegin() {
            return begin;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        /**
         * "begin-end", e.g. "08:00-12:00".
         */
        public String getTime() {
            return begin + "-" + end;
        }

        /**
         * True when begin and end are both "HH:mm" times and begin is before end.
         */
        public boolean startEndCheck() {
            int beginMinutes = toMinutes(begin);
            int endMinutes = toMinutes(end);
            return beginMinutes >= 0 && endMinutes >= 0 && beginMinutes < endMinutes;
        }

        /**
         * Minutes since midnight of an "HH:mm" time, or -1 when it is not one.
         */
        private static int toMinutes(String time) {
            if (time == null) {
                return -1;
            }
            String[] parts = time.trim().split(":");
            if (parts.length < 2) {
                return -1;
            }
            try {
                int hours = Integer.parseInt(parts[0]);
                int minutes = Integer.parseInt(parts[1]);
                if (hours < 0 || hours > 24 || minutes < 0 || minutes > 59) {
                    return -1;
                }
                return hours * 60 + minutes;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }
}
