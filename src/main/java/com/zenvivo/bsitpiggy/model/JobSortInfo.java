/*
 * Holds a profession number, a name and a type. The only constructor takes the name and the type,
 * so proNo stays null until setProNo is called.
 */
package com.zenvivo.bsitpiggy.model;

/**
 * 职业分类 / 职业（GET_PROFESSION），也用作税收居民身份的选项。
 * 滚轮里显示的是 toString()，即名称。
 */
public class JobSortInfo {

    private String proNo; //职业编号
    private String proName; //职业名称
    /**
     * type has no fixed meaning in this class; it is set only through the constructor or setType.
     */
    private String type;

    public JobSortInfo(String proName, String type) {
        this.proName = proName;
        this.type = type;
    }

    public String getProNo() {
        return proNo;
    }

    public void setProNo(String proNo) {
        this.proNo = proNo;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return proName;
    }
}
