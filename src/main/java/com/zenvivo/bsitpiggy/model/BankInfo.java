/*
 * Serializable holder for a branch's id and display name.
 */
package com.zenvivo.bsitpiggy.model;

import java.io.Serializable;

/**
 * 电子账户归属机构（银行网点）
 */
public class BankInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deptId; //机构号，开户时作为 openBrc 上送
    private String deptName; //机构名称

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
