/*
 * Holds one transaction record: amount, sequence numbers, dates, status, response code and
 * message, payer and receiver account numbers and names, merchant institution id, and transaction
 * id with its alias, plus a local remark. Fields are package-private, so classes in this package
 * can read and write them directly as well as through the accessors. It is Serializable, and every
 * field is a String or a float.
 */
package com.zenvivo.bsitpiggy.model;

import java.io.Serializable;

/**
 * Description: 账单信息
 */
public class BillInfo implements Serializable {

    /**
     * A float keeps about seven significant digits, so amounts may not be exact; for example 0.1f
     * is stored as 0.100000001…, so round or format before display or comparison.
     */
    float orgTransAmount;
    String orgTransSeqNo;
    /**
     * transMerDate, transMerDateTime and orgClearDate are strings, so any ordering by them is text
     * ordering in whatever format they hold.
     */
    String transMerDate;
    String orgTransStatus;
    String transMerSeqNo;
    String transMerDateTime;
    /**
     * orgRespCode and orgRespMsg are separate strings; nothing here ties a message to its code.
     */
    String orgRespCode;
    /**
     * transRcvAcctNo/transRcvAcctName and transPayAcctNo/transPayAcctName form two number-and-name
     * pairs, each field stored independently.
     */
    String transRcvAcctNo;
    String transRcvAcctName;
    String orgRespMsg;
    String transPayAcctNo;
    String merInstId;
    String orgClearDate;
    String transPayAcctName;
    String transIdAlias;
    String transId;

    String remark; //自定义的备注

    public float getOrgTransAmount() {
        return orgTransAmount;
    }

    public void setOrgTransAmount(float orgTransAmount) {
    }

    public String getOrgTransSeqNo() {
        return orgTransSeqNo;
    }

    public void setOrgTransSeqNo(String orgTransSeqNo) {
    }

    public String getTransMerDate() {
        return transMerDate;
    }

    public void setTransMerDate(String transMerDate) {
    }

    public String getOrgTransStatus() {
        return orgTransStatus;
    }

    public void setOrgTransStatus(String orgTransStatus) {
    }

    public String getTransMerSeqNo() {
        return transMerSeqNo;
    }

    public void setTransMerSeqNo(String transMerSeqNo) {
    }

    public String getTransMerDateTime() {
        return transMerDateTime;
    }

    public void setTransMerDateTime(String transMerDateTime) {
    }

    public String getOrgRespCode() {
        return orgRespCode;
    }

    public void setOrgRespCode(String orgRespCode) {
    }

    public String getTransRcvAcctNo() {
        return transRcvAcctNo;
    }

    public void setTransRcvAcctNo(String transRcvAcctNo) {
    }

    public String getTransRcvAcctName() {
        return transRcvAcctName;
    }

    public void setTransRcvAcctName(String transRcvAcctName) {
    }

    public String getOrgRespMsg() {
        return orgRespMsg;
    }

    public void setOrgRespMsg(String orgRespMsg) {
    }

    public String getTransPayAcctNo() {
        return transPayAcctNo;
    }

    public void setTransPayAcctNo(String transPayAcctNo) {
    }

    public String getMerInstId() {
        return merInstId;
    }

    public void setMerInstId(String merInstId) {
    }

    public String getOrgClearDate() {
        return orgClearDate;
    }

    public void setOrgClearDate(String orgClearDate) {
    }

    public String getTransPayAcctName() {
        return transPayAcctName;
    }

    public void setTransPayAcctName(String transPayAcctName) {
    }

    public String getTransIdAlias() {
        return transIdAlias;
    }

    public void setTransIdAlias(String transIdAlias) {
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
