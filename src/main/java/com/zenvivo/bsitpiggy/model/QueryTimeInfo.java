/*
 * Pairs a time limit in minutes with its display text; both values are set once in the constructor
 * and are then only read through getters.
 */
package com.zenvivo.bsitpiggy.model;

/**
 * 账户查询的显示时限：time 为分钟数，timeDesc 为显示文字
 */
public class QueryTimeInfo {

    private int time;
    private String timeDesc;

    public QueryTimeInfo(int time, String timeDesc) {
        this.time = time;
        this.timeDesc = timeDesc;
    }

    public int getTime() {
        return time;
    }

    public String getTimeDesc() {
        return timeDesc;
    }
}
