/*
 * Holds an advert's id, file URL and integer delay; its private fields have no setters, so they
 * read null or 0 unless filled by reflection.
 */
package com.zenvivo.bsitpiggy.model;

public class AdvertInfo {
    private String id;
    private String fileUrl;
    private int delay;

    public String getId() {
        return id;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getDelay() {
        return delay;
    }
}
