/*
 * Wraps the BindInfo records returned after a portrait photo upload; the list stays null when it
 * is never set.
 */
package com.zenvivo.bsitpiggy.model;

import java.util.List;

/**
 * 上传人像照片后返回的绑定记录列表
 */
public class BindModel {

    private List<BindInfo> bindList;

    public List<BindInfo> getBindList() {
        return bindList;
    }

    public void setBindList(List<BindInfo> bindList) {
        this.bindList = bindList;
    }
}
