/*
 * Stand-in for the entry point of Tencent Bugly (com.tencent.bugly:crashreport_upgrade: crash
 * reporting and app upgrade). The served package cannot run under Robolectric: its upgrade module
 * takes the current process's name from /proc/<pid>/cmdline, which does not exist for
 * Robolectric's pid 0, so it never initialises and Beta.checkUpgrade fails inside it. This plain
 * stand-in has only the member the app calls; nothing is reported anywhere.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    /** The application context handed to init (the upgrade module, Beta, uses it); null before init. */
    public static Context applicationContext;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
    }
}
