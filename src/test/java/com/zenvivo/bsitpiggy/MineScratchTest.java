package com.zenvivo.bsitpiggy;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MineScratchTest extends AppRun {
    @Test
    public void bugly() throws Exception {
        ShadowLog.stream = System.out;
        System.out.println("SCRATCH pid=" + android.os.Process.myPid() + " ctx=" + com.tencent.bugly.beta.global.e.G.u);
        java.lang.reflect.Field f = com.tencent.bugly.crashreport.common.info.a.class.getDeclaredField("ap");
        f.setAccessible(true);
        Object info = f.get(null);
        for (java.lang.reflect.Field g : info.getClass().getDeclaredFields()) {
            if (g.getType() == String.class) { g.setAccessible(true); System.out.println("SCRATCH info." + g.getName() + "=" + g.get(info)); }
        }
        System.out.println("SCRATCH initProcessName=" + com.tencent.bugly.beta.Beta.initProcessName + " autoInit=" + com.tencent.bugly.beta.Beta.autoInit);
        System.out.println("SCRATCH procs=" + ((android.app.ActivityManager) app().getSystemService("activity")).getRunningAppProcesses().get(0).processName);
        settle();
        System.out.println("SCRATCH after init ctx=" + com.tencent.bugly.beta.global.e.G.u + " H=" + com.tencent.bugly.beta.global.e.G.H);
        com.tencent.bugly.beta.Beta.checkUpgrade();
        settle();
        Thread.sleep(3000);
        settle();
        System.out.println("SCRATCH done");
    }
}
