package com.ralnozo.core.utils;

import com.ralnozo.core.constant.Constants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Time conversions on the server's "yyyy-MM-dd HH:mm:ss" strings, and the server clock.
 */
public class TimeUtilsV2 {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Local time corrected by the offset AppAccess.getServiceTime measured against the server
     * (0 until it has succeeded).
     */
    public static long getServiceTime() {
        return System.currentTimeMillis() + Constants.TIME_SERVER_LOCAL_D_VALUE;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss". Returns -1 for null or unparsable text.
     */
    public static long string2Millis(String time) {
        return string2Millis(time, new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()));
    }

    /**
     * Returns -1 for null or unparsable text.
     */
    public static long string2Millis(String time, DateFormat format) {
        if (time == null) {
            return -1;
        }
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return -1;
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(millis);
    }

    public static boolean isToday(long millis) {
        return isSameDay(millis, System.currentTimeMillis());
    }

    public static boolean isSameDay(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The midnights of the 14 days from Monday of the week holding date (parsed with pattern):
     * index 0 to 6 this week Monday to Sunday, 7 to 13 the next week. Empty if date does not
     * parse.
     */
    public static List<Long> getWeekDayList(String date, String pattern) {
        List<Long> days = new ArrayList<>();
        long millis = string2Millis(date, new SimpleDateFormat(pattern, Locale.getDefault()));
        if (millis == -1) {
            return days;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Calendar counts Sunday as 1; step back to this week's Monday.
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -fromMonday);
        for (int i = 0; i < 14; i++) {
            days.add(calendar.getTimeInMillis());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
