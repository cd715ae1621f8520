/*
 * Date helpers for strings that begin with yyyy-MM-dd, parsed in the default time zone: weekday
 * name, a today check, and whole days between two dates. SimpleDateFormat.parse(String) reads only
 * the start of the text, so trailing time parts are ignored. Each call builds its own formatter.
 */
package com.zenvivo.bsitpiggy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 日期对应的星期，如 "2024-3-5"（月、日可不补零）得到 "周二"；日期无法解析时返回空串
     */
    public static String getDayOfWeekByDate(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting 1 indexes WEEK_DAYS,
            // which starts with Sunday.
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 时间是否在今天，只看开头的 yyyy-MM-dd（"yyyy-MM-dd HH:mm" 也可）；无法解析时为 false
     */
    public static boolean isToday(String time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date = df.parse(time);
            // Both dates are formatted back to yyyy-MM-dd, so only the calendar day is compared
            // and the time of day drops out.
            return df.format(date).equals(df.format(new Date()));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 两个日期（yyyy-MM-dd 开头，时间部分不计）相隔的天数；无法解析时为 0
     */
    public static long totalDuration(String startTime, String endTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // Example: "2024-03-01" to "2024-03-05 18:00" gives 4. If the end is earlier the
            // result is negative. Catching Exception also turns a null argument into 0.
            long start = df.parse(startTime).getTime();
            long end = df.parse(endTime).getTime();
            // 四舍五入到整天，夏令时那天不是 24 小时也不差一天
            return Math.round((end - start) / (24.0 * 60 * 60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
