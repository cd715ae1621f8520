/*
 * Stand-in for the upgrade module of Tencent Bugly (com.tencent.bugly.beta.Beta), whose served
 * package cannot run under Robolectric (see com.tencent.bugly.Bugly). The app-update service is
 * not rebuilt: there is no newer version of the app than the installed one, so a check finds
 * none. Only the member the app calls.
 */
package com.tencent.bugly.beta;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {

    /**
     * The user's own check (the About screen): runs once Bugly.init has run and tells the user the
     * result, that the installed version is the newest.
     */
    public static void checkUpgrade() {
        Context context = Bugly.applicationContext;
        if (context == null) {
            return;
        }
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        Toast.makeText(context, "当前已是最新版本 V" + version, Toast.LENGTH_SHORT).show();
    }
}
