/*
 * Reacts to two system broadcasts. When the user unlocks the device, it asks CommUtils.openLock to
 * show the app lock, unless the receiving context is already one of the two password screens. When
 * system dialogs are closed, it only logs the reason extra.
 */
package com.zenvivo.bsitpiggy.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenvivo.bsitpiggy.ui.personal.FingerprintPasswordActivity;
import com.zenvivo.bsitpiggy.ui.personal.GesturePasswordActivity;

/**
 * 锁屏/解锁广播：由 BaseActivity 在页面可见时注册（ACTION_USER_PRESENT、ACTION_CLOSE_SYSTEM_DIALOGS）。
 * 用户解锁屏幕回到应用时，按设置打开应用锁（CommUtils.openLock）。
 */
public class LockReceiver extends BroadcastReceiver {

    private static final String TAG = "LockReceiver";
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // ACTION_USER_PRESENT is delivered once the keyguard has been dismissed and the user is at
        // the device.
        if (Intent.ACTION_USER_PRESENT.equals(action)) {
            //解锁屏幕回到应用；已经在解锁页上时不再叠一个
            Log.e(TAG, "解锁屏幕");
            // The instanceof test can only match when the Context handed to onReceive is the
            // activity itself.
            if (context instanceof GesturePasswordActivity || context instanceof FingerprintPasswordActivity) {
                return;
            }
            CommUtils.openLock(context);
        } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            //Home 键、最近任务键等
            Log.e(TAG, "关闭系统对话框：" + intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY));
        }
    }
}
