/*
 * Computes the start and end of a plan's active window for the current day, based on the plan's
 * type. getPlanTime picks a per-type helper. Each helper joins a yyyy-MM-dd date with the plan's
 * HH:mm begin and end into millisecond timestamps, then passes them through handleTime, which
 * splits a window that crosses midnight into the part around now. For plans flagged
 * isInterruption, both values are converted to seconds at the very end, and isOverdue compares in
 * that same unit.
 */
package com.ralnozo.core.utils;

import android.text.TextUtils;

import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.PlanType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class PlanTimeUtil {

    /**
     * These shared SimpleDateFormat instances are not thread-safe; the private helpers that use
     * them are reached only through getPlanTime, which is synchronized on the class.
     */
    private static final DateFormat DEFAULT_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd");
    private static final DateFormat M_STRING_T_MILLI_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * 获取计划单的时间(开始，结束)
     */
    public synchronized static long[] getPlanTime(PlanBean bean) {

        long[] times = new long[]{0, 0};
        if (null == bean) {
            return times;
        }

        // 当前日期
        String currTime =
                TimeUtilsV2.millis2String(System.currentTimeMillis(), DEFAULT_FORMAT);
        String type = bean.getType();
        // Switching on a null String throws NullPointerException; a type matching none of the
        // cases leaves times as {0, 0}.
        switch (type) {
            case PlanType.PLAN_DAY: // 每天
                times = getDayTime(currTime, bean);
                break;

            case PlanType.PLAN_WEEK: // 每周
                times = getWeekTime(currTime, bean);
                break;

            case PlanType.PLAN_MONTH: // 每月
                times = getMonthTime(currTime, bean);
                break;

            case PlanType.PLAN_FESTIVAL: // 每个节假日
                times = getFestivalTime(currTime, bean);
                break;

            case PlanType.PLAN_ONCE: // 单次
                times = getOnceTime(currTime, bean);
                break;
        }

        // 时间戳需要处理
        if (bean.isInterruption()) {
            // The division comes after all helper logic, which works in milliseconds: e.g.
            // 1519819200000 ms becomes 1519819200 s, and any sub-second part is dropped.
            times[0] = times[0] / 1000;
            times[1] = times[1] / 1000;
        }

        return times;
    }

    /**
     * 判断计划单是否过期
     */
    public static boolean isOverdue(PlanBean bean) {
        if (null == bean) {
            return false;
        }

        // Only single-occurrence plans can be overdue; every recurring type returns false.
        if (TextUtils.equals(bean.getType(), PlanType.PLAN_ONCE)) {
            long[] planTime = getPlanTime(bean);
            // now must be in the same unit as getPlanTime's result, seconds for interruption plans
            // and milliseconds otherwise; the plan is overdue only once now is past both start and
            // end.
            long now = bean.isInterruption() ? System.currentTimeMillis() / 1000
                    : System.currentTimeMillis();
            long s = now - planTime[0];
            long e = now - planTime[1];
            if (s > 0 && e > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 每天计划单
     */
    private static long[] getDayTime(String currTime, PlanBean bean) {
        long[] times = new long[]{0, 0};
        if (null == bean) {
            return times;
        }

        // 获取开始或结束的日期
        String planStart = bean.getTimerange().getBegin();
        String planEnd = bean.getTimerange().getEnd();
        // Today's date joins the HH:mm begin and end, e.g. 2018-02-28 20:00 and 2018-02-28 08:00;
        // handleTime then deals with an end that falls before the start.
        times[0] = TimeUtilsV2.string2Millis(currTime + " " + planStart, M_STRING_T_MILLI_FORMAT);
        times[1] = TimeUtilsV2.string2Millis(currTime + " " + planEnd, M_STRING_T_MILLI_FORMAT);

        return handleTime(times);
    }

    /**
     * 每周计划单处理
     */
    private static long[] getWeekTime(String currTime, PlanBean bean) {
        long[] times = new long[]{0, 0};
        if (null == bean) {
            return times;
        }

        try {
            long currMillis = TimeUtilsV2.string2Millis(currTime, DEFAULT_FORMAT);
            // currMillis is today's date at midnight; weekDays is indexed by the values sort
            // produces.
            List<Long> weekDays = TimeUtilsV2.getWeekDayList(currTime, "yyyy-MM-dd");

            // 1,2,3 ==> 0,1,2 ==> 本周 0-6
            // 0     ==> 6
            ArrayList<Integer> days = sort(bean.getWeek().split(","));
            // sort maps 1..6 to 0..5 and 0 to 6. The size is fixed before appending each index
            // plus 7, because reading it in the loop condition would keep growing the list without
            // end. E.g. week "3,1" gives [0, 2], then [0, 2, 7, 9].
            int size = days.size();
            for (int i = 0; i < size; i++) {
                days.add(days.get(i) + 7); // 添加一周
            }

            // 判断当前时间是否已经轮循开始
            for (int d : days) {
                // The first candidate day not earlier than today wins, and its date goes to
                // getDayTime; if none qualifies or anything throws, times stays {0, 0}, which
                // handleTime returns unchanged.
                long timeMillis = weekDays.get(d);
                if (currMillis <= timeMillis) {
                    // 改变 currTime;
                    currTime = TimeUtilsV2.millis2String(timeMillis, DEFAULT_FORMAT);
                    times = getDayTime(currTime, bean);
                    break;
                }
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return handleTime(times);
    }

    /**
     * 每周计划单 ，对星期进行排序
     */
    private static ArrayList<Integer> sort(String[] days) {
        ArrayList<Integer> weeks = new ArrayList<>();
        // Tokens other than 0 to 6, including ones with spaces, are skipped; duplicates are kept,
        // and sorting lets getWeekTime scan the days in order.
        if (null != days && days.length >= 0) {
            for (String week : days) {
                switch (week) {
                    case "1": // 周一
                        weeks.add(0);
                        break;

                    case "2": // 周二
                        weeks.add(1);
                        break;

                    case "3": // 周三
                        weeks.add(2);
                        break;

                    case "4": // 周四
                        weeks.add(3);
                        break;

                    case "5": // 周五
                        weeks.add(4);
                        break;

                    case "6": // 周六
                        weeks.add(5);
                        break;

                    case "0": // 周日
                        weeks.add(6);
                        break;
                }
            }
            Collections.sort(weeks);
        }

        return weeks;
    }

    /**
     * 每月计划单处理
     */
    private static long[] getMonthTime(String currTime, PlanBean planBean) {
        long[] times = new long[]{0, 0};
        if (null == planBean) {
            return times;
        }

        String dayStart = planBean.getDay_start(); // 最小值
        // Padding to two digits makes the plain string compareTo on the day of month work; without
        // it, 9 would sort after 28. E.g. day_start 5 becomes 05.
        if (dayStart.length() <= 1) {
            dayStart = "0" + dayStart;
        }
        String dayEnd = planBean.getDay_end();
        if (dayEnd.length() <= 1) {
            dayEnd = "0" + dayEnd;
        }
        String timeStart = planBean.getTimerange().getBegin();
        String timeEnd = planBean.getTimerange().getEnd();

        String[] yearMonthDay = currTime.split("-");
        // With day_start 05 and day_end 20: on the 3rd the 5th of this month is used, on the 12th
        // today is used, and on the 28th the 20th is used; each case uses the same begin and end
        // times.
        if (yearMonthDay[2].compareTo(dayStart) < 0) {
            // 当前天 小于 开始天, 取本月开始天
            times[0] = TimeUtilsV2.string2Millis(String.format("%1$s-%2$s-%3$s %4$s", yearMonthDay[0],
                    yearMonthDay[1], dayStart, timeStart), M_STRING_T_MILLI_FORMAT);
            times[1] = TimeUtilsV2.string2Millis(String.format("%1$s-%2$s-%3$s %4$s", yearMonthDay[0],
                    yearMonthDay[1], dayStart, timeEnd), M_STRING_T_MILLI_FORMAT);

        } else if ((yearMonthDay[2].compareTo(dayStart) >= 0) &&
                (yearMonthDay[2].compareTo(dayEnd) <= 0)) {

            times[0] = TimeUtilsV2.string2Millis(currTime + " " + timeStart, M_STRING_T_MILLI_FORMAT);
            times[1] = TimeUtilsV2.string2Millis(currTime + " " + timeEnd, M_STRING_T_MILLI_FORMAT);
        } else {
            times[0] = TimeUtilsV2.string2Millis(String.format("%1$s-%2$s-%3$s %4$s", yearMonthDay[0],
                    yearMonthDay[1], dayEnd, timeStart), M_STRING_T_MILLI_FORMAT);
            times[1] = TimeUtilsV2.string2Millis(String.format("%1$s-%2$s-%3$s %4$s", yearMonthDay[0],
                    yearMonthDay[1], dayEnd, timeEnd), M_STRING_T_MILLI_FORMAT);
        }

        return handleTime(times);
    }

    /**
     * 每个节假日计划单处理
     */
    private static long[] getFestivalTime(String currTime, PlanBean bean) {
        long[] times = new long[]{0, 0};
        if (null == bean) {
            return times;
        }

        // day_start is read as MM-dd and joined to the current year, both ends use that date, and
        // day_end is not read. E.g. year 2018, day_start 10-01 and begin 09:00 give 2018-10-01
        // 09:00.
        String[] yearMonthDay = currTime.split("-");
        // 开始阶段
        times[0] = TimeUtilsV2.string2Millis(String.format("%1$s-%2$s %3$s", yearMonthDay[0],
                bean.getDay_start(), bean.getTimerange().getBegin()),
                M_STRING_T_MILLI_FORMAT);
        // 结束阶段
        times[1] = TimeUtilsV2.string2Millis(String.format("%1$s-%2$s %3$s", yearMonthDay[0],
                bean.getDay_start(), bean.getTimerange().getEnd()),
                M_STRING_T_MILLI_FORMAT);

        return handleTime(times);
    }

    /**
     * 单次计划单处理
     */
    private static long[] getOnceTime(String currTime, PlanBean bean) {
        long[] times = new long[]{0, 0};
        if (null == bean) {
            return times;
        }

        // dayStart and dayEnd are full yyyy-MM-dd dates; currTime is clamped into that range, so
        // the window falls on the start day, today, or the end day.
        String dayStart = bean.getDay_start();
        String dayEnd = bean.getDay_end();

        // 例子：3-5 到 4-2, 当前日期为3-1，4-3，4-1
        if (compare(currTime, dayStart) < 0) {
            // 当前时间 < 开始时间 ：3-1 < 3-5   ： 1, 获取开始时间
            currTime = dayStart;

        } else if (compare(currTime, dayStart) >= 0 && compare(currTime, dayEnd) <= 0) {
            // 当前时间 >= 开始时间 && 当前时间 <= 结束时间：  4-1 >= 3-1 && 4-1 <= 4-2 ： 2, 获取当前时间
            // 获取当前时间即可 无需改动

        } else {
            // 当前时间 > 结束时间： 4-3 > 4-2  : 3, 获取结束时间
            currTime = dayEnd;
        }

        times[0] = TimeUtilsV2.string2Millis(currTime + " " + bean.getTimerange().getBegin(),
                M_STRING_T_MILLI_FORMAT);
        times[1] = TimeUtilsV2.string2Millis(currTime + " " + bean.getTimerange().getEnd(),
                M_STRING_T_MILLI_FORMAT);
        long[] times1 = handleTime(times);

        // 校验时间
        long s = System.currentTimeMillis() - times1[0];
        // s and e are milliseconds since the window's start and end, and both are positive once
        // the whole window is past. The seconds conversion happens later in getPlanTime, so both
        // branches below still work in milliseconds.
        long e = System.currentTimeMillis() - times1[1];

        // 校验开始时间((true的时间戳是秒， false的时间戳就是毫秒))
        if (!bean.isInterruption()) {
            // The window moves to tomorrow only if it has passed and the clamped date is not
            // dayEnd, which can happen only when today lies inside the range. E.g. for the range
            // 2018-03-05 to 2018-04-02 with a 08:00-09:00 window, at 10:00 on 2018-04-01 the
            // window moves to 2018-04-02.
            long currTimeML = TimeUtilsV2.string2Millis(currTime, DEFAULT_FORMAT);
            long dayEndML = TimeUtilsV2.string2Millis(dayEnd, DEFAULT_FORMAT);
            // 1，开始和结束时间都已经过去了 (s > 0 && e > 0) && 2,跨天 （currTimeML != dayEndML）
            if (s > 0 && e > 0 && currTimeML != dayEndML) {
                // 开始和结束时间都已经过去了, 且是跨天
                String someDay = getSomeDayByCurrentTime(1);//得到第二天的日期
                times[0] = TimeUtilsV2.string2Millis(someDay + " " + bean.getTimerange().getBegin(),
                        M_STRING_T_MILLI_FORMAT);
                times[1] = TimeUtilsV2.string2Millis(someDay + " " + bean.getTimerange().getEnd(),
                        M_STRING_T_MILLI_FORMAT);
                return handleTime(times);
            }
        } else {
            // 这里以一分钟为阈值比较
            long currTimeML = TimeUtilsV2.string2Millis(currTime, DEFAULT_FORMAT);
            long dayEndML = TimeUtilsV2.string2Millis(dayEnd, DEFAULT_FORMAT);
            // Same move as above, but both gaps must exceed 60 * 1000 ms, one minute, before the
            // window counts as passed.
            if (s > 60 * 1000 && e > 60 * 1000 && currTimeML != dayEndML) {
                // 开始和结束时间都已经过去了, 且是跨天
                String someDay = getSomeDayByCurrentTime(1);//得到第二天的日期
                times[0] = TimeUtilsV2.string2Millis(someDay + " " + bean.getTimerange().getBegin(),
                        M_STRING_T_MILLI_FORMAT);
                times[1] = TimeUtilsV2.string2Millis(someDay + " " + bean.getTimerange().getEnd(),
                        M_STRING_T_MILLI_FORMAT);
                return handleTime(times);
            }
        }

        return times1;
    }

    // 获取某天
    public static String getSomeDayByCurrentTime(int day_after) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over months and years, e.g. 1 on 2018-02-28 gives 2018-03-01;
        // negative values go back.
        calendar.add(Calendar.DATE, day_after);
        Date beginTime = calendar.getTime();
        return dft.format(beginTime);
    }

    /**
     * 时间占位，跨天的时间，比如从晚上20:00到第二天8:00，就会出现错误。需要计算
     * 返回结果为刚好计算出来的占位信息
     * 比如 2018-02-28 20:00  2018-02-28 8:00
     */
    private static long[] handleTime(long[] times) {
        long[] result = new long[]{0, 0};
        long currentTime = System.currentTimeMillis();
        long start = times[0];
        long end = times[1];

        // yyyy-MM-dd
        String daily = TimeUtilsV2.millis2String(start, DEFAULT_FORMAT);

        // Only an end earlier than the start counts as crossing midnight. For 2018-02-28 20:00 to
        // 08:00, at 07:00 the result is 00:00 to 08:00 that day; at 09:00 or later it is 20:00 to
        // 24:00.
        if (start > end) {
            // 跨天
            if (currentTime < end) {
                // 当前时间 < 结束时间 确定从零点开始计算
                result[0] = TimeUtilsV2.string2Millis(daily + " 00:00", M_STRING_T_MILLI_FORMAT);
                result[1] = end;

            } else {
                // 当前时间 >= 结束时间 确定计算至 24
                result[0] = start;
                // With the default lenient SimpleDateFormat, 24:00 reads as 00:00 of the following
                // day.
                result[1] = TimeUtilsV2.string2Millis(daily + " 24:00", M_STRING_T_MILLI_FORMAT);
            }
            return result;
        }
        return times;
    }

    /**
     * 比较两个时间
     */
    public static int compare(String currTime, String goalTime) {
        // Any parse failure, including null input, returns -1, the same value as "before";
        // getOnceTime would then take the start date.
        int res = -1;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = format.parse(currTime);
            Date d2 = format.parse(goalTime);
            if (d1.before(d2)) {
                res = -1;
            } else if (d1.equals(d2)) {
                res = 0;
            } else if (d1.after(d2)) {
                res = 1;
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * 两个数组求差集
     */
    public static String[] minus(String[] arr1, String[] arr2) {

        // list 存放差集，history 存放两者共有的元素
        LinkedList<String> list = new LinkedList<>();
        LinkedList<String> history = new LinkedList<>();

        // The result is the symmetric difference with duplicates removed. E.g. for {a, b} and {b,
        // c, b}: list is [a, b]; b moves to history, leaving [a]; c is added; the second b is
        // skipped as already in history, giving [a, c].
        if (arr1.length > arr2.length) {// 让 arr1 为较短的数组
            String[] templist = arr1;
            arr1 = arr2;
            arr2 = templist;

        }
        for (String str : arr1) {// 把数组中的每一个元素添加到集合中（使用包含判断，把重复元素干掉）

            if (!list.contains(str)) {
                list.add(str);
            }
        }
        for (String str : arr2) {// 把数组中的每一个元素，进行第二轮循

            if (list.contains(str)) {// 如果包含，说明以前有一样的该元素，添加到history
                history.add(str);
                list.remove(str);

            } else {//如果没有包含，则添加进去，除相同的

                if (!history.contains(str)) {
                    list.add(str);
                }
            }
        }

        return list.toArray(new String[0]);
    }
}
