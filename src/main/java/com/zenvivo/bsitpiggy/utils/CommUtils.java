/*
 * Shared static helpers. One opens the app lock screen chosen from the saved lock settings, one
 * masks a bank card number for display, and one tests a string for Chinese characters.
 */
package com.zenvivo.bsitpiggy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvivo.bsitpiggy.ui.personal.FingerprintPasswordActivity;
import com.zenvivo.bsitpiggy.ui.personal.GesturePasswordActivity;

import java.util.regex.Pattern;

public class CommUtils {

    /**
     * Matches one character in the range U+4E00 to U+9FA5. find() needs a single hit anywhere in
     * the string.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * 打开应用锁：开启了手势密码时进入手势解锁页，开启了指纹时进入指纹解锁页，都未开启则不做任何事。
     * （刷脸解锁没有对应的解锁页。）
     */
    public static void openLock(Context context) {
        Intent intent;
        // Gesture lock takes priority: with both locks on, only the gesture page opens.
        if (SharedUtils.isCheckGesture(context)) {
            intent = new Intent(context, GesturePasswordActivity.class);
        } else if (SharedUtils.isCheckFinger(context)) {
            intent = new Intent(context, FingerprintPasswordActivity.class);
        } else {
            return;
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK. An Activity context starts it in its own task without the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 银行卡号显示：只露出前 4 位和后 4 位，如 "6222 **** **** 1234"；8 位及以下原样返回
     */
    public static String formatBankCard(String cardNo) {
        if (cardNo == null || cardNo.length() <= 8) {
            return cardNo;
        }
        // The middle is always "**** ****" whatever the length. A 9-digit number shows its first 4
        // and last 4 digits, and the fifth digit is hidden.
        return cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /**
     * 是否含有汉字
     */
    public static boolean hasContainChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }
}
