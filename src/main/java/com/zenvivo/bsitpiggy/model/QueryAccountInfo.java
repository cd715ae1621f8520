/*
 * Holds the customer name, opening-branch and card-number strings from an account query; BindInfo
 * has fields with the same names, but nothing here links or copies values between the two.
 */
package com.zenvivo.bsitpiggy.model;

public class QueryAccountInfo {

    private String eleCustomerName;
    private String openBrc;
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getOpenBrc() {
        return openBrc;
    }

    public void setOpenBrc(String openBrc) {
        this.openBrc = openBrc;
    }

    public String getEleCustomerName() {
        return eleCustomerName;
    }

    public void setEleCustomerName(String eleCustomerName) {
        this.eleCustomerName = eleCustomerName;
    }

}
