/*
 * Describes one city's citizen-card tile: city code, application status code and card name, plus
 * title and content images held both as paths and as URLs, and an int picture resource id. Every
 * value is a plain field with a getter and a setter, and nothing checks the status codes.
 */
package com.zenvivo.bsitpiggy.model;

import java.io.Serializable;

/**
 * Description: 每个市市民卡卡片的内容
 * 三个图: 标题, 标题下面的背景, 以及背景进行缩放时可能落在后方的图
 */
public class CitizenCardInfo implements Serializable {

    private String cityCode; //市的编码
    private String status; //状态: "0": "未申请","1": "已申请未开卡" ,"2": "已开卡"
    private String citizenName; //市民卡卡片信息

    /**
     * titleImagePath/titleImagePathUrl and contentImagePath/contentImagePathUrl are independent
     * pairs, so setting one field of a pair does not change the other.
     */
    private String titleImagePath;
    private String contentImagePath;
    /**
     * An int, so it reads 0 until set, which cannot be told apart from an explicit 0.
     */
    private int picResId;
    private String titleImagePathUrl;
    private String contentImagePathUrl;

    public String getTitleImagePathUrl() {
        return titleImagePathUrl;
    }

    public void setTitleImagePathUrl(String titleImagePathUrl) {
        this.titleImagePathUrl = titleImagePathUrl;
    }

    public String getContentImagePathUrl() {
        return contentImagePathUrl;
    }

    public void setContentImagePathUrl(String contentImagePathUrl) {
        this.contentImagePathUrl = contentImagePathUrl;
    }

    public int getPicResId() {
        return picResId;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public String getTitleImagePath() {
        return titleImagePath;
    }

    public void setTitleImagePath(String titleImagePath) {
        this.titleImagePath = titleImagePath;
    }

    public String getContentImagePath() {
        return contentImagePath;
    }

    public void setContentImagePath(String contentImagePath) {
        this.contentImagePath = contentImagePath;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCitizenName() {
        return citizenName;
    }

    public void setCitizenName(String citizenName) {
        this.citizenName = citizenName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
