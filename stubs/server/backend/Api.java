// Backend stand-in (stubs/server): a small working replacement for the app's backend, which cannot be had.
package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

import com.google.gson.Gson;

/**
 * The endpoints of the backend stand-in, one handler per path of the app's constant/IP.java
 * that the app calls, with the parameters its call sites send and the content shapes its
 * models read. A handler returns the content of a {"code":"1"} answer or throws a Refusal,
 * which becomes {"code":"0","message":...}. A missing, unknown or expired ACCESS_TOKEN on an
 * endpoint that needs one is answered with HTTP 401 and a JSON message before the handler runs.
 */
final class Api {

    /** A refusal: HTTP 200 with a code other than "1" and a Chinese message. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A success with its own message instead of the default one. */
    static final class Ok {
        final Object content;
        final String message;

        Ok(Object content, String message) {
            this.content = content;
            this.message = message;
        }
    }

    /** Answered with HTTP 401 and {"code":"401","message":...}. */
    static final class Unauthorized extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Unauthorized(String message) {
            super(message);
        }
    }

    private static final String USER = "/auth_service/app/user/";
    private static final String STORE = "/store_service/app/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final Store db;
    private final BackendServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<Req, Object>> open = new LinkedHashMap<>();
    private final Map<String, Function<Req, Object>> authed = new LinkedHashMap<>();
    Duration accessLifetime = Duration.ofHours(2);
    Duration refreshLifetime = Duration.ofDays(30);
    Duration smsLifetime = Duration.ofMinutes(5);

    Api(Store db, BackendServer server) {
        this.db = db;
        this.server = server;

        // account (auth_service)
        open.put(USER + "getVerifyNo", this::getVerifyNo);
        open.put(USER + "checkVerifyNo", this::checkVerifyNo);
        open.put(USER + "register", this::register);
        open.put(USER + "login", this::login);
        open.put(USER + "pwdReset", this::pwdReset);
        open.put(USER + "refreshToken", this::refreshToken);
        authed.put(USER + "update", this::updateUser);
        authed.put(USER + "checkPwd", this::checkPwd);

        // app content
        authed.put(STORE + "advert/getAdvert", r -> advert());
        authed.put(STORE + "actionLog/save", this::actionLog);
        authed.put(STORE + "sysDic/getByType", this::getByType);
        authed.put(STORE + "sysDic/getQA", r -> qa());
        authed.put(STORE + "feedback/save", this::feedback);
        authed.put(STORE + "image/upload", this::uploadImage);

        // messages
        authed.put(STORE + "messageRecord/getPage", this::messagePage);
        authed.put(STORE + "messageRecord/getDetail", this::messageDetail);
        authed.put(STORE + "messageRecord/getNewNum", this::messageNewNum);

        // e-account, device, bank (eac)
        authed.put(STORE + "eac/appBindList", r -> bindList(r.user));
        authed.put(STORE + "eac/appDeviceBind", this::bindDevice);
        authed.put(STORE + "eac/appDeviceUnbind", this::unbindDevice);
        authed.put(STORE + "eac/appDeviceDetail", this::deviceDetail);
        authed.put(STORE + "eac/updateDeviceInfo", this::updateDeviceInfo);
        authed.put(STORE + "eac/getBalance", this::balance);
        authed.put(STORE + "eac/getProfession", r -> Bank.professions(r.p("type"), r.p("proNo")));
        authed.put(STORE + "eac/getBankDept", r -> Bank.depts());
        authed.put(STORE + "eac/openAccount", this::openAccount);
        authed.put(STORE + "eac/outerBankSign", this::outerBankSign);
        authed.put(STORE + "eac/sendSignVerify", this::sendSignVerify);
        authed.put(STORE + "eac/sendVerifyNo", this::sendAccountCode);
        authed.put(STORE + "eac/sendAuthWithholding", this::sendAccountCode);
        authed.put(STORE + "eac/getIIaccountNo", this::accountNo);
        authed.put(STORE + "eac/accountChange", this::accountChange);

        // money (fund)
        authed.put(STORE + "fund/recharge", this::recharge);
        authed.put(STORE + "fund/withdraw", this::withdraw);
        authed.put(STORE + "fund/getMonthTradeSettle", this::monthBill);

        // stars (integral)
        authed.put(STORE + "integral/exchangeIntegral", this::exchange);
        authed.put(STORE + "integral/exchangeIntegralList", this::exchangeList);

        // growth tasks
        authed.put(STORE + "growth/queryStaticData", this::staticData);
        authed.put(STORE + "growth/createNewTask", this::createTask);
        authed.put(STORE + "growth/confirmTask", this::confirmTask);
        authed.put(STORE + "growth/deleteTask", this::deleteTask);
        authed.put(STORE + "growth/getTaskById", this::getTask);
        authed.put(STORE + "growth/queryTaskListByStatus", this::taskList);

        // growth evaluation
        authed.put(STORE + "assess/getReportStatus", this::reportStatus);
        authed.put(STORE + "assess/answer", this::answer);

        // citizen card
        authed.put(STORE + "citizenCard/getCitizenServiceList", r -> CitizenCards.list(openBind(r)));
        authed.put(STORE + "citizenCard/getCitizenServiceStatus", this::citizenStatus);
        authed.put(STORE + "citizenCard/updateCitizenBalStatus", r -> citizenSwitch(r, true));
        authed.put(STORE + "citizenCard/updateCitizenRechargeStatus", r -> citizenSwitch(r, false));

        // the piggy-bank device (device stand-in) announcing it is on the network
        open.put("/device/online", this::deviceOnline);
    }

    boolean knows(String path) {
        return open.containsKey(path) || authed.containsKey(path);
    }

    /** Runs the handler of the path; the caller turns the result or exception into the answer. */
    Object handle(Req r) {
        Function<Req, Object> h = open.get(r.path);
        if (h == null) {
            h = authed.get(r.path);
            r.user = authenticate(r.token);
        }
        return h.apply(r);
    }

    // ================================================================ helpers

    private Clock clock() {
        return server.clock();
    }

    private LocalDateTime now() {
        return LocalDateTime.now(clock());
    }

    private long millis(LocalDateTime t) {
        return t.atZone(clock().getZone()).toInstant().toEpochMilli();
    }

    private static Refusal refuse(String message) {
        return new Refusal("0", message);
    }

    private Store.User authenticate(String token) {
        if (token.isEmpty()) {
            throw new Unauthorized("请先登录");
        }
        Store.Token t = db.tokens.get(token);
        if (t == null || t.refresh) {
            throw new Unauthorized("登录信息无效，请重新登录");
        }
        if (t.expires <= clock().millis()) {
            throw new Unauthorized("登录已过期，请重新登录");
        }
        return db.users.get(t.phone);
    }

    private static String sha(String algorithm, String s) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hash(String salt, String password) {
        return sha("SHA-256", salt + ":" + password);
    }

    private static boolean isPhone(String s) {
        return s.matches("1\\d{10}");
    }

    /**
     * Requests that OkHttpUtil signs (recharge, withdraw; also the ID-card uploads that sign
     * themselves) carry t, nonce and sign = SHA-1 hex of the TreeMap's toString() of every other
     * parameter, computed before sign was added.
     */
    private static void checkSign(Req r) {
        TreeMap<String, String> other = new TreeMap<>(r.params);
        String sign = other.remove("sign");
        if (sign == null || !other.containsKey("t") || !other.containsKey("nonce")
                || !sha("SHA-1", other.toString()).equalsIgnoreCase(sign.trim())) {
            throw refuse("签名校验失败");
        }
    }

    /** Sends a new 6-digit code to the phone; the stand-in for the SMS gateway prints it. */
    private void sendSms(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        db.sms.put(phone, new Store.SmsCode(code, clock().millis() + smsLifetime.toMillis()));
        String text = "【存钱罐】您的" + purpose + "验证码为" + code + "，" + smsLifetime.toMinutes() + "分钟内有效，请勿泄露。";
        db.smsLog.add(phone + " " + text);
        System.out.println("[backend SMS] to " + phone + ": " + text);
    }

    private boolean smsMatches(String phone, String code) {
        Store.SmsCode c = db.sms.get(phone);
        return c != null && c.code.equals(code) && c.expires > clock().millis();
    }

    /** Checks a code and uses it up. */
    private void useSms(String phone, String code) {
        if (code.isEmpty()) {
            throw refuse("请输入验证码");
        }
        if (!smsMatches(phone, code)) {
            throw refuse("验证码错误或已过期");
        }
        db.sms.remove(phone);
    }

    private Map<String, Object> tokenInfo(String phone) {
        String access = UUID.randomUUID().toString().replace("-", "");
        long exp = clock().millis() + accessLifetime.toMillis();
        db.tokens.put(access, new Store.Token(phone, exp, false));
        String refresh = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(refresh, new Store.Token(phone, clock().millis() + refreshLifetime.toMillis(), true));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("ACCESS_TOKEN", access);
        t.put("REFRESH_TOKEN", refresh);
        t.put("TOKEN_EXP", exp);
        return t;
    }

    private Map<String, Object> userInfo(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("phone", u.phone);
        m.put("nickname", u.nickname);
        m.put("icon", u.icon);
        return m;
    }

    /** The user's account named by bindId; without one sent, the user's only account. */
    private Store.Bind bind(Req r) {
        String id = r.p("bindId");
        Store.Bind b = id.isEmpty() || "null".equals(id) ? firstBind(r.user) : db.binds.get(id);
        if (b == null) {
            throw refuse("请先开通存钱罐账户");
        }
        if (!b.ownerPhone.equals(r.user.phone)) {
            throw refuse("无权访问该账户");
        }
        return b;
    }

    private Store.Bind firstBind(Store.User u) {
        for (Store.Bind b : db.binds.values()) {
            if (b.ownerPhone.equals(u.phone)) {
                return b;
            }
        }
        return null;
    }

    /** An account that has been opened at the bank. */
    private Store.Bind openBind(Req r) {
        Store.Bind b = bind(r);
        if (!"1".equals(b.accountStatus)) {
            throw refuse("存钱罐账户尚未开通");
        }
        return b;
    }

    private List<Store.Bind> bindList(Store.User u) {
        List<Store.Bind> list = new ArrayList<>();
        for (Store.Bind b : db.binds.values()) {
            if (b.ownerPhone.equals(u.phone)) {
                list.add(b.out());
            }
        }
        return list;
    }

    private void message(Store.Bind b, String title, String text, String taskId) {
        Store.Message m = new Store.Message();
        m.id = db.nextId();
        m.bindId = b.bindId;
        m.ownerPhone = b.ownerPhone;
        m.title = title;
        m.text = text;
        m.taskId = taskId;
        m.createDate = now().format(SECOND);
        db.messages.add(0, m);
    }

    private static BigDecimal amount(String s) {
        try {
            BigDecimal a = new BigDecimal(s);
            if (a.signum() <= 0 || a.scale() > 2) {
                throw refuse("金额有误");
            }
            return a.setScale(2);
        } catch (NumberFormatException e) {
            throw refuse("金额有误");
        }
    }

    private static int intParam(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** ListInfo: total and one page of rows (current is 1-based). */
    private static <T> Map<String, Object> page(List<T> all, Req r) {
        int current = Math.max(1, intParam(r.p("current"), 1));
        int rows = Math.max(1, intParam(r.p("rowCount"), 10));
        int from = Math.min(all.size(), (current - 1) * rows);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", all.size());
        m.put("current", current);
        m.put("rowCount", rows);
        m.put("rows", new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows))));
        return m;
    }

    private String saveImage(Req.Upload up) {
        String name = up.filename == null ? "" : up.filename.toLowerCase();
        String ext = name.endsWith(".png") ? "png" : name.endsWith(".gif") ? "gif" : "jpg";
        String type = up.contentType.startsWith("image/") ? up.contentType : "image/" + ("jpg".equals(ext) ? "jpeg" : ext);
        String file = db.nextId() + "." + ext;
        db.images.put(file, new Store.Image(up.bytes, type));
        return Store.BASE + "/files/" + file;
    }

    private static Req.Upload firstFile(Req r) {
        return r.files.isEmpty() ? null : r.files.values().iterator().next();
    }

    // ================================================================ account

    /** getVerifyNo: phone, checkRegister ("1": the phone must be registered, "0": must not be). */
    private Object getVerifyNo(Req r) {
        String phone = r.p("phone");
        if (!isPhone(phone)) {
            throw refuse("请输入正确手机号");
        }
        String check = r.p("checkRegister");
        if ("1".equals(check) && !db.users.containsKey(phone)) {
            throw refuse("该手机号未注册");
        }
        if ("0".equals(check) && db.users.containsKey(phone)) {
            throw refuse("该手机号已注册");
        }
        sendSms(phone, "");
        return new Ok(null, "验证码已发送");
    }

    /** checkVerifyNo: phone, verifyNo. Checks only; the code stays usable for pwdReset. */
    private Object checkVerifyNo(Req r) {
        if (!smsMatches(r.p("phone"), r.p("verifyNo"))) {
            throw refuse("验证码错误或已过期");
        }
        return null;
    }

    /** register: phone, password, verifyNo. */
    private Object register(Req r) {
        String phone = r.p("phone");
        String password = r.p("password");
        if (!isPhone(phone)) {
            throw refuse("请输入正确手机号");
        }
        if (db.users.containsKey(phone)) {
            throw refuse("该手机号已注册");
        }
        if (password.length() < 6 || password.length() > 20) {
            throw refuse("密码长度为6-20位");
        }
        useSms(phone, r.p("verifyNo"));
        Store.User u = new Store.User();
        u.phone = phone;
        u.nickname = "用户" + phone.substring(7);
        u.icon = "";
        u.salt = UUID.randomUUID().toString();
        u.pwdHash = hash(u.salt, password);
        u.identity = Ocr.forPhone(phone);
        db.users.put(phone, u);
        return new Ok(null, "注册成功");
    }

    /** login: phone, loginType ("1" password, "2" SMS code), password, verifyNo, umengToken, deviceOs. */
    private Object login(Req r) {
        String phone = r.p("phone");
        Store.User u = db.users.get(phone);
        if (u == null) {
            throw refuse("该手机号未注册");
        }
        if ("2".equals(r.p("loginType"))) {
            useSms(phone, r.p("verifyNo"));
        } else if (!hash(u.salt, r.p("password")).equals(u.pwdHash)) {
            throw refuse("账号或密码错误");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appUserInfo", userInfo(u));
        m.put("tokenInfo", tokenInfo(phone));
        return m;
    }

    /** pwdReset: phone, password, verifyNo. */
    private Object pwdReset(Req r) {
        String phone = r.p("phone");
        Store.User u = db.users.get(phone);
        if (u == null) {
            throw refuse("该手机号未注册");
        }
        String password = r.p("password");
        if (password.length() < 6 || password.length() > 20) {
            throw refuse("密码长度为6-20位");
        }
        useSms(phone, r.p("verifyNo"));
        u.pwdHash = hash(u.salt, password);
        return new Ok(null, "重置密码成功");
    }

    /**
     * refreshToken: the refresh token comes in the ACCESS_TOKEN header. Issues a new access token
     * and keeps the refresh token valid until its own expiry, since the app may refresh from
     * several requests at once.
     */
    private Object refreshToken(Req r) {
        Store.Token t = db.tokens.get(r.token);
        if (t == null || !t.refresh || t.expires <= clock().millis()) {
            throw new Unauthorized("登录已过期，请重新登录");
        }
        Map<String, Object> info = tokenInfo(t.phone);
        db.tokens.remove(info.get("REFRESH_TOKEN"));
        info.put("REFRESH_TOKEN", r.token);
        return info;
    }

    /** update: nickname (kept when empty) and the avatar file part appUserIcon -> UserInfo. */
    private Object updateUser(Req r) {
        Store.User u = r.user;
        String nickname = r.p("nickname");
        if (!nickname.isEmpty()) {
            if (nickname.length() > 15) {
                throw refuse("昵称长度不能超过15个字符");
            }
            u.nickname = nickname;
        }
        Req.Upload icon = r.files.get("appUserIcon");
        if (icon != null) {
            u.icon = saveImage(icon);
        }
        return userInfo(u);
    }

    /** checkPwd: phone, password (the app lock asks for the login password). */
    private Object checkPwd(Req r) {
        if (!r.user.phone.equals(r.p("phone")) || !hash(r.user.salt, r.p("password")).equals(r.user.pwdHash)) {
            throw refuse("密码错误");
        }
        return null;
    }

    // ================================================================ app content

    private Object advert() {
        if (!db.advertOn) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", "ad1");
        m.put("fileUrl", db.advertUrl);
        m.put("delay", db.advertDelay);
        return m;
    }

    /** actionLog/save: actionType (0 app start, 1..3 the tabs). */
    private Object actionLog(Req r) {
        db.actionLog.add(now().format(SECOND) + " " + r.user.phone + " " + r.p("actionType"));
        return null;
    }

    /** sysDic/getByType: type = taskName (task-name labels) | operateVideo (help videos) -> List<TaskType>. */
    private Object getByType(Req r) {
        switch (r.p("type")) {
            case "taskName":
                return db.taskNames;
            case "operateVideo":
                return db.videos;
            default:
                return new ArrayList<>();
        }
    }

    /** sysDic/getQA -> List<QAsInfo> (title, content: [{q, a}]). */
    private Object qa() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, String>>> e : db.qa.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", e.getKey());
            m.put("content", e.getValue());
            list.add(m);
        }
        return list;
    }

    /** feedback/save: description, contact, mobileOsVersion, mobileModel, appVersion, photos as file parts. */
    private Object feedback(Req r) {
        if (r.p("description").isEmpty()) {
            throw refuse("请填写反馈内容");
        }
        Map<String, String> f = new LinkedHashMap<>(r.params);
        f.put("phone", r.user.phone);
        f.put("time", now().format(SECOND));
        int i = 0;
        for (Req.Upload up : r.files.values()) {
            f.put("photo" + i++, saveImage(up));
        }
        db.feedbacks.add(f);
        return new Ok(null, "提交成功，感谢您的反馈");
    }

    /**
     * image/upload: fileType TX (face photo of the liveness check), RX / GH (ID card portrait /
     * emblem side, read by the OCR stand-in), DT (the baby's photo); bindId. The face photo starts
     * the account application, so it creates the account record when the user has none.
     * Content: {bindList, url, idCard (RX/GH: the OCR result as a JSON string)}.
     */
    private Object uploadImage(Req r) {
        if (r.params.containsKey("sign")) {
            checkSign(r);
        }
        Req.Upload up = firstFile(r);
        if (up == null || up.bytes.length == 0) {
            throw refuse("请选择图片");
        }
        String type = r.p("fileType");
        Store.Bind b;
        if ("DT".equals(type)) {
            b = bind(r);
        } else {
            String id = r.p("bindId");
            b = id.isEmpty() ? firstBind(r.user) : bind(r);
            if (b == null) {
                b = newBind(r.user);
            }
        }
        String url = saveImage(up);
        String file = url.substring(url.lastIndexOf('/') + 1);
        Map<String, Object> m = new LinkedHashMap<>();
        switch (type) {
            case "TX":
                b.imgBase = file;
                b.imgBaseUrl = url;
                break;
            case "RX":
                b.idImgFront = file;
                b.idImgFrontUrl = url;
                m.put("idCard", gson.toJson(Ocr.read(r.user.identity, true)));
                break;
            case "GH":
                b.idImgBack = file;
                b.idImgBackUrl = url;
                m.put("idCard", gson.toJson(Ocr.read(r.user.identity, false)));
                break;
            case "DT":
                b.icon = file;
                b.iconUrl = url;
                break;
            default:
                throw refuse("图片类型有误");
        }
        m.put("url", url);
        m.put("bindList", bindList(r.user));
        return m;
    }

    private Store.Bind newBind(Store.User u) {
        Store.Bind b = new Store.Bind();
        b.bindId = db.nextId();
        b.ownerPhone = u.phone;
        b.userId = u.phone;
        b.merUserId = u.phone;
        b.createTime = now().format(SECOND);
        db.binds.put(b.bindId, b);
        return b;
    }

    /**
     * For tests (BackendServer.openedAccount): the user's e-account as account opening and card
     * signing leave it (opened with the identity on the ID card, a card of the bank that opened
     * it, so signed), with the piggy-bank device bound and online when deviceId is not null.
     */
    String openedAccount(String phone, String deviceId) {
        Store.User u = db.users.get(phone);
        Store.Bind b = firstBind(u);
        if (b == null) {
            b = newBind(u);
        }
        b.eleCustomerName = u.identity.name;
        b.eleSex = "男".equals(u.identity.sex) ? "1" : "0";
        b.certType = "0";
        b.certNo = u.identity.certNo;
        b.mobilePhone = phone;
        b.openBrc = "102";
        Bank.applyCard(b, "6222020000" + phone.substring(phone.length() - 6));
        b.accountStatus = "1";
        b.activeDate = now().format(DAY);
        b.eacAccNo = Bank.eAccountNo(Long.parseLong(b.bindId));
        b.cardNo = b.eacAccNo;
        b.subAcct = "0001";
        CitizenCards.init(b);
        if (deviceId != null) {
            b.deviceId = deviceId;
            b.deviceStatus = "1";
            b.deviceBindTime = now().format(DAY);
        }
        return b.bindId;
    }

    // ================================================================ messages

    private List<Store.Message> messagesOf(Store.User u) {
        List<Store.Message> list = new ArrayList<>();
        for (Store.Message m : db.messages) {
            if (m.ownerPhone.equals(u.phone)) {
                list.add(m);
            }
        }
        return list;
    }

    /** messageRecord/getPage: bindId, current, rowCount -> ListInfo<MessageInfo>, newest first. */
    private Object messagePage(Req r) {
        return page(messagesOf(r.user), r);
    }

    /** messageRecord/getDetail: messageId -> MessageInfo; marks it read. */
    private Object messageDetail(Req r) {
        for (Store.Message m : messagesOf(r.user)) {
            if (m.id.equals(r.p("messageId"))) {
                m.readFlag = "1";
                return m;
            }
        }
        throw refuse("消息不存在");
    }

    /** messageRecord/getNewNum: bindId -> {newNum}. */
    private Object messageNewNum(Req r) {
        int n = 0;
        for (Store.Message m : messagesOf(r.user)) {
            if ("0".equals(m.readFlag)) {
                n++;
            }
        }
        return Map.of("newNum", n);
    }

    // ================================================================ e-account and device

    /** eac/appDeviceBind: bindId, deviceId (the code scanned from the piggy bank) -> List<BindInfo>. */
    private Object bindDevice(Req r) {
        Store.Bind b = openBind(r);
        String deviceId = r.p("deviceId");
        if (deviceId.isEmpty() || "null".equals(deviceId)) {
            throw refuse("无效的设备码");
        }
        for (Store.Bind other : db.binds.values()) {
            if (other != b && deviceId.equals(other.deviceId)) {
                throw refuse("该存钱罐已被绑定");
            }
        }
        if (!deviceId.equals(b.deviceId)) {
            if (b.deviceId != null && !b.deviceId.isEmpty()) {
                throw refuse("已绑定存钱罐，请先解绑");
            }
            b.deviceId = deviceId;
            b.deviceStatus = "0";
            b.deviceBindTime = now().format(DAY);
            b.ssid = null;
            b.bssid = null;
        }
        return bindList(r.user);
    }

    /** eac/appDeviceUnbind: bindId -> List<BindInfo>. */
    private Object unbindDevice(Req r) {
        Store.Bind b = bind(r);
        if (b.deviceId == null || b.deviceId.isEmpty()) {
            throw refuse("未绑定存钱罐");
        }
        b.deviceId = null;
        b.deviceStatus = null;
        b.deviceBindTime = null;
        b.ssid = null;
        b.bssid = null;
        return bindList(r.user);
    }

    /** eac/appDeviceDetail: bindId -> BabyDeviceInfo {deviceInfo, userRelation}. */
    private Object deviceDetail(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("deviceInfo", bind(r).out());
        m.put("userRelation", db.relations);
        return m;
    }

    /** eac/updateDeviceInfo: bindId, nickname, birthday (yyyy-MM-dd), sex (1 boy, 2 girl), relationId. */
    private Object updateDeviceInfo(Req r) {
        Store.Bind b = bind(r);
        String nickname = r.p("nickname");
        if (nickname.length() > 15) {
            throw refuse("宝贝昵称长度不能超过15个字符");
        }
        String birthday = r.p("birthday");
        if (!birthday.isEmpty()) {
            try {
                if (LocalDate.parse(birthday, DAY).isAfter(now().toLocalDate())) {
                    throw refuse("生日不能晚于今天");
                }
            } catch (java.time.format.DateTimeParseException e) {
                throw refuse("生日格式有误");
            }
        }
        String relationId = r.p("relationId");
        if (!relationId.isEmpty() && db.relations.stream().noneMatch(d -> d.id.equals(relationId))) {
            throw refuse("请选择与宝贝的关系");
        }
        b.nickname = nickname;
        b.birthday = birthday;
        b.sex = r.p("sex");
        b.relationId = relationId;
        return null;
    }

    /**
     * /device/online (from the piggy-bank device stand-in): bssid, ssid, optional deviceId. With
     * a deviceId only that device goes online; without one, every bound device that is waiting
     * for a network (deviceStatus not "1") goes online, since the announcement comes from a device
     * that has just been given the network. The network is recorded on the device.
     */
    private Object deviceOnline(Req r) {
        String deviceId = r.p("deviceId");
        List<String> online = new ArrayList<>();
        for (Store.Bind b : db.binds.values()) {
            if (b.deviceId == null || b.deviceId.isEmpty()) {
                continue;
            }
            boolean match = deviceId.isEmpty() ? !"1".equals(b.deviceStatus) : deviceId.equals(b.deviceId);
            if (match) {
                b.deviceStatus = "1";
                b.ssid = r.p("ssid");
                b.bssid = r.p("bssid");
                online.add(b.deviceId);
            }
        }
        return Map.of("online", online);
    }

    /** eac/getBalance: bindId -> BalanceInfo {eacAmt, todayRechargeSum}. */
    private Object balance(Req r) {
        Store.Bind b = openBind(r);
        BigDecimal today = BigDecimal.ZERO.setScale(2);
        String day = now().format(COMPACT);
        for (Store.Bill bill : db.bills) {
            if (bill.bindId.equals(b.bindId) && "DZCZ".equals(bill.transId) && day.equals(bill.transMerDate)) {
                today = today.add(bill.amount);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("eacAmt", b.balance.toPlainString());
        m.put("todayRechargeSum", today.toPlainString());
        return m;
    }

    /**
     * eac/openAccount (the stand-in bank opens the child's e-account): bindId, eleCustomerName,
     * eleSex (1/0), certNo, taxFlag, workType, startTime, endTime, address, acctNo (the parent's
     * card), openBrc (institution, a deptId of getBankDept), mobilePhone (the card's phone).
     * The face photo and both ID-card sides must have been uploaded, and name and number must be
     * those on the ID card. -> List<BindInfo>.
     */
    private Object openAccount(Req r) {
        Store.Bind b = bind(r);
        if ("1".equals(b.accountStatus)) {
            throw refuse("存钱罐账户已开通");
        }
        if (b.imgBase == null) {
            throw refuse("请先完成人脸识别");
        }
        if (b.idImgFront == null || b.idImgBack == null) {
            throw refuse("请上传身份证正反面照片");
        }
        Ocr.Identity id = r.user.identity;
        if (!id.name.equals(r.p("eleCustomerName")) || !id.certNo.equalsIgnoreCase(r.p("certNo"))) {
            throw refuse("姓名或身份证号与身份证不一致");
        }
        if (!Bank.isJob(r.p("workType"))) {
            throw refuse("请选择职业");
        }
        if (!Bank.DEPTS.containsKey(r.p("openBrc"))) {
            throw refuse("请选择电子账户归属机构");
        }
        if (!Bank.isCardNo(r.p("acctNo"))) {
            throw refuse("银行卡号有误");
        }
        if (!isPhone(r.p("mobilePhone"))) {
            throw refuse("银行预留手机号有误");
        }
        b.eleCustomerName = id.name;
        b.eleSex = r.p("eleSex");
        b.certType = "0";
        b.certNo = id.certNo;
        b.taxFlag = r.p("taxFlag");
        b.workType = r.p("workType");
        b.certStart = r.p("startTime");
        b.certEnd = r.p("endTime");
        b.address = r.p("address");
        b.openBrc = r.p("openBrc");
        b.mobilePhone = r.p("mobilePhone");
        Bank.applyCard(b, r.p("acctNo"));
        b.accountStatus = "1";
        b.activeDate = now().format(DAY);
        b.eacAccNo = Bank.eAccountNo(Long.parseLong(b.bindId));
        b.cardNo = b.eacAccNo;
        b.subAcct = "0001";
        CitizenCards.init(b);
        message(b, "开户成功", "宝贝的存钱罐账户已开通，账号尾号" + b.eacAccNo.substring(b.eacAccNo.length() - 4) + "。", null);
        return bindList(r.user);
    }

    /** eac/outerBankSign: bindId (mobilePhone). Pre-signs the outer card: sends a code to the card's phone. */
    private Object outerBankSign(Req r) {
        Store.Bind b = openBind(r);
        if ("1".equals(b.innerFlag)) {
            throw refuse("银行卡已签约");
        }
        sendSms(b.mobilePhone, "银行卡签约");
        return null;
    }

    /** eac/sendSignVerify: bindId, verifyNo. Completes the signing (innerFlag "1") -> List<BindInfo>. */
    private Object sendSignVerify(Req r) {
        Store.Bind b = openBind(r);
        useSms(b.mobilePhone, r.p("verifyNo"));
        b.innerFlag = "1";
        message(b, "签约成功", "银行卡尾号" + b.acctNo.substring(b.acctNo.length() - 4) + "已完成签约。", null);
        return bindList(r.user);
    }

    /** eac/sendVerifyNo and eac/sendAuthWithholding: bindId. Sends a code to the account's card phone. */
    private Object sendAccountCode(Req r) {
        Store.Bind b = openBind(r);
        sendSms(b.mobilePhone, r.path.endsWith("sendAuthWithholding") ? "授权扣款" : "交易");
        return null;
    }

    /** eac/getIIaccountNo: bindId, verifyNo, showMinute -> QueryAccountInfo. */
    private Object accountNo(Req r) {
        Store.Bind b = openBind(r);
        useSms(b.mobilePhone, r.p("verifyNo"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("eleCustomerName", b.eleCustomerName);
        m.put("cardNo", b.eacAccNo);
        m.put("openBrc", Bank.bankName(b.openBrc));
        return m;
    }

    /** eac/accountChange: bindId, accNoNew, verifyNo (from sendAuthWithholding) -> List<BindInfo>. */
    private Object accountChange(Req r) {
        Store.Bind b = openBind(r);
        String card = r.p("accNoNew");
        if (!Bank.isCardNo(card)) {
            throw refuse("银行卡号有误");
        }
        if (card.equals(b.acctNo)) {
            throw refuse("新卡号与原卡号相同");
        }
        useSms(b.mobilePhone, r.p("verifyNo"));
        Bank.applyCard(b, card);
        b.innerFlag = "1"; // the withholding authorisation just confirmed signs the new card
        message(b, "银行卡变更", "绑定银行卡已变更为尾号" + card.substring(card.length() - 4) + "的银行卡。", null);
        return bindList(r.user);
    }

    // ================================================================ money

    /**
     * fund/recharge (signed): bindId, transAmount, verifyNo (code from sendVerifyNo), remark,
     * taskId ("" or the money task this pays, which must be in progress and is then finished).
     */
    private Object recharge(Req r) {
        checkSign(r);
        Store.Bind b = openBind(r);
        if (!"1".equals(b.innerFlag)) {
            throw refuse("请先完成银行卡签约");
        }
        BigDecimal amt = amount(r.p("transAmount"));
        Store.Task task = null;
        if (!r.p("taskId").isEmpty()) {
            task = ownTask(r, r.p("taskId"));
            if (!"1".equals(task.awardType)) {
                throw refuse("该任务不是零花钱任务");
            }
            String s = status(task);
            if (!"1".equals(s)) {
                throw refuse("2".equals(s) ? "任务奖励已发放" : "0".equals(s) ? "任务还未开始" : "任务已失效");
            }
            if (amt.compareTo(new BigDecimal(task.awardAmt)) != 0) {
                throw refuse("金额与任务奖励不符");
            }
        }
        useSms(b.mobilePhone, r.p("verifyNo"));
        b.balance = b.balance.add(amt);
        String remark = r.p("remark").isEmpty() && task != null ? "完成任务：" + task.taskName : r.p("remark");
        bill(b, "DZCZ", amt, remark);
        if (task != null) {
            finish(task);
            message(b, "任务完成", "宝贝完成了任务“" + task.taskName + "”，已发放零花钱" + amt.toPlainString() + "元。", task.id);
        } else {
            message(b, "转入成功", "已向宝贝的存钱罐转入" + amt.toPlainString() + "元。", null);
        }
        return null;
    }

    /** fund/withdraw (signed): bindId, transAmount, verifyNo, remark. Refused above the balance. */
    private Object withdraw(Req r) {
        checkSign(r);
        Store.Bind b = openBind(r);
        BigDecimal amt = amount(r.p("transAmount"));
        if (amt.compareTo(b.balance) > 0) {
            throw refuse("提现金额超过可提现金额");
        }
        useSms(b.mobilePhone, r.p("verifyNo"));
        b.balance = b.balance.subtract(amt);
        bill(b, "DZTX", amt, r.p("remark"));
        message(b, "提现成功", amt.toPlainString() + "元已提现至尾号" + b.acctNo.substring(b.acctNo.length() - 4) + "的银行卡。", null);
        return null;
    }

    private void bill(Store.Bind b, String type, BigDecimal amt, String remark) {
        LocalDateTime t = now();
        Store.Bill bill = new Store.Bill();
        bill.bindId = b.bindId;
        bill.amount = amt;
        bill.at = millis(t);
        bill.orgTransAmount = amt.floatValue();
        bill.transId = type;
        bill.transIdAlias = "DZCZ".equals(type) ? "转入" : "提现";
        bill.transMerDate = t.format(COMPACT);
        bill.orgClearDate = bill.transMerDate;
        bill.transMerDateTime = t.format(SECOND);
        bill.transMerSeqNo = "P" + t.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + db.nextId();
        bill.orgTransSeqNo = "B" + bill.transMerSeqNo.substring(1);
        bill.merInstId = b.openBrc;
        boolean in = "DZCZ".equals(type);
        bill.transPayAcctNo = in ? b.acctNo : b.eacAccNo;
        bill.transRcvAcctNo = in ? b.eacAccNo : b.acctNo;
        bill.transPayAcctName = b.eleCustomerName;
        bill.transRcvAcctName = b.eleCustomerName;
        bill.remark = remark;
        db.bills.add(0, bill);
    }

    /** fund/getMonthTradeSettle: bindId, monthDate (yyyy-MM), type ("" all, DZCZ, DZTX) -> BillListInfo. */
    private Object monthBill(Req r) {
        Store.Bind b = openBind(r);
        String month = r.p("monthDate").replace("-", "");
        String type = r.p("type");
        BigDecimal in = BigDecimal.ZERO.setScale(2);
        BigDecimal out = BigDecimal.ZERO.setScale(2);
        List<Store.Bill> record = new ArrayList<>();
        for (Store.Bill bill : db.bills) {
            if (!bill.bindId.equals(b.bindId) || !bill.transMerDate.startsWith(month)) {
                continue;
            }
            if ("DZCZ".equals(bill.transId)) {
                in = in.add(bill.amount);
            } else {
                out = out.add(bill.amount);
            }
            if (type.isEmpty() || type.equals(bill.transId)) {
                record.add(bill);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rechargeSum", in.toPlainString());
        m.put("withdrawSum", out.toPlainString());
        m.put("record", record);
        return m;
    }

    // ================================================================ stars

    /** integral/exchangeIntegral: bindId, integralAmt (stars), purpose (the wish). */
    private Object exchange(Req r) {
        Store.Bind b = openBind(r);
        int n = intParam(r.p("integralAmt"), 0);
        if (n <= 0) {
            throw refuse("请输入兑换的星星数量");
        }
        if (r.p("purpose").isEmpty()) {
            throw refuse("请输入宝贝的心愿");
        }
        if (n > b.stars) {
            throw refuse("星星数量不足");
        }
        b.stars -= n;
        starRecord(b, n, r.p("purpose"), "2");
        return null;
    }

    private void starRecord(Store.Bind b, int n, String purpose, String type) {
        Store.Exchange e = new Store.Exchange();
        e.id = db.nextId();
        e.bindId = b.bindId;
        e.creatDate = now().format(SECOND);
        e.integralAmt = n;
        e.purpose = purpose;
        e.integralType = type;
        db.exchanges.add(0, e);
    }

    /** integral/exchangeIntegralList: bindId, current, rowCount, integralType (1 earned, 2 spent), createDate (yyyy-MM). */
    private Object exchangeList(Req r) {
        Store.Bind b = openBind(r);
        String type = r.p("integralType");
        String month = r.p("createDate");
        List<Store.Exchange> list = new ArrayList<>();
        for (Store.Exchange e : db.exchanges) {
            if (e.bindId.equals(b.bindId) && (type.isEmpty() || type.equals(e.integralType))
                    && (month.isEmpty() || e.creatDate.startsWith(month))) {
                list.add(e);
            }
        }
        return page(list, r);
    }

    // ================================================================ growth tasks

    private LocalDateTime start(Store.Task t) {
        return "2".equals(t.taskType) ? LocalDate.parse(t.startDate.substring(0, 10), DAY).atStartOfDay()
                : LocalDateTime.parse(t.startDate.substring(0, 16), MINUTE);
    }

    private LocalDateTime end(Store.Task t) {
        return "2".equals(t.taskType) ? LocalDate.parse(t.endDate.substring(0, 10), DAY).atTime(LocalTime.MAX)
                : LocalDateTime.parse(t.endDate.substring(0, 16), MINUTE);
    }

    /** 0 not started, 1 in progress, 2 finished, 3 expired — from the stand-in's clock. */
    private String status(Store.Task t) {
        if (t.finished) {
            return "2";
        }
        LocalDateTime now = now();
        return now.isBefore(start(t)) ? "0" : now.isAfter(end(t)) ? "3" : "1";
    }

    private Store.Task out(Store.Task t) {
        t.status = status(t);
        return t;
    }

    private void finish(Store.Task t) {
        t.finished = true;
        t.finishedAt = clock().millis();
        t.finishDate = now().format(SECOND);
    }

    private Store.Task ownTask(Req r, String id) {
        Store.Task t = db.tasks.get(id);
        if (t == null) {
            throw refuse("任务不存在");
        }
        Store.Bind b = db.binds.get(t.bindId);
        if (b == null || !b.ownerPhone.equals(r.user.phone)) {
            throw refuse("任务不存在");
        }
        return t;
    }

    /** growth/queryStaticData: bindId -> StartAndTaksNum (this week's new and finished tasks, star total). */
    private Object staticData(Req r) {
        Store.Bind b = openBind(r);
        LocalDateTime weekStart = now().toLocalDate().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay();
        long from = millis(weekStart);
        long to = millis(weekStart.plusWeeks(1));
        int created = 0;
        int finished = 0;
        for (Store.Task t : db.tasks.values()) {
            if (!t.bindId.equals(b.bindId)) {
                continue;
            }
            if (t.createdAt >= from && t.createdAt < to) {
                created++;
            }
            if (t.finished && t.finishedAt >= from && t.finishedAt < to) {
                finished++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("newTaskForWeek", created);
        m.put("finishedTaskForWeek", finished);
        m.put("totalIntegralNum", String.valueOf(b.stars));
        return m;
    }

    /**
     * growth/createNewTask: bindId, taskName, awardType (1 money, 2 stars), awardAmt, startDate,
     * endDate (taskType 1: yyyy-MM-dd HH:mm, taskType 2: yyyy-MM-dd), remidTime, taskType,
     * remindFlag, dayNums (repeat tasks).
     */
    private Object createTask(Req r) {
        Store.Bind b = openBind(r);
        Store.Task t = new Store.Task();
        t.taskName = r.p("taskName");
        if (t.taskName.isEmpty()) {
            throw refuse("请添加任务名称");
        }
        if (t.taskName.length() > 20) {
            throw refuse("任务名称不能超过20个字");
        }
        t.taskType = "2".equals(r.p("taskType")) ? "2" : "1";
        t.awardType = r.p("awardType");
        if ("1".equals(t.awardType)) {
            t.awardAmt = amount(r.p("awardAmt")).stripTrailingZeros().toPlainString();
        } else if ("2".equals(t.awardType)) {
            int stars = intParam(r.p("awardAmt"), 0);
            if (stars < 1 || stars > 5) {
                throw refuse("星星奖励为1-5颗");
            }
            t.awardAmt = String.valueOf(stars);
        } else {
            throw refuse("请选择奖励类型");
        }
        t.startDate = r.p("startDate");
        t.endDate = r.p("endDate");
        try {
            if (end(t).isBefore(start(t)) || ("1".equals(t.taskType) && !end(t).isAfter(start(t)))) {
                throw refuse("截止时间不能早于开始时间");
            }
        } catch (RuntimeException e) {
            if (e instanceof Refusal) {
                throw e;
            }
            throw refuse("请选择开始和截止时间");
        }
        if ("2".equals(t.taskType)) {
            t.dayNums = String.valueOf(Duration.between(start(t), end(t)).toDays() + 1);
        }
        t.remindFlag = "1".equals(r.p("remindFlag")) ? "1" : "0";
        t.remidTime = r.p("remidTime");
        t.id = db.nextId();
        t.bindId = b.bindId;
        t.createdAt = clock().millis();
        t.createDate = now().format(SECOND);
        db.tasks.put(t.id, t);
        message(b, "新任务", "宝贝有新的成长任务啦：" + t.taskName + "（" + t.startDate + " 至 " + t.endDate + "）", t.id);
        return null;
    }

    /** growth/confirmTask: taskId. Confirms a star task in progress: the stars are earned. */
    private Object confirmTask(Req r) {
        Store.Task t = ownTask(r, r.p("taskId"));
        String s = status(t);
        if (!"1".equals(s)) {
            throw refuse("2".equals(s) ? "任务已完成" : "0".equals(s) ? "任务还未开始" : "任务已失效");
        }
        if (!"2".equals(t.awardType)) {
            throw refuse("零花钱任务请支付奖励");
        }
        Store.Bind b = db.binds.get(t.bindId);
        int n = Integer.parseInt(t.awardAmt);
        finish(t);
        b.stars += n;
        starRecord(b, n, t.taskName, "1");
        message(b, "任务完成", "宝贝完成了任务“" + t.taskName + "”，获得" + n + "颗星星。", t.id);
        return null;
    }

    /** growth/deleteTask: taskId. */
    private Object deleteTask(Req r) {
        db.tasks.remove(ownTask(r, r.p("taskId")).id);
        return null;
    }

    /** growth/getTaskById: taskId -> TaskInfo. */
    private Object getTask(Req r) {
        return out(ownTask(r, r.p("taskId")));
    }

    /**
     * growth/queryTaskListByStatus: bindId, current, rowCount, status ("1" or a list "0,1,2"),
     * awardType (optional), searchDate (yyyy-MM-dd: tasks running that day; yyyy-MM: that month)
     * -> ListInfo<TaskInfo>.
     */
    private Object taskList(Req r) {
        Store.Bind b = openBind(r);
        Set<String> statuses = new HashSet<>(Arrays.asList(r.p("status").split(",")));
        String award = r.p("awardType");
        String date = r.p("searchDate");
        LocalDateTime from = null;
        LocalDateTime to = null;
        try {
            if (date.length() == 10) {
                from = LocalDate.parse(date, DAY).atStartOfDay();
                to = from.plusDays(1);
            } else if (date.length() == 7) {
                from = LocalDate.parse(date + "-01", DAY).atStartOfDay();
                to = from.plusMonths(1);
            }
        } catch (java.time.format.DateTimeParseException e) {
            throw refuse("日期格式有误");
        }
        List<Store.Task> list = new ArrayList<>();
        for (Store.Task t : db.tasks.values()) {
            if (!t.bindId.equals(b.bindId) || (!award.isEmpty() && !award.equals(t.awardType))) {
                continue;
            }
            if (!r.p("status").isEmpty() && !statuses.contains(status(t))) {
                continue;
            }
            if (from != null && (!start(t).isBefore(to) || end(t).isBefore(from))) {
                continue;
            }
            list.add(out(t));
        }
        list.sort((x, y) -> start(x).compareTo(start(y)));
        return page(list, r);
    }

    // ================================================================ growth evaluation

    private int age(Store.Bind b) {
        LocalDate birth = LocalDate.parse(b.birthday.substring(0, 10), DAY);
        return Math.max(0, Period.between(birth, now().toLocalDate()).getYears());
    }

    String reportUrl(Store.Report rep) {
        return Store.BASE + "/report/" + rep.id + ".html";
    }

    /** The questionnaire of the account that is not finished yet; a new one when there is none. */
    private Store.Report openReport(Store.Bind b) {
        for (Store.Report rep : db.reports.values()) {
            if (rep.bindId.equals(b.bindId) && !rep.finished) {
                return rep;
            }
        }
        Store.Report rep = new Store.Report();
        rep.id = db.nextId();
        rep.bindId = b.bindId;
        db.reports.put(rep.id, rep);
        return rep;
    }

    /** EvaluationModel of the account: flags, age, last report, and every question with the answers given so far. */
    private Map<String, Object> evaluation(Store.Bind b) {
        Store.Report open = openReport(b);
        open.age = age(b);
        Store.Report last = null;
        for (Store.Report rep : db.reports.values()) {
            if (rep.bindId.equals(b.bindId) && rep.finished && (last == null || rep.finishedAt >= last.finishedAt)) {
                last = rep;
            }
        }
        List<Map<String, Object>> questions = new ArrayList<>();
        for (int i = 0; i < db.questions.size(); i++) {
            Store.Question q = db.questions.get(i);
            List<Map<String, Object>> options = new ArrayList<>();
            for (int j = 0; j < q.options.length; j++) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", (i + 1) + "-" + (j + 1));
                o.put("optionContent", q.options[j]);
                o.put("check", Integer.valueOf(j).equals(open.answers.get(i)));
                options.add(o);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(i + 1));
            m.put("label", q.label);
            m.put("question", q.question);
            m.put("question_picture", "");
            m.put("options", options);
            questions.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("reportId", open.id);
        m.put("hasAssessed", last != null ? "1" : "0");
        m.put("isAssessing", open.answers.isEmpty() ? "0" : "1");
        m.put("age", String.valueOf(open.age));
        m.put("lastFinishReportInfo", last != null ? reportUrl(last) : "");
        m.put("questionInfo", questions);
        return m;
    }

    /** assess/getReportStatus: bindId -> EvaluationModel; code "2" while the baby has no birthday. */
    private Object reportStatus(Req r) {
        Store.Bind b = openBind(r);
        if (b.birthday == null || b.birthday.isEmpty()) {
            throw new Refusal("2", "请先添加宝贝年龄信息再进行测评");
        }
        return evaluation(b);
    }

    /**
     * assess/answer: bindId, reportId, questionIndex, optionIndex. Stores the answer; the last one
     * finishes the questionnaire and makes its report. -> EvaluationModel after the answer (with
     * lastFinishReportInfo, the report page's URL, once finished).
     */
    private Object answer(Req r) {
        Store.Bind b = openBind(r);
        Store.Report rep = db.reports.get(r.p("reportId"));
        if (rep == null || !rep.bindId.equals(b.bindId)) {
            throw refuse("测评不存在");
        }
        if (rep.finished) {
            throw refuse("本次测评已完成");
        }
        int qi = intParam(r.p("questionIndex"), -1);
        if (qi < 0 || qi >= db.questions.size()) {
            throw refuse("题目不存在");
        }
        int oi = intParam(r.p("optionIndex"), -1);
        if (oi < 0 || oi >= db.questions.get(qi).options.length) {
            throw refuse("请选择答案");
        }
        rep.answers.put(qi, oi);
        if (rep.answers.size() == db.questions.size()) {
            rep.finished = true;
            rep.finishedAt = clock().millis();
            rep.age = b.birthday == null || b.birthday.isEmpty() ? rep.age : age(b);
        }
        return evaluation(b);
    }

    /** The report page (EvaluationReportActivity loads it by URL): a score per field and suggested tasks. */
    String reportHtml(String id) {
        Store.Report rep = db.reports.get(id);
        if (rep == null || !rep.finished) {
            return null;
        }
        Store.Bind b = db.binds.get(rep.bindId);
        Map<String, int[]> fields = new LinkedHashMap<>();
        for (int i = 0; i < db.questions.size(); i++) {
            Store.Question q = db.questions.get(i);
            int[] s = fields.computeIfAbsent(q.label, k -> new int[2]);
            s[0] += q.scores[rep.answers.get(i)];
            s[1] += 3;
        }
        StringBuilder rows = new StringBuilder();
        StringBuilder tips = new StringBuilder();
        int total = 0;
        int max = 0;
        for (Map.Entry<String, int[]> e : fields.entrySet()) {
            int pct = e.getValue()[0] * 100 / e.getValue()[1];
            total += e.getValue()[0];
            max += e.getValue()[1];
            rows.append("<tr><td>").append(e.getKey()).append("</td><td>").append(pct).append("</td></tr>");
            if (pct < 60) {
                String task = SUGGEST.getOrDefault(e.getKey(), "阅读30分钟");
                // the page's link to the app (EvaluationReportActivity's "android" interface)
                tips.append("<li>").append(e.getKey()).append("：建议多安排相关的成长任务，如“").append(task)
                        .append("”。<a href=\"javascript:android.createTask('").append(task).append("')\">去创建任务</a></li>");
            }
        }
        if (tips.length() == 0) {
            tips.append("<li>各方面发展良好，继续保持！</li>");
        }
        String name = b.nickname == null || b.nickname.isEmpty() ? "宝贝" : b.nickname;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>成长测评报告</title>"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h2>" + name + "的成长测评报告</h2><p>测评年龄：" + rep.age + "岁</p>"
                + "<p>综合得分：" + (total * 100 / max) + "</p>"
                + "<table border=\"1\"><tr><th>领域</th><th>得分</th></tr>" + rows + "</table>"
                + "<h3>成长建议</h3><ul>" + tips + "</ul></body></html>";
    }

    private static final Map<String, String> SUGGEST = Map.of(
            "健康", "按时睡觉", "语言", "阅读30分钟", "社会", "帮忙做家务", "科学", "收拾玩具",
            "艺术", "练习写字", "运动", "户外运动1小时", "认知", "整理书包");

    // ================================================================ citizen card

    private CitizenCards.State citizenCard(Store.Bind b, String city) {
        CitizenCards.State s = b.citizen.get(city);
        if (s == null) {
            throw refuse("暂不支持该城市的市民卡");
        }
        if (!"2".equals(s.status)) {
            throw refuse("该市民卡尚未开卡");
        }
        return s;
    }

    /** citizenCard/getCitizenServiceStatus: bindId, cityCode -> CitizenCardStatus. */
    private Object citizenStatus(Req r) {
        String city = r.p("cityCode");
        return CitizenCards.status(city, citizenCard(openBind(r), city));
    }

    /** citizenCard/updateCitizenBalStatus | updateCitizenRechargeStatus: bindId, status (1 on, 0 off), cityCode. */
    private Object citizenSwitch(Req r, boolean balance) {
        String city = r.p("cityCode");
        CitizenCards.State s = citizenCard(openBind(r), city);
        int on = "1".equals(r.p("status")) ? 1 : 0;
        if (balance) {
            if (on == 0 && s.cardRechrgeStatus == 1) {
                throw refuse("需先关闭补登充值功能");
            }
            s.readBalStatus = on;
        } else {
            if (on == 1 && s.readBalStatus == 0) {
                throw refuse("需先开通查询余额功能");
            }
            s.cardRechrgeStatus = on;
        }
        return CitizenCards.status(city, s);
    }
}
