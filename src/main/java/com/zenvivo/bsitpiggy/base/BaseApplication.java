/*
 * Application class that stores itself in a static field, registers for Umeng push and starts
 * Bugly when the process starts. A successful push registration saves the device token through
 * SharedUtils. A notification message is first shown by the default handler, and then its text
 * goes to the single OnNotificationMessage listener. It also holds an in-memory isNet flag that
 * all screens share.
 */
package com.zenvivo.bsitpiggy.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.tencent.bugly.Bugly;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.zenvivo.bsitpiggy.utils.SharedUtils;

public class BaseApplication extends Application {

    private static final String TAG = BaseApplication.class.getSimpleName();
    /**
     * Bugly 应用ID（崩溃上报与应用升级，关于页的检查更新依赖它）
     */
    private static final String BUGLY_APP_ID = "bsitpiggy";

    /**
     * Set in onCreate, so getmAppContext returns null only before the Application has been
     * created.
     */
    private static BaseApplication mAppContext;

    /**
     * 存钱罐是否已联网。新绑定的设备进入配网页时置为 false，配网后置为 true。
     */
    private boolean isNet = true;

    /**
     * Only one listener is kept: setting a new one replaces the previous one, and setting null
     * stops delivery.
     */
    private OnNotificationMessage onNotificationMessage;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = this;
        //友盟推送
        initPush();
        //Bugly 崩溃上报与应用升级
        Bugly.init(getApplicationContext(), BUGLY_APP_ID, false);
    }

    public static BaseApplication getmAppContext() {
        return mAppContext;
    }

    private void initPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务，得到的 deviceToken 在登录时上送
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "注册推送成功：deviceToken：" + deviceToken);
                SharedUtils.setUmengToken(BaseApplication.this, deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "注册推送失败：" + s + " " + s1);
            }
        });
        //收到通知消息时交给当前的监听（钱包页据此刷新存钱罐状态）
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                // The super call keeps the library's normal notification display before the
                // listener is told.
                super.dealWithNotificationMessage(context, uMessage);
                if (onNotificationMessage != null) {
                    onNotificationMessage.onMessage(uMessage.text);
                }
            }
        });
    }

    public boolean isNet() {
        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }

    public void setOnNotificationMessage(OnNotificationMessage onNotificationMessage) {
        this.onNotificationMessage = onNotificationMessage;
    }

    /**
     * 推送通知消息监听
     */
    public interface OnNotificationMessage {
        void onMessage(String s);
    }
}
