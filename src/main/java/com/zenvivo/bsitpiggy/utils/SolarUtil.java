/*
 * Small Gregorian calendar helpers: today's date as a year, month, day triple, and the number of
 * days in a month.
 */
package com.zenvivo.bsitpiggy.utils;

import java.util.Calendar;

/**
 * 公历日期工具
 */
public class SolarUtil {

    /**
     * 当前日期 {年, 月(1-12), 日}
     */
    public static int[] getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to give 1–12.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * 某年某月（1-12）的天数
     */
    public static int getMonthDays(int year, int month) {
        switch (month) {
            case 2:
                return isLeapYear(year) ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                // Any month not listed above, including values outside 1–12, falls through to 31.
                return 31;
        }
    }

    private static boolean isLeapYear(int year) {
        // Divisible by 4 but not by 100, or divisible by 400: 2024 and 2000 are leap years, 1900
        // is not.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }
}
