/*
 * Holds a title and its list of QaInfo entries, with getters only and no setters.
 */
package com.zenvivo.bsitpiggy.model;

import java.util.List;

public class QAsInfo {
    private String title;
    private List<QaInfo> content;

    public String getTitle() {
        return title;
    }

    public List<QaInfo> getContent() {
        return content;
    }
}
