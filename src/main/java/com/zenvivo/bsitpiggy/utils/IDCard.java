/*
 * Validates a resident ID number in a fixed order and returns the first failure message, or "YES".
 * The checks are length, digits, birth date, province code, and for 18-digit numbers the final
 * check character. Callers must compare the result with "YES".
 */
package com.zenvivo.bsitpiggy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 居民身份证号码校验（15 位或 18 位）
 */
public class IDCard {

    //省级行政区代码
    private static final String[] AREA_CODES = {
            "11", "12", "13", "14", "15",
            "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65",
            "71", "81", "82", "91"};

    //18 位号码前 17 位的加权因子
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    //加权和除以 11 的余数对应的校验码
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 校验身份证号码
     *
     * @return 有效时返回 "YES"，否则返回错误说明
     */
    public static String IDCardValidate(String IDStr) {
        if (IDStr == null || (IDStr.length() != 15 && IDStr.length() != 18)) {
            return "身份证号码长度应该为15位或18位";
        }

        // 18 位取前 17 位，15 位全部；都必须是数字
        String body = IDStr.length() == 18 ? IDStr.substring(0, 17) : IDStr;
        if (!body.matches("[0-9]+")) {
            return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字";
        }

        // 出生日期：18 位在第 7-14 位，15 位在第 7-12 位（年份省略了 19）
        String birthday = IDStr.length() == 18 ? IDStr.substring(6, 14) : "19" + IDStr.substring(6, 12);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as 19850230 instead of rolling them into March.
        df.setLenient(false);
        Date birth;
        try {
            birth = df.parse(birthday);
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        Calendar earliest = Calendar.getInstance();
        earliest.add(Calendar.YEAR, -150);
        // Birth dates in the future or more than 150 years back are rejected.
        if (birth.after(new Date()) || birth.before(earliest.getTime())) {
            return "身份证生日不在有效范围";
        }

        // 地区码
        String area = IDStr.substring(0, 2);
        boolean areaValid = false;
        for (String code : AREA_CODES) {
            if (code.equals(area)) {
                areaValid = true;
                break;
            }
        }
        if (!areaValid) {
            return "身份证地区编码错误";
        }

        // 18 位号码的校验码
        if (IDStr.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // Each character converts to its digit by subtracting '0'. All 17 are known to be
                // digits from the check above.
                sum += (IDStr.charAt(i) - '0') * WEIGHTS[i];
            }
            // Example: a weighted sum of 189 gives 189 % 11 = 2, so the last character must be X.
            // A lower-case x also passes, because of toUpperCase.
            char checkCode = CHECK_CODES[sum % 11];
            if (Character.toUpperCase(IDStr.charAt(17)) != checkCode) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "YES";
    }
}
