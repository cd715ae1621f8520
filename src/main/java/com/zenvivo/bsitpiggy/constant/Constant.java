/*
 * Holds app-wide values read statically: integer codes for the three unlock methods and for the
 * task and exchange screens' requests, storage directories under the camera folder, and four web
 * page addresses. The path strings are not final and are computed once when the class loads, so
 * reassigning BASE_SDPATH later does not change DES_SDPATH.
 */
package com.zenvivo.bsitpiggy.constant;

import android.os.Environment;

public class Constant {
    /**
     * Lock codes and request codes reuse the same small values (0x03 appears in both groups), so a
     * code should only be compared against its own group.
     */
    public static final int FINGERPRINT_LOCK = 0x03;//指纹解锁
    public static final int GESTURE_LOCK = 0x01;//手势解锁
    public static final int SWEEP_FACE_LOCK = 0x02;//刷脸解锁
    public static final int ADD_TASK_REQUEST_CODE = 0x04;//添加任务
    public static final int TASK_DETAIL_REQUEST_CODE = 0x03;//修改任务
    public static final int EXCHANGE_LIST_REQUEST_CODE = 0x02;//兑换页
    public static final int EXCHANGE_STAR_REQUEST_CODE =0x01;//兑换星星页
    /**
     * 根目录
     */
    public static String FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
    /**
     * 图片父路径目录
     */
    public static String BASE_SDPATH = Environment.getExternalStorageDirectory() + "/DCIM/Camera/adplat/";
    /**
     * 解析后的文件路径目录
     */
    public static String DES_SDPATH = BASE_SDPATH + "zip_images";

    public static String USER_PROTOCOL_URL ="http://portal.example/sr/html/agreement/customerService.html";//用户协议

    public static String PRIVACY_PROTOCOL_URL="http://portal.example/sr/html/agreement/customerConceal.html";//隐私政策

    public static String BIND_BANK_CARD_URL="http://portal.example/sr/html/agreement/paymentService.html";//绑卡

    public static String OPEN_ACCOUNT_URL="http://portal.example/sr/html/agreement/openAccount.html";//开户
}
