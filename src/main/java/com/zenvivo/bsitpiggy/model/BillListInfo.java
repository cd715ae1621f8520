/*
 * Groups the withdrawal and recharge totals, kept as strings, with a list of BillInfo records. The
 * list is stored and returned by reference, so changes made through either side are shared, and it
 * is null until set.
 */
package com.zenvivo.bsitpiggy.model;

import java.util.List;

/**
 * Description: 账单列表信息: 总提现金额, 总充值金额, 账单列表
 */
public class BillListInfo {

    String withdrawSum;
    String rechargeSum;
    List<BillInfo> record;

    public String getWithdrawSum() {
        return withdrawSum;
    }

    public void setWithdrawSum(String withdrawSum) {
        this.withdrawSum = withdrawSum;
    }

    public String getRechargeSum() {
        return rechargeSum;
    }

    public void setRechargeSum(String rechargeSum) {
        this.rechargeSum = rechargeSum;
    }

    public List<BillInfo> getRecord() {
        return record;
    }

    public void setRecord(List<BillInfo> record) {
        this.record = record;
    }

}
