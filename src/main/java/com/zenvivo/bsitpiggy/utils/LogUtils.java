/*
 * Thin wrapper that forwards a message to android.util.Log at debug level.
 */
package com.zenvivo.bsitpiggy.utils;

import android.util.Log;

public class LogUtils {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
