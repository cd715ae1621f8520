/*
 * Keeps the balance and today's recharge total as strings, exactly as set, so callers parse them
 * before any arithmetic or comparison.
 */
package com.zenvivo.bsitpiggy.model;

/**
 * Description: 余额, 资金记录查询的返回信息
 */
public class BalanceInfo {

    private String eacAmt;
    private String todayRechargeSum;

    public String getTodayRechargeSum() {
        return todayRechargeSum;
    }

    public void setTodayRechargeSum(String todayRechargeSum) {
        this.todayRechargeSum = todayRechargeSum;
    }

    public String getEacAmt() {
        return eacAmt;
    }

    public void setEacAmt(String eacAmt) {
        this.eacAmt = eacAmt;
    }

}
