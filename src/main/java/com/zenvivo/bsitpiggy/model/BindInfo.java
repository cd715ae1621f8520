/*
 * Holds one bound account record: identity, contact and certificate details, account numbers and
 * status codes, image data with their URLs, balances, device binding and bank details, all as
 * strings except the id. DaoSession registers this class with BindInfoDao, so instances are the
 * entities that session reads and writes. Objects are built either empty and then filled through
 * setters, or in one step through the all-field constructor. Every field is a String or a Long,
 * both serializable, so the object serializes as is, and toString prints every field.
 */
package com.zenvivo.bsitpiggy.model;

import java.io.Serializable;

/**
 * 绑定登录记录
 */
public class BindInfo implements Serializable {
    /**
     * Fixed at 1L so Java serialization keeps accepting data written before fields were added or
     * removed, with added fields reading back as null; changing this value makes earlier
     * serialized copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A boxed Long rather than a long, so it can hold null, which is the value a no-argument
     * BindInfo starts with.
     */
    private Long id;
    String bindId; //绑定ID
    String merUserId;
    String eacType; //账户类型, EAC3710A:费用账户,EAC3720A:权益账户
    /**
     * createTime, activeDate, deviceBindTime and birthday are raw strings, so comparing or sorting
     * them works only as text comparison in whatever format they were stored.
     */
    String createTime;

    String eleCustomerName; //客户姓名
    String mobilePhone; //手机号码
    String eleSex; //性别
    String taxFlag; //是否税收居民, 1:是; 0:否
    String workType;
    String certType; //证件类型
    String certNo; //证件号码
    String acctNo; //账号
    String openBrc; //开户籍贯
    String referNo;
    String password;

    String eacAcctType; //电子账户类型, "01":个人 ; "02": 对公
    String imgCheckValue;
    String imgBase; //人像照片
    String idImgFront; //身份证正面照
    String idImgBack; //身份证反面照
    /**
     * Each image has two independent fields, the data field above and this URL field; a setter
     * changes only one of a pair, so keeping them consistent is up to the caller.
     */
    String imgBaseUrl; //人像照片
    String idImgFrontUrl; //身份证正面照
    String idImgBackUrl; //身份证反面照

    /**
     * status is separate from accountStatus and deviceStatus; this class never derives one from
     * another.
     */
    String status;
    String accountStatus; //账户状态, 0:在途, 1:正常, 2:冻结, 4:注销
    String innerFlag; //行内外部标识

    String activeDate; //账户生效日期
    String eacAccNo; //电子账号
    String subAcct; //帐户序号
    /**
     * cardNo, acctNo and eacAccNo are three independent account-number fields; none is derived
     * from another here.
     */
    String cardNo;
    String userId;

    /**
     * Kept as text, and integralBalance below is held the same way, so numeric work needs parsing
     * first.
     */
    String eacAmt; //余额

    String deviceId; //客户设备号, 有此参数表示是绑定的设备

    /**
     * nickname, sex, icon, iconUrl, birthday and relationId are separate from eleCustomerName and
     * eleSex above; no method here copies values between the two sets.
     */
    String nickname;
    String sex;
    String icon;
    String iconUrl;
    String birthday;
    String relationId;

    String deviceStatus; //当前设备是否激活, 只在获取偏好可用时有效, 1: 激活; 0: 冻结; 2: 注销
    String deviceBindTime;
    String integralBalance; //积分余额
    /**
     * bank holds the branch number, while bankName and bankIconUrl hold display values; the three
     * are set independently.
     */
    String bank; //开户行行号
    String bankName; //开户行名称
    String bankIconUrl; //开户行ICON

    /**
     * Sets all 46 instance fields in declaration order, with id first and bankIconUrl last. Every
     * parameter after id is a String, so two swapped arguments still compile and silently land in
     * the wrong fields; give any new field's parameter the same position as its declaration.
     * Values are stored exactly as given, with no checks.
     */
    public BindInfo(Long id, String bindId, String merUserId, String eacType,
                    String createTime, String eleCustomerName, String mobilePhone,
                    String eleSex, String taxFlag, String workType, String certType,
                    String certNo, String acctNo, String openBrc, String referNo,
                    String password, String eacAcctType, String imgCheckValue,
                    String imgBase, String idImgFront, String idImgBack,
                    String imgBaseUrl, String idImgFrontUrl, String idImgBackUrl,
                    String status, String accountStatus, String innerFlag,
                    String activeDate, String eacAccNo, String subAcct, String cardNo,
                    String userId, String eacAmt, String deviceId, String nickname,
                    String sex, String icon, String iconUrl, String birthday,
                    String relationId, String deviceStatus, String deviceBindTime,
                    String integralBalance, String bank, String bankName,
                    String bankIconUrl) {
        this.id = id;
        this.bindId = bindId;
        this.merUserId = merUserId;
        this.eacType = eacType;
        this.createTime = createTime;
        this.eleCustomerName = eleCustomerName;
        this.mobilePhone = mobilePhone;
        this.eleSex = eleSex;
        this.taxFlag = taxFlag;
        this.workType = workType;
        this.certType = certType;
        this.certNo = certNo;
        this.acctNo = acctNo;
        this.openBrc = openBrc;
        this.referNo = referNo;
        this.password = password;
        this.eacAcctType = eacAcctType;
        this.imgCheckValue = imgCheckValue;
        this.imgBase = imgBase;
        this.idImgFront = idImgFront;
        this.idImgBack = idImgBack;
        this.imgBaseUrl = imgBaseUrl;
        this.idImgFrontUrl = idImgFrontUrl;
        this.idImgBackUrl = idImgBackUrl;
        this.status = status;
        this.accountStatus = accountStatus;
        this.innerFlag = innerFlag;
        this.activeDate = activeDate;
        this.eacAccNo = eacAccNo;
        this.subAcct = subAcct;
        this.cardNo = cardNo;
        this.userId = userId;
        this.eacAmt = eacAmt;
        this.deviceId = deviceId;
        this.nickname = nickname;
        this.sex = sex;
        this.icon = icon;
        this.iconUrl = iconUrl;
        this.birthday = birthday;
        this.relationId = relationId;
        this.deviceStatus = deviceStatus;
        this.deviceBindTime = deviceBindTime;
        this.integralBalance = integralBalance;
        this.bank = bank;
        this.bankName = bankName;
        this.bankIconUrl = bankIconUrl;
    }

    /**
     * Leaves id and every String field null, for callers that fill the object through setters
     * afterwards.
     */
    public BindInfo() {
    }

    /**
     * Returns null for an object that has not yet been given an id.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Accepts null, which puts the id back into the state the no-argument constructor gives.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getMerUserId() {
        return merUserId;
    }

    public void setMerUserId(String merUserId) {
        this.merUserId = merUserId;
    }

    public String getEacType() {
        return eacType;
    }

    public void setEacType(String eacType) {
        this.eacType = eacType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEleCustomerName() {
        return eleCustomerName;
    }

    public void setEleCustomerName(String eleCustomerName) {
        this.eleCustomerName = eleCustomerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEleSex() {
        return eleSex;
    }

    public void setEleSex(String eleSex) {
        this.eleSex = eleSex;
    }

    public String getTaxFlag() {
        return taxFlag;
    }

    public void setTaxFlag(String taxFlag) {
        this.taxFlag = taxFlag;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public String getOpenBrc() {
        return openBrc;
    }

    public void setOpenBrc(String openBrc) {
        this.openBrc = openBrc;
    }

    public String getReferNo() {
        return referNo;
    }

    public void setReferNo(String referNo) {
        this.referNo = referNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEacAcctType() {
        return eacAcctType;
    }

    /**
     * The codes "01" and "02" are compared as strings, so a value such as "1" is a different code
     * and is not normalised here.
     */
    public void setEacAcctType(String eacAcctType) {
        this.eacAcctType = eacAcctType;
    }

    public String getImgCheckValue() {
        return imgCheckValue;
    }

    public void setImgCheckValue(String imgCheckValue) {
        this.imgCheckValue = imgCheckValue;
    }

    public String getImgBase() {
        return imgBase;
    }

    public void setImgBase(String imgBase) {
        this.imgBase = imgBase;
    }

    public String getIdImgFront() {
        return idImgFront;
    }

    public void setIdImgFront(String idImgFront) {
        this.idImgFront = idImgFront;
    }

    public String getIdImgBack() {
        return idImgBack;
    }

    public void setIdImgBack(String idImgBack) {
        this.idImgBack = idImgBack;
    }

    public String getImgBaseUrl() {
        return imgBaseUrl;
    }

    public void setImgBaseUrl(String imgBaseUrl) {
        this.imgBaseUrl = imgBaseUrl;
    }

    public String getIdImgFrontUrl() {
        return idImgFrontUrl;
    }

    public void setIdImgFrontUrl(String idImgFrontUrl) {
        this.idImgFrontUrl = idImgFrontUrl;
    }

    public String getIdImgBackUrl() {
        return idImgBackUrl;
    }

    public void setIdImgBackUrl(String idImgBackUrl) {
        this.idImgBackUrl = idImgBackUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    /**
     * Stores any string; the codes listed on accountStatus, among which 3 does not appear, are not
     * checked, so unknown values pass through unchanged.
     */
    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getInnerFlag() {
        return innerFlag;
    }

    public void setInnerFlag(String innerFlag) {
        this.innerFlag = innerFlag;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getEacAccNo() {
        return eacAccNo;
    }

    public void setEacAccNo(String eacAccNo) {
        this.eacAccNo = eacAccNo;
    }

    public String getSubAcct() {
        return subAcct;
    }

    public void setSubAcct(String subAcct) {
        this.subAcct = subAcct;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the raw text; Double.parseDouble and new BigDecimal throw on null or empty input, so
     * check the value before converting it.
     */
    public String getEacAmt() {
        return eacAmt;
    }

    public void setEacAmt(String eacAmt) {
        this.eacAmt = eacAmt;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceBindTime() {
        return deviceBindTime;
    }

    public void setDeviceBindTime(String deviceBindTime) {
        this.deviceBindTime = deviceBindTime;
    }

    public String getIntegralBalance() {
        return integralBalance;
    }

    public void setIntegralBalance(String integralBalance) {
        this.integralBalance = integralBalance;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankIconUrl() {
        return bankIconUrl;
    }

    public void setBankIconUrl(String bankIconUrl) {
        this.bankIconUrl = bankIconUrl;
    }

    /**
     * Builds one line naming every instance field in declaration order. id prints without quotes
     * and each String inside single quotes, and concatenation renders null fields as null, so a
     * fresh BindInfo() gives "BindInfo{id=null, bindId='null', …}". Image data fields are printed
     * in full, so the text grows with their length.
     */
    @Override
    public String toString() {
        return "BindInfo{" +
                "id=" + id +
                ", bindId='" + bindId + '\'' +
                ", merUserId='" + merUserId + '\'' +
                ", eacType='" + eacType + '\'' +
                ", createTime='" + createTime + '\'' +
                ", eleCustomerName='" + eleCustomerName + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", eleSex='" + eleSex + '\'' +
                ", taxFlag='" + taxFlag + '\'' +
                ", workType='" + workType + '\'' +
                ", certType='" + certType + '\'' +
                ", certNo='" + certNo + '\'' +
                ", acctNo='" + acctNo + '\'' +
                ", openBrc='" + openBrc + '\'' +
                ", referNo='" + referNo + '\'' +
                ", password='" + password + '\'' +
                ", eacAcctType='" + eacAcctType + '\'' +
                ", imgCheckValue='" + imgCheckValue + '\'' +
                ", imgBase='" + imgBase + '\'' +
                ", idImgFront='" + idImgFront + '\'' +
                ", idImgBack='" + idImgBack + '\'' +
                ", imgBaseUrl='" + imgBaseUrl + '\'' +
                ", idImgFrontUrl='" + idImgFrontUrl + '\'' +
                ", idImgBackUrl='" + idImgBackUrl + '\'' +
                ", status='" + status + '\'' +
                ", accountStatus='" + accountStatus + '\'' +
                ", innerFlag='" + innerFlag + '\'' +
                ", activeDate='" + activeDate + '\'' +
                ", eacAccNo='" + eacAccNo + '\'' +
                ", subAcct='" + subAcct + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", userId='" + userId + '\'' +
                ", eacAmt='" + eacAmt + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", icon='" + icon + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", birthday='" + birthday + '\'' +
                ", relationId='" + relationId + '\'' +
                ", deviceStatus='" + deviceStatus + '\'' +
                ", deviceBindTime='" + deviceBindTime + '\'' +
                ", integralBalance='" + integralBalance + '\'' +
                ", bank='" + bank + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bankIconUrl='" + bankIconUrl + '\'' +
                '}';
    }

}
