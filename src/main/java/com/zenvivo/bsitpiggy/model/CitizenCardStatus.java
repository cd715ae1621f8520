/*
 * Holds a city code and two service flags read as ints, each 0 for not enabled and 1 for enabled.
 */
package com.zenvivo.bsitpiggy.model;

/**
 * 市民卡服务签约状态：0 未开通，1 已开通
 */
public class CitizenCardStatus {

    private String cityCode;
    private int readBalStatus; //余额查询
    private int cardRechrgeStatus; //补登充值

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getReadBalStatus() {
        return readBalStatus;
    }

    public void setReadBalStatus(int readBalStatus) {
        this.readBalStatus = readBalStatus;
    }

    public int getCardRechrgeStatus() {
        return cardRechrgeStatus;
    }

    public void setCardRechrgeStatus(int cardRechrgeStatus) {
        this.cardRechrgeStatus = cardRechrgeStatus;
    }
}
