/*
 * Fixed reminder lead times, each pairing a minute count kept as a string code with its Chinese
 * display label, plus lookups from code to label and the list of all labels.
 */
package com.zenvivo.bsitpiggy.model;

import java.util.ArrayList;
import java.util.List;

public enum RemindTimeType {
    ZERO_MINUTE("0", "任务开始时"),
    FIVE_MINUTE("5", "提前5分钟"),
    HALF_MINUTE("30", "提前30分钟"),
    HOUR("60", "提前1小时"),
    TWO_HOUR("120", "提前2小时");
    private String code;
    private  String content;

    private RemindTimeType(String code, String content) {
        this.code = code;
        this.content = content;
    }

    /**
     * Scans every constant and returns the label whose code equals the argument, so "30" gives
     * "提前30分钟". An unknown or null code matches nothing and yields "".
     */
    public static String getContent(String code) {
        RemindTimeType[] remindTimeTypes = RemindTimeType.values();
        String res = "";
        for (int i = 0; i < remindTimeTypes.length; i++) {
            if (remindTimeTypes[i].code.equals(code)) {
                res = remindTimeTypes[i].content;
            }
        }
        return res;
    }

    /**
     * Labels come back in declaration order, from the zero-minute entry to the two-hour one, so
     * list positions line up with values().
     */
    public static List<String> getContents() {
        List<String> list = new ArrayList<String>();
        RemindTimeType[] remindTimeTypes = RemindTimeType.values();
        for (int i = 0; i < remindTimeTypes.length; i++) {
            list.add(remindTimeTypes[i].content);
        }
        return list;
    }
}
