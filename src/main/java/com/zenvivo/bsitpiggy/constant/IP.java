/*
 * Defines the HTTP endpoints the app calls, each built by appending a path to one of three base
 * addresses. Account and password endpoints hang off USER, the device version update off MQTT, and
 * everything else (messages, wallet, funds, tasks, citizen card and more) off STORE. Every field
 * is a static final concatenation of string literals, so each is a compile-time constant that Java
 * copies into the classes that read it.
 */
package com.zenvivo.bsitpiggy.constant;

public class IP {

    /**
     * Base for most endpoints below; editing it moves every STORE-derived path at once, but
     * classes that read these constants keep their copied values until they are recompiled.
     */
    public static final String STORE = "https://api.example/store_service";
    /**
     * Base for the ten account endpoints from LOGIN down to REFRESH_UMENG_TOKEN.
     */
    public static final String USER = "https://api.example/auth_service";
    /**
     * Used by a single endpoint, updateDeviceVersion.
     */
    public static final String MQTT = "https://api.example/mqtt_service";

    /**
     * Worked example: LOGIN is the USER base followed by /app/user/login, so the request goes to
     * the auth_service address with that path added.
     */
    public static final String LOGIN = USER + "/app/user/login";
    public static final String REGISTER = USER + "/app/user/register";
    /**
     * The server path segment here is getVerifyNo; constant names and path words are not always
     * spelled alike, so trace a request by its path string.
     */
    public static final String GET_VERITY_NO = USER + "/app/user/getVerifyNo";
    public static final String CHECK_VERITY_NO = USER + "/app/user/checkVerifyNo";
    public static final String UPDATE = USER + "/app/user/update";
    /**
     * CHECK_PWD, CHANGE_PWD and PSW_RESET are three distinct paths (checkPwd, pwdUpdate,
     * pwdReset), and the word order in the constant name can differ from the path, as with
     * CHANGE_PWD and pwdUpdate.
     */
    public static final String CHECK_PWD = USER + "/app/user/checkPwd";
    public static final String CHANGE_PWD = USER + "/app/user/pwdUpdate";
    public static final String PSW_RESET = USER + "/app/user/pwdReset";
    /**
     * Like every USER endpoint, this shares the /app/user/ prefix, so moving that service only
     * needs the USER base changed.
     */
    public static final String REFRESH_TOKEN = USER + "/app/user/refreshToken";
    //刷新UMToken
    public static final String REFRESH_UMENG_TOKEN = USER + "/app/user/refreshUmengToken";

    //mqtt server
    public static final String updateDeviceVersion = MQTT + "/mqtt/device/updateDeviceVersion";

    //发送消息记录
    public static final String PUSH_RECORD_ADD = STORE + "/app/messageRecord/pushRecordAdd";
    // 获取最新版本信息
    public static final String getLatestVersion = STORE + "/app/version/getLatestVersion";
    // 消息列表
    public static final String GET_MESSAGE = STORE + "/app/messageRecord/getPage";
    /**
     * Shares the /app/messageRecord/ prefix with GET_MESSAGE and PUSH_RECORD_ADD; the three differ
     * only in the last path segment.
     */
    public static final String GET_MESSAGE_DETIAL = STORE + "/app/messageRecord/getDetail";
    /**
     * Last of the message-record endpoints; its path ends in getNewNum.
     */
    public static final String GET_MESSAGE_NO_READ_NUM = STORE + "/app/messageRecord/getNewNum";

    //点击触发
    public static final String ACTION_LOG = STORE + "/app/actionLog/save";
    // 软件介绍信息
    public static final String GET_BY_TYPE = STORE + "/app/sysDic/getByType";
    /**
     * Sits under the same /app/sysDic/ group as GET_BY_TYPE on the STORE service, differing only
     * in the final segment.
     */
    public static final String GET_QA = STORE + "/app/sysDic/getQA";
    // 广告
    public static final String ADVERT = STORE + "/app/advert/getAdvert";
    //问题结果处理
    public static final String ANSWER = STORE + "/app/assess/answer";
    /**
     * 判断是否可以重测
     */
    public static final String GET_REPORT_STATUS = STORE + "/app/assess/getReportStatus";
    //绑定设备码
    public static final String BIND_DEVICE = STORE + "/app/eac/appDeviceBind";
    //解绑设备码
    public static final String UNBIND_DEVICE = STORE + "/app/eac/appDeviceUnbind";
    //eac 绑定列表
    public static final String BIND_LIST = STORE + "/app/eac/appBindList";
    //eac 账户变动
    public static final String ACCOUNT_CHANGE = STORE + "/app/eac/accountChange";
    //eac 设备详情
    public static final String DEVICE_INFO = STORE + "/app/eac/appDeviceDetail";
    //eac 获取钱包余额
    public static final String GET_BALANCE = STORE + "/app/eac/getBalance";
    //eac 充值
    public static final String RECHARGE = STORE + "/app/fund/recharge";
    //eac 取现
    public static final String WITHDRAW = STORE + "/app/fund/withdraw";
    //eac 月账单
    public static final String MONTH_BILL = STORE + "/app/fund/getMonthTradeSettle";
    //eac 星币兑换
    public static final String EXCHANGE_INTEGRAL = STORE + "/app/integral/exchangeIntegral";
    //eac 星币兑换列表
    public static final String EXCHANGE_INTEGRAL_LIST = STORE + "/app/integral/exchangeIntegralList";
    //更新设备信息
    public static final String UPDATE_DEVICE_INFO = STORE + "/app/eac/updateDeviceInfo";
    //职业信息
    public static final String GET_PROFESSION = STORE + "/app/eac/getProfession";
    //主动开户接口
    public static final String OPEN_ACCOUNT = STORE + "/app/eac/openAccount";
    //设备修改网络接口
    public static final String DEVICE_WIFI = STORE + "/app/eac/deviceChangeNet";
    //上传图片
    public static final String UPLOAD_IMG = STORE + "/app/image/upload";

    //意见反馈
    public static final String FEED_BACK = STORE + "/app/feedback/save";
    //查询统计数据
    public static final String QUERY_STATIC_DATA = STORE + "/app/growth/queryStaticData";

    //创建任务
    public static final String CRETE_NEW_TASK = STORE + "/app/growth/createNewTask";
    //修改任务状态
    public static final String CONFRIM_TASK = STORE + "/app/growth/confirmTask";
    //删除任务
    public static final String DELETE_TASK = STORE + "/app/growth/deleteTask";
    //根据id查询任务
    public static final String GET_TASK = STORE + "/app/growth/getTaskById";
    //根据任务状态查询任务列表
    public static final String TASK_LIST = STORE + "/app/growth/queryTaskListByStatus";
    // eac 获取二类账户号
    public static final String getIIaccountNo = STORE + "/app/eac/getIIaccountNo";
    // eac 发送验证码
    public static final String SEND_CODE = STORE + "/app/eac/sendVerifyNo";
    //查询银行列表
    public static final String GET_BANKS = STORE + "/app/eac/getBankDept";
    //第三方银行预签约
    public static final String outerBankSign = STORE + "/app/eac/outerBankSign";
    //验证预签约信息
    public static final String sendSignVerify = STORE + "/app/eac/sendSignVerify";
    //发送授权扣款验证码
    public static final String SEND_AUTH_WITHHOLDING = STORE + "/app/eac/sendAuthWithholding";
    // 获取市民卡签约列表
    public static final String GET_CITIZEN_SERVICE_LIST = STORE + "/app/citizenCard/getCitizenServiceList";
    // 获取市民卡解约签约标识
    public static final String GET_CITIZEN_SERVICE_STATUS = STORE + "/app/citizenCard/getCitizenServiceStatus";
    // 修改市民卡签约服务状态
    public static final String UPDATE_CUTIZENBAL = STORE + "/app/citizenCard/updateCitizenBalStatus";
    // 充值市民卡回调
    public static final String UPDATE_CUTIZEN_RECHARGE = STORE + "/app/citizenCard/updateCitizenRechargeStatus";

}
