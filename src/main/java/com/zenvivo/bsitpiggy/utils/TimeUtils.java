/*
 * Converts between formatted time strings and epoch milliseconds with SimpleDateFormat in the
 * device's default time zone, and builds ordering and whole-day checks on getMilliSecond. Failures
 * are logged and turned into fallback values instead of being thrown.
 */
package com.zenvivo.bsitpiggy.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
	public static void main(String[] args) {
	}
	public static final Long getMilliSecond(String pattern, String timeString) {
		// A string that fails to parse yields 0, the epoch, so comparisons treat it as the
		// earliest possible time.
		Long parseLong = 0L;
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		try {
			Date d = sdf.parse(timeString);
			parseLong = d.getTime();
		} catch (ParseException e) {
			 e.printStackTrace();
			Log.e("转毫秒", "-----异常---");
		}
		return parseLong;
	}

	public static String getTime(String pattern, String milliSecond) {
		// Stays "" when milliSecond is not a number or the pattern is not a valid date pattern.
		String times = "";
		try {
			Long time = Long.parseLong(milliSecond);
			time = 0 + time;
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			times = sdf.format(new Date(time));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("转毫秒", "-----异常---");
		}
		return times;
	}

	
	/**
	 * end < start     true
	 * otherwise       false
	 * @param pattern
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public static boolean compareEndTime(String pattern, String startTime ,String endTime) {
		boolean isMatchCondition = false;
		Long startTimeOfLong = getMilliSecond(pattern, startTime);
		Long endTimeOfLong = getMilliSecond(pattern, endTime);
		if (endTimeOfLong < startTimeOfLong) {
			isMatchCondition = true;
		} else {
			isMatchCondition = false;
		}
		return isMatchCondition;
	}
	/**
	 * end < start     true
	 * otherwise       false
	 * @param pattern
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public static boolean compareStartTime(String pattern, String startTime ,String endTime) {
		// The body matches compareEndTime, so the two methods return the same result for the same
		// arguments.
		boolean isMatchCondition = false;
		Long startTimeOfLong = getMilliSecond(pattern, startTime);
		Long endTimeOfLong = getMilliSecond(pattern, endTime);
		if (endTimeOfLong < startTimeOfLong) {
			isMatchCondition = true;
		} else {
			isMatchCondition = false;
		}
		return isMatchCondition;
	}

	public static int getDaysBetweenTwoTime(String pattern, String startTime, String endTime) {
		// Returns 0 when end precedes start, so the result is never negative.
		if (compareEndTime(pattern, startTime, endTime)) {
			return 0;
		}
		int day = 0;
		/**
		 * 获取毫秒
		 */
		Long startTimeOfLong = getMilliSecond(pattern, startTime);
		Long endTimeOfLong = getMilliSecond(pattern, endTime);
		/**
		 * 获取天数
		 */
		long intervalMilli = endTimeOfLong - startTimeOfLong;
		long oneDay = 24 * 60 * 60 * 1000;
		// Integer division drops partial days: a 36-hour interval gives 36 / 24 = 1.
		day = (int) (intervalMilli / oneDay);
		return day;
	}

}
