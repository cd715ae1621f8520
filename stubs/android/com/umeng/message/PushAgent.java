/*
 * Stand-in for the Umeng push SDK's PushAgent (not served by any registry; the push service is
 * not rebuilt): only what the app calls. Nothing is reported anywhere.
 */
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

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

    /**
     * The real SDK registers the device with the push service and answers with its device token.
     * Here the device gets a token made up once per process, answered at once.
     */
    private String deviceToken;
    private UmengMessageHandler messageHandler;

    public void register(IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(deviceToken);
    }

    /**
     * Kept only: with no push service behind it no message ever arrives.
     */
    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }
}
