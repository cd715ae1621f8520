/*
 * Holds one FAQ entry as a serializable pair of question text and answer text, read and written
 * only through plain getters and setters.
 */
package com.zenvivo.bsitpiggy.model;

import java.io.Serializable;

/**
 * 常见问题：q 为问题，a 为答案
 */
public class QaInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String q;
    private String a;

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }
}
