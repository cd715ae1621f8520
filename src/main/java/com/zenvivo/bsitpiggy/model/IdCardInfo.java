/*
 * Serializable record of the fields read from an ID card, each kept as a String as received, with
 * getters and setters and no checks or parsing.
 */
package com.zenvivo.bsitpiggy.model;

import java.io.Serializable;

/**
 * 身份证识别结果。有效期的起止日期为 yyyyMMdd。
 */
public class IdCardInfo implements Serializable {

    /**
     * A fixed version id lets stored serialized instances still load after compatible fields are
     * added.
     */
    private static final long serialVersionUID = 1L;

    private String name; //姓名
    private String sex; //性别
    private String nation; //民族
    /**
     * The field is spelled adress, and renaming it changes the name used in its serialized form.
     */
    private String adress; //住址
    private String idNum; //公民身份号码
    private String birth; //出生
    private String startDate; //签发日期
    private String endDate; //失效日期
    private String depart; //签发机关

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }
}
