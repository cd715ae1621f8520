/*
 * Records one points exchange: record id, bind id, creation date, point amount, purpose and
 * integral type. Only the amount is numeric; the date and type are strings stored as given.
 */
package com.zenvivo.bsitpiggy.model;

public class ExchangeRecord {
    private String id;
    private String bindId;
    private String creatDate;
    /**
     * A primitive int, so an unset amount reads 0 and cannot be told apart from a zero-point
     * record, and values beyond the int range cannot be stored.
     */
    private int integralAmt;
    private String purpose;
    private String integralType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public int getIntegralAmt() {
        return integralAmt;
    }

    public void setIntegralAmt(int integralAmt) {
        this.integralAmt = integralAmt;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getIntegralType() {
        return integralType;
    }

    public void setIntegralType(String integralType) {
        this.integralType = integralType;
    }
}
