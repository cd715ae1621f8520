package com.zenvivo.bsitpiggy;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MineScratchTest extends AppRun {
    @Test
    public void bugly() throws Exception {
        ShadowLog.stream = System.out;
        com.tencent.bugly.proguard.an.c = true;
        com.tencent.bugly.beta.Beta.getInstance().init(app(), true, null);
        settle();
        System.out.println("SCRATCH after init ctx=" + com.tencent.bugly.beta.global.e.G.u + " H=" + com.tencent.bugly.beta.global.e.G.H);
        com.tencent.bugly.beta.Beta.checkUpgrade();
        for (int i = 0; i < 10; i++) { settle(); Thread.sleep(500); }
        System.out.println("SCRATCH done " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
