/*
 * Stand-in for the Umeng push SDK's UmengMessageHandler (not served by any registry): the app
 * overrides it to hear of arriving push messages. The real one shows the notification; with no
 * push service there is nothing to show.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
