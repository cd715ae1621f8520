/*
 * Process-wide list of activities that should close together. Screens register with addAty, and
 * finishAll finishes each one not already finishing, then empties the list. The single instance is
 * created lazily under a class lock. The list holds its activities until finishAll runs.
 */
package com.zenvivo.bsitpiggy.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组一起关闭的页面（开户流程：刷脸、开户第一步、第二步……），流程结束时 finishAll 一并关闭
 */
public class ActivityTask {

    private static ActivityTask instance;
    private final List<Activity> activities = new ArrayList<>();

    private ActivityTask() {
    }

    public static synchronized ActivityTask getInstance() {
        if (instance == null) {
            instance = new ActivityTask();
        }
        return instance;
    }

    public void addAty(Activity activity) {
        // No duplicate check. Adding the same activity twice is harmless, because finishAll skips
        // ones already finishing.
        activities.add(activity);
    }

    /**
     * 关闭加入过的页面并清空
     */
    public void finishAll() {
        for (Activity activity : activities) {
            // Skips activities already finishing, so finish is not called on them again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
