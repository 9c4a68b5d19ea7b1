/*
 * Static helpers that convert between epoch milliseconds, epoch seconds, Date objects and
 * formatted strings, and that build relative labels such as "minutes ago" and trial-time messages.
 * Most of the format helpers take seconds, multiply by 1000 and fall back to the current time when
 * the product is zero or negative. The shared SimpleDateFormat fields act as default patterns for
 * the overloads that take no formatter. The UNIT_ constants are lengths in milliseconds and double
 * as the switch keys that choose a conversion.
 */
package com.ralnozo.core.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtils {
	/**
	 * Shared mm:ss formatter; it is read only inside the synchronized formatPlayTime, because a
	 * SimpleDateFormat keeps mutable state while it formats.
	 */
	private static SimpleDateFormat sPlayTimeFormat = new SimpleDateFormat(
			"mm:ss");
	/**
	 * Used by formatDateInSecond; several other methods declare a local formatter with the same
	 * name that hides this field.
	 */
	private static final SimpleDateFormat sd = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");

	/**
	 * Produces the year followed by the year character; photoTimeCaculate relies on this exact
	 * text when it strips the current year from a date.
	 */
	private static final SimpleDateFormat mYearFormat = new SimpleDateFormat(
			"yyyy年");
	private static final SimpleDateFormat mYearMonthFormat = new SimpleDateFormat(
			"yyyy年MM月");
	public static final SimpleDateFormat mYearMonthDayFormat = new SimpleDateFormat(
			"yyyy-MM-dd");
	public static final SimpleDateFormat mYearMonthDayMinuteHourFormat = new SimpleDateFormat(
			"yyyy年MM月dd日 HH:mm");
	public static final SimpleDateFormat DEFAULT_SDF = new SimpleDateFormat(
			"yyyy年MM月dd日 HH:mm:ss");
	public static final SimpleDateFormat DEFAULT_SDF_2 = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	public static final SimpleDateFormat DEFAULT_SDF_3 = new SimpleDateFormat(
			"yyyy/MM/dd");
	/**
	 * Each unit is its length in milliseconds and is also the key matched by milliseconds2Unit and
	 * seconds2Unit; UNIT_MIN works out to 60,000.
	 */
	public static final int UNIT_MSEC = 1;
	public static final int UNIT_SEC = 1000;
	public static final int UNIT_MIN = 6000 * 10;
	public static final int UNIT_HOUR = 3600 * 1000;
	public static final int UNIT_DAY = 24 * 3600 * 1000;
	/**
	 * Seconds in a day (86,400); it matches no case in the unit switches, so passing it as a unit
	 * yields -1.
	 */
	public static final int UNIT_DAY_S = 24 * 3600;
	public static final String FORMAT = "yyyy/MM/dd";
	public static final String FORMAT01 = "yyyy/MM/dd HH:mm:ss";
	public static final String SECOND = "second";
	public static final String MINUTE = "minute";
	public static final String HOUR = "hour";

	/**
	 * milliseconds to string
	 * 
	 * @param millis
	 */
	public static String milliseconds2String(long millis) {
		return milliseconds2String(millis, DEFAULT_SDF);
	}

	/**
	 * milliseconds to string
	 * 
	 * @param millis
	 */
	public static String milliseconds2String2(long millis) {
		return milliseconds2String(millis, DEFAULT_SDF_2);
	}

	/**
	 * milliseconds to string
	 * 
	 * @param millis
	 * @param df
	 */
	public static String milliseconds2String(long millis, SimpleDateFormat df) {
		return df.format(new Date(millis));
	}
	

	/**
	 * Builds a new formatter on every call, so an invalid pattern string throws
	 * IllegalArgumentException here.
	 */
	public static String milliseconds2String(long millis,String format) {
		SimpleDateFormat df = new SimpleDateFormat(format);
		return df.format(new Date(millis));
	}

	/**
	 * string to millisecond
	 * 
	 * @param time
	 */
	public static long string2Milliseconds(String time) {
		// The default pattern is year-month with Chinese markers, so input in any other shape
		// fails to parse and yields -1.
		return string2Milliseconds(time, mYearMonthFormat);
	}

	/**
	 * string to millisecond
	 * 
	 * @param time
	 * @param df
	 * @return -1 if the string cannot be parsed
	 */
	public static long string2Milliseconds(String time, SimpleDateFormat df) {
		// Stays -1 when parsing fails; -1 is also the instant one millisecond before the epoch, so
		// callers cannot tell the two apart from the value alone.
		long milliseconds = -1;

		try {
			milliseconds = df.parse(time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return milliseconds;
	}

	/**
	 * string to date
	 * 
	 * @param time
	 */
	public static Date string2Date(String time) {
		return string2Date(time, DEFAULT_SDF);
	}

	/**
	 * string to date
	 * 
	 * @param time
	 * @param df
	 */
	public static Date string2Date(String time, SimpleDateFormat df) {
		// A failed parse gives a Date at -1 ms rather than null.
		return new Date(string2Milliseconds(time, df));
	}

	/**
	 * date to string
	 * 
	 * @param time
	 */
	public static String date2String(Date time) {
		return date2String(time, DEFAULT_SDF);
	}

	/**
	 * date to string
	 * 
	 * @param time
	 * @param df
	 */
	public static String date2String(Date time, SimpleDateFormat df) {
		return df.format(time);
	}

	/**
	 * date to millisecond
	 * 
	 * @param time
	 */
	public static long date2Milliseconds(Date time) {
		return time.getTime();
	}

	/**
	 * millisecond to date
	 * 
	 * @param millis
	 */
	public static Date milliseconds2Date(long millis) {
		return new Date(millis);
	}

	/**
	 * millisecond to unit
	 * 
	 * @param millis
	 * @param unit
	 * @return -1 for an unknown unit
	 */
	public static long milliseconds2Unit(long millis, int unit) {
		// Sign is dropped and integer division truncates; for example 90,000 ms with UNIT_MIN
		// (60,000) gives 1, and an unknown unit gives -1.
		switch (unit) {
		case UNIT_MSEC:
			return Math.abs(millis);
		case UNIT_SEC:
			return Math.abs(millis) / UNIT_SEC;
		case UNIT_MIN:
			return Math.abs(millis) / UNIT_MIN;
		case UNIT_HOUR:
			return Math.abs(millis) / UNIT_HOUR;
		case UNIT_DAY:
			return Math.abs(millis) / UNIT_DAY;
		}
		return -1;
	}

	/**
	 * Divisors are each unit's length in seconds: UNIT_MIN / 1000 is 60, so 150 seconds with
	 * UNIT_MIN gives 2; UNIT_MSEC multiplies instead, giving 150,000.
	 */
	public static long seconds2Unit(long seconds, int unit) {
		switch (unit) {
		case UNIT_MSEC:
			return Math.abs(seconds) * UNIT_SEC;
		case UNIT_SEC:
			return Math.abs(seconds) / (UNIT_SEC / 1000);
		case UNIT_MIN:
			return Math.abs(seconds) / (UNIT_MIN / 1000);
		case UNIT_HOUR:
			return Math.abs(seconds) / (UNIT_HOUR / 1000);
		case UNIT_DAY:
			return Math.abs(seconds) / (UNIT_DAY / 1000);
		}
		return -1;
	}

	/**
	 * The UNIT_HOUR case has no break, so a span of under one hour falls through to the day check,
	 * where it also counts zero days and reaches the final VIP message. Over 5 hours gives the
	 * "remaining" wording and 1 to 5 hours the "only" wording.
	 */
	public static String millsToUnit(long mills, int unit) {
		switch (unit) {
		case UNIT_HOUR:
			long minus = (long) Math.floor(Math.abs(mills) / UNIT_HOUR);
			if (minus > 5) {
				return "试听时间剩余" + minus + " 小时";
			} else if (minus > 0) {
				return "试听时间仅剩" + minus + " 小时";
			}
		case UNIT_DAY:
			// Over 30 days shows just the day count; 1 to 30 days adds the trial-remaining prefix.
			long simpleDays = Math.abs(mills) / UNIT_DAY;
			if (simpleDays > 30) {
				return simpleDays + " 天";
			} else if (simpleDays > 0) {
				return "试听时间仅剩" + simpleDays + " 天";
			}
		}
		return "成为VIP享受更多音乐";
	}

	public static String secondToUnit(long second) {
		long simpleDays = Math.abs(second - System.currentTimeMillis() / 1000) / 86400000;
		return "成为VIP享受更多音乐";
	}

	/**
	 * get time span, in unit
	 * 
	 * @param timeString1
	 * @param timeString2
	 * @param unit
	 */
	public static long getIntervalTime(String timeString1, String timeString2,
			int unit) {
		return getIntervalTime(timeString1, timeString2, unit, DEFAULT_SDF);
	}

	/**
	 * get time span, in unit
	 * 
	 * @param timeString1
	 * @param timeString2
	 * @param unit
	 * @param df
	 */
	public static long getIntervalTime(String timeString1, String timeString2,
			int unit, SimpleDateFormat df) {
		// The first string minus the second, but milliseconds2Unit takes the absolute value, so
		// argument order does not change the result; an unparseable string contributes -1 ms.
		return milliseconds2Unit(
				string2Milliseconds(timeString1, df)
						- string2Milliseconds(timeString2, df), unit);
	}

	/**
	 * get time span, in unit
	 * 
	 * @param date1
	 * @param date2
	 * @param unit
	 */
	public static long getIntervalTime(Date date1, Date date2, int unit) {
		// Computes date2 minus date1, which is the reverse of the string overload, though the
		// absolute value makes the result the same.
		return milliseconds2Unit(
				date2Milliseconds(date2) - date2Milliseconds(date1), unit);
	}

	/**
	 * get current milliseconds
	 */
	public static long getCurTimeMills() {
		return System.currentTimeMillis();
	}

	/**
	 * get current time
	 */
	public static String getCurTimeString() {
		return milliseconds2String(getCurTimeMills());
	}

	/**
	 * get current time
	 * 
	 * @param df
	 */
	public static String getCurTimeString(SimpleDateFormat df) {
		return milliseconds2String(getCurTimeMills(), df);
	}

	/**
	 * get current date
	 */
	public static Date getCurTimeDate() {
		return new Date();
	}

	/**
	 * get time span to now, in unit
	 * 
	 * @param timeString
	 * @param unit
	 */
	public static long getIntervalByNow(String timeString, int unit) {
		return getIntervalByNow(timeString, unit, DEFAULT_SDF);
	}

	/**
	 * get time span to now, in unit
	 * 
	 * @param timeString
	 * @param unit
	 * @param df
	 */
	public static long getIntervalByNow(String timeString, int unit,
			SimpleDateFormat df) {
		// Now is formatted with df and parsed back, so it is truncated to df's precision; with a
		// minutes-only pattern, up to 59 seconds are lost.
		return TimeUtils.getIntervalTime(getCurTimeString(df), timeString, unit,
				df);
	}

	/**
	 * get time span to now, in unit
	 * 
	 * @param date
	 * @param unit
	 */
	public static long getIntervalByNow(Date date, int unit) {
		return TimeUtils.getIntervalTime(getCurTimeDate(), date, unit);
	}

	/**
	 * get whether the year is leap year
	 * 
	 * @param year
	 */
	public static boolean isLeapYear(int year) {
		// Divisible by 4 makes a leap year unless also divisible by 100, where it must then be
		// divisible by 400.
		return ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0);
	}

	public static synchronized String formatPlayTime(long time) {
		// Formats a millisecond count as minutes and seconds; minutes past 59 wrap because hours
		// are not in the pattern.
		return sPlayTimeFormat.format(time);
	}

	/**
	 * 把时间（秒）转为距今的描述，超过3天显示“3天前”
	 */
	public static String formatDynamicUpdateTime(long time) {
		if (time <= 0) {
			return "";
		}
		int year = Calendar.getInstance().get(Calendar.YEAR);
		try {
			int time1 = Integer.parseInt(formatDateInSecond(time).substring(0,
					4));
		} catch (Exception e) {
		}

		// Age in seconds; input is epoch seconds. A future time shows the full date, under 60
		// shows "just now", and 90 seconds gives "1" plus the minutes-ago suffix.
		long diff = System.currentTimeMillis() / 1000 - time;
		if (diff < 0) {
			return formatDateInmm(time);
		} else if (diff < 60) {// 秒
			return "刚刚";
		} else if (diff < 60 * 60) {// 分钟
			return Long.valueOf(diff / 60) + "分钟前";
		} else if (diff < 60 * 60 * 24) {// 小时
			return Long.valueOf(diff / (60 * 60)) + "小时前";
		} else if (diff < 60 * 60 * 24 * 3) {// 天
			return Long.valueOf(diff / (60 * 60 * 24)) + "天前";
		} else {

			// Three days or more always shows the fixed three-days-ago label rather than the real
			// count.
			return "3天前";
		}

	}

	/**
	 * 把时间（秒）转为距今的描述，较早的显示日期
	 */
	public static String formatUpdateTime(long time) {
		if (time <= 0) {
			return "";
		}
		int year = Calendar.getInstance().get(Calendar.YEAR);
		try {
			int time1 = Integer.parseInt(formatDateInSecond(time).substring(0,
					4));
		} catch (Exception e) {
		}

		// Up to 60 seconds in the future still counts as "just now"; anything further ahead shows
		// the full date.
		long diff = System.currentTimeMillis() / 1000 - time;
		if (diff < -60) {
			return formatDateInmm(time);
		} else if (diff < 60 && diff >= -60) {// 秒
			return "刚刚";
		} else if (diff < 60 * 60) {// 分钟
			return Long.valueOf(diff / 60) + "分钟前";
		} else if (diff < 60 * 60 * 24) {// 小时
			return Long.valueOf(diff / (60 * 60)) + "小时前";
		} else if (diff < 60 * 60 * 24 * 30) {// 天
			return Long.valueOf(diff / (60 * 60 * 24)) + "天前";
		} else if (diff < 60 * 60 * 24 * 360) {
			// formatDateInmmNoYear takes milliseconds, unlike its neighbours, hence the
			// multiplication here.
			return formatDateInmmNoYear(time * 1000);
		}
		// Reached at 360 days or more, showing year, month and day.
		return formatDateInmm(time);

	}

	/**
	 * time is in seconds; zero or negative yields the literal "0" instead of a date.
	 */
	public static String endTime(long time, String format) {
		if (TextUtils.isEmpty(format)) {
			format = "yyyy-MM-dd";
		}
		if (time > 0) {
			return formatDateInmmNoHour(time, format);
		}
		return "0";
	}

	public static String formatDateInSecond(long millSeconds) {
		String date = "";
		long mills = millSeconds * 1000;
		try {
			// A non-positive input means the current time; this fallback repeats in the format
			// helpers that follow.
			if (mills <= 0) {
				mills = System.currentTimeMillis();
			}
			Date curdate = new Date();
			curdate.setTime(mills);
			date = sd.format(mills);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;

	}

	public static String formatDateInmm(long seconds) {
		String date = "";
		SimpleDateFormat sd = new SimpleDateFormat("yyyy年MM月dd日");
		long mills = seconds * 1000;
		try {
			if (mills <= 0) {
				mills = System.currentTimeMillis();
			}
			Date curdate = new Date();
			curdate.setTime(mills);
			date = sd.format(mills);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;

	}
	
	/**
	 * Takes milliseconds directly, not seconds.
	 */
	public static String formatDateInmmNoYear(long mills) {
		String date = "";
		
		SimpleDateFormat sd = new SimpleDateFormat("MM月dd日");
		
		try {
			if (mills <= 0) {
				mills = System.currentTimeMillis();
			}
			Date curdate = new Date();
			curdate.setTime(mills);
			date = sd.format(mills);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;

	}

	public static String formatDateInmmNoHour(long seconds) {
		return formatDateInmmNoHour(seconds, null);
	}

	public static String formatDateInmmNoHour(long seconds, String format) {
		String date = "";
		// A null or empty pattern falls back to year-month-day with Chinese markers.
		if (TextUtils.isEmpty(format)) {
			format = "yyyy年MM月dd日";
		}
		SimpleDateFormat sd = new SimpleDateFormat(format);
		long mills = seconds * 1000;
		try {
			if (mills <= 0) {
				mills = System.currentTimeMillis();
			}
			Date curdate = new Date();
			curdate.setTime(mills);
			date = sd.format(mills);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;

	}

	/**
	 * 把时间（秒）转为日期，今年的日期不显示年份
	 * 
	 * @param timeStr
	 */
	public static String photoTimeCaculate(String timeStr) {
		long time = 0;
		try {
			// A non-numeric string leaves time at 0, which formatDateInmmNoHour turns into today's
			// date.
			time = Long.valueOf(timeStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		long now = System.currentTimeMillis() / 1000;

		String nowYear = mYearFormat.format(new Date());

		String timeString = formatDateInmmNoHour(time);

		// The year prefix is dropped only when the date falls in the current year, leaving month
		// and day.
		if (timeString.startsWith(nowYear)) {
			return timeString.replace(nowYear, "");
		}

		return timeString;
	}

	public static String formatDateInCome(String timeStr) {
		String date = "";
		// Runs outside the try, so a non-numeric string throws NumberFormatException to the
		// caller.
		long time = Long.valueOf(timeStr);
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long mills = time * 1000;
		try {
			if (mills <= 0) {
				mills = System.currentTimeMillis();
			}
			Date curdate = new Date();
			curdate.setTime(mills);
			date = sd.format(mills);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;

	}

	/**
	 * Unlike formatDateInCome, this takes milliseconds.
	 */
	public static String formatDate(long time) {
		String date = "";
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			if (time <= 0) {
				time = System.currentTimeMillis();
			}
			Date curdate = new Date();
			curdate.setTime(time);
			date = sd.format(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;

	}

	/**
	 * @param time 秒
	 */
	public static String formatDateInCome(long time) {
		String date = "";
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		time = time * 1000;
		try {
			if (time <= 0) {
				time = System.currentTimeMillis();
			}
			Date curdate = new Date();
			curdate.setTime(time);
			date = sd.format(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;

	}

	public static String formatDateInMonth(long time) {
		String date = "";
		SimpleDateFormat sd = new SimpleDateFormat("MM月");
		time = time * 1000;
		try {
			if (time <= 0) {
				time = System.currentTimeMillis();
			}
			Date curdate = new Date();
			curdate.setTime(time);
			date = sd.format(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;

	}

	public static String formatDateInYearMonth(long time) {
		String date = "";
		SimpleDateFormat sd = new SimpleDateFormat("yyyy年MM月");
		time = time * 1000;
		try {
			if (time <= 0) {
				time = System.currentTimeMillis();
			}
			Date curdate = new Date();
			curdate.setTime(time);
			date = sd.format(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;

	}

	public static String formatDateInYearMonthDay(long time) {
		return formatDateInYearMonthDay(time, "");
	}

	/**
	 * An empty pattern defaults to yyyy-MM-dd; input is seconds.
	 */
	public static String formatDateInYearMonthDay(long time, String format) {
		String date = "";
		if (TextUtils.isEmpty(format)) {
			format = "yyyy-MM-dd";
		}
		SimpleDateFormat sd = new SimpleDateFormat(format);
		time = time * 1000;
		try {
			if (time <= 0) {
				time = System.currentTimeMillis();
			}
			Date curdate = new Date();
			curdate.setTime(time);
			date = sd.format(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;

	}

	/**
	 * Returns the year label with its year character; non-positive input gives the current year.
	 */
	public static String getCurrentYear(long time) {
		String date = "";

		time = time * 1000;
		try {
			if (time <= 0) {
				time = System.currentTimeMillis();
			}
			Date curdate = new Date();
			curdate.setTime(time);
			date = mYearFormat.format(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;

	}

	public static String getNextYear(long time) {
		Date mData = new Date(time * 1000);// 需要传参的日期
		Calendar calendar = Calendar.getInstance();// 获得一个日历
		calendar.setTime(mData);// 把传入时间赋给日历
		// Only the year is formatted, so a leap day rolling to March 1 in the next year does not
		// change the output.
		calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1); // 设置为下一年

		long nextYear = calendar.getTimeInMillis(); // 获得下一年时间
		return mYearFormat.format(nextYear);
	}

	/**
	 * 传入一个时间（秒）获得所在月份的起止时间
	 * 
	 * @param time
	 * @return 0是月初（秒），1是月末（秒）
	 */
	public static String[] sectionTime(long time) {

		String[] section = new String[2];

		Date mData = new Date(time * 1000);// 需要传参的日期
		Calendar calendar = Calendar.getInstance();// 获得一个日历
		calendar.setTime(mData);// 把传入时间赋给日历

		// Bounds of the month containing the given second in the default time zone, for example 29
		// for February in a leap year.
		int minDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
		int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				minDay, 0, 0, 0);
		// Dividing by 1000 drops the milliseconds that set() leaves over from the input time, so
		// the start lands on 00:00:00 exactly.
		section[0] = String.valueOf(calendar.getTimeInMillis() / 1000);
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				maxDay, 23, 59, 59);
		section[1] = String.valueOf(calendar.getTimeInMillis() / 1000);
		return section;
	}

	public static String formatTime(String time) {
		if (TextUtils.isEmpty(time)) {
			return "00:00";
		} else {
			// Input is seconds; a non-numeric string throws NumberFormatException.
			return formatPlayTime(Long.parseLong(time) * 1000);
		}
	}

    /**
     * @param expirationSeconds 有效期单位：天
     * @param registerTime      注册时间（秒）
     * @return yyyy-MM-dd 格式的到期日期
     */
    public static String expirationTime(int expirationSeconds, long registerTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(registerTime * 1000);
        // The count is added as days, and Calendar carries overflow into the month and year; 30
        // days from January 15 gives February 14.
        calendar.add(Calendar.DAY_OF_MONTH, expirationSeconds);
        return TimeUtils.milliseconds2String(calendar.getTimeInMillis(), mYearMonthDayFormat);
    }

    /**
     * 获取指定时间的前一天
     *
     * @param time 毫秒单位
     * @return 毫秒单位
     */
    public static long getPreviousDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The lenient calendar turns day 0 into the last day of the previous month; the time of
        // day is kept.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取指定时间的下一天
     *
     * @param time 毫秒单位
     * @return 毫秒单位
     */
    public static long getNextDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Day 32 of a 31-day month rolls to the 1st of the next month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取今天加上指定天数后的日期（yyyy-MM-dd）
     */
	public static String getOldDate(int old) {
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
		Date beginDate = new Date();
		Calendar date = Calendar.getInstance();
		date.setTime(beginDate);
		// A negative count moves back; the format-parse-format round trip leaves the same
		// yyyy-MM-dd text.
		date.set(Calendar.DATE, date.get(Calendar.DATE) + old);
		Date endDate = null;
		try {
			endDate = dft.parse(dft.format(date.getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		LogUtils.d("前7天=="+dft.format(endDate));
		return dft.format(endDate);
	}
	public static String geAmOrPmStr(long delayMillis) {
		final SimpleDateFormat sFormat = new SimpleDateFormat("HH:mm");
		String creatTime="";
		try {
			// 未传入时间时取当前时间（秒）
			if (delayMillis <= 0) {
				// Input is seconds and is rendered as 24-hour HH:mm; zero or negative means the
				// current time.
				delayMillis = System.currentTimeMillis() / 1000;
			}
			Date curdate = new Date();
			curdate.setTime(delayMillis*1000);
			creatTime = sFormat.format(delayMillis*1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTimeInMillis(delayMillis * 1000);
        return creatTime;
    }
}
