/*
 * Stand-in for the Umeng push SDK's PushAgent (not served by any registry; the push service is
 * not rebuilt): only what the app calls. Nothing is reported anywhere.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Called from every activity's onCreate; the real SDK counts app starts for its statistics.
     * With no push service behind it there is nothing to count.
     */
    public void onAppStart() {
    }
}
