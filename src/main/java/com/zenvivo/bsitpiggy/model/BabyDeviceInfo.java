/*
 * Pairs one device's BindInfo with its list of TaskType relations, both package-private fields
 * read through getters.
 */
package com.zenvivo.bsitpiggy.model;

import java.util.List;

public class BabyDeviceInfo {
    BindInfo deviceInfo;
    List<TaskType> userRelation;

    public List<TaskType> getUserRelation() {
        return userRelation;
    }

    public BindInfo getDeviceInfo() {
        return deviceInfo;
    }
}
