// Backend stand-in (stubs/server): a small working replacement for the app's backend, which cannot be had.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The backend stand-in's memory: the records it keeps while it runs, and the seed data that no
 * screen of the app creates (task-name labels, relations, help videos and FAQ, the evaluation
 * questions, the advert). Users, accounts, devices, tasks and money are created only by the
 * app's own requests.
 *
 * Field names of the records are the JSON names the app's models (model/*) read; transient
 * fields are the stand-in's own state and never go out.
 */
final class Store {

    /** Base of every URL the stand-in hands out; the app reaches it through the HTTP proxy. */
    static final String BASE = "http://api.example";

    private final AtomicLong seq = new AtomicLong(1000);

    String nextId() {
        return String.valueOf(seq.incrementAndGet());
    }

    // ---------------------------------------------------------------- records

    /** A parent's login (UserInfo: phone, nickname, icon). */
    static final class User {
        String phone;
        String nickname;
        String icon;
        transient String salt;
        transient String pwdHash;
        /** The identity on the parent's ID card, answered by the OCR stand-in. */
        transient Ocr.Identity identity;
    }

    static final class Token {
        final String phone;
        final long expires;
        final boolean refresh;

        Token(String phone, long expires, boolean refresh) {
            this.phone = phone;
            this.expires = expires;
            this.refresh = refresh;
        }
    }

    static final class SmsCode {
        final String code;
        final long expires;

        SmsCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /**
     * The child's e-account with its piggy-bank device (BindInfo / BabyDeviceInfo.deviceInfo).
     * Created by the face photo upload (account application), opened by openAccount, signed by
     * sendSignVerify, given a device by appDeviceBind.
     */
    static final class Bind {
        String bindId;
        String merUserId;
        String eacType = "EAC3710A";
        String createTime;
        String eleCustomerName;
        String mobilePhone;
        String eleSex;
        String taxFlag;
        String workType;
        String certType;
        String certNo;
        String acctNo;
        String openBrc;
        String eacAcctType = "01";
        String imgBase;
        String idImgFront;
        String idImgBack;
        String imgBaseUrl;
        String idImgFrontUrl;
        String idImgBackUrl;
        String status = "1";
        String accountStatus = "0";
        String innerFlag = "0";
        String activeDate;
        String eacAccNo;
        String subAcct;
        String cardNo;
        String userId;
        String eacAmt = "0.00";
        String deviceId;
        String nickname;
        String sex;
        String icon;
        String iconUrl;
        String birthday;
        String relationId;
        String deviceStatus;
        String deviceBindTime;
        String integralBalance = "0";
        String bank;
        String bankName;
        String bankIconUrl;

        transient String ownerPhone;
        transient BigDecimal balance = BigDecimal.ZERO.setScale(2);
        transient int stars;
        transient String ssid;
        transient String bssid;
        transient String certStart;
        transient String certEnd;
        transient String address;
        /** cityCode -> citizen-card state of this account. */
        transient Map<String, CitizenCards.State> citizen = new LinkedHashMap<>();

        /** Copies the kept amounts into the string fields the app reads. */
        Bind out() {
            eacAmt = balance.setScale(2).toPlainString();
            integralBalance = String.valueOf(stars);
            return this;
        }
    }

    /** A growth task (TaskInfo). Status is worked out from the clock when it goes out. */
    static final class Task {
        String id;
        String bindId;
        String taskName;
        String taskType;     // 1 once, 2 repeat
        String awardType;    // 1 money, 2 stars
        String awardAmt;
        String startDate;
        String endDate;
        String remidTime;
        String remindFlag;
        String dayNums;
        String status;       // 0 not started, 1 in progress, 2 finished, 3 expired
        String createDate;
        String finishDate;
        transient boolean finished;
        transient long createdAt;
        transient long finishedAt;
    }

    /** A message in the message centre (MessageInfo). */
    static final class Message {
        String id;
        String bindId;
        String title;
        String text;
        String createDate;
        String readFlag = "0";
        String taskId;
        transient String ownerPhone;
    }

    /** One transaction of the e-account (BillInfo): DZCZ recharge, DZTX withdrawal. */
    static final class Bill {
        float orgTransAmount;
        String orgTransSeqNo;
        String transMerDate;
        String orgTransStatus = "00";
        String transMerSeqNo;
        String transMerDateTime;
        String orgRespCode = "0000";
        String transRcvAcctNo;
        String transRcvAcctName;
        String orgRespMsg = "交易成功";
        String transPayAcctNo;
        String merInstId;
        String orgClearDate;
        String transPayAcctName;
        String transIdAlias;
        String transId;
        String remark;
        transient String bindId;
        transient BigDecimal amount;
        transient long at;
    }

    /** A star record (ExchangeRecord): integralType 1 earned, 2 spent on a wish. */
    static final class Exchange {
        String id;
        String bindId;
        String creatDate;
        int integralAmt;
        String purpose;
        String integralType;
        transient long at;
    }

    /** One questionnaire of the growth evaluation; becomes a report when every question is answered. */
    static final class Report {
        String id;
        String bindId;
        int age;
        /** question index -> option index */
        Map<Integer, Integer> answers = new LinkedHashMap<>();
        boolean finished;
        long finishedAt;
    }

    static final class Image {
        final byte[] bytes;
        final String contentType;

        Image(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** Dictionary entry (TaskType: id, label, description). */
    static final class Dic {
        String id;
        String label;
        String description;
        String type;

        Dic(String id, String label, String description, String type) {
            this.id = id;
            this.label = label;
            this.description = description;
            this.type = type;
        }
    }

    static final class Question {
        String label;
        String question;
        String[] options;
        /** score of each option, 0..3 */
        int[] scores;

        Question(String label, String question, String[] options, int[] scores) {
            this.label = label;
            this.question = question;
            this.options = options;
            this.scores = scores;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new LinkedHashMap<>();
    final Map<String, SmsCode> sms = new LinkedHashMap<>();
    final Map<String, Bind> binds = new LinkedHashMap<>();
    final Map<String, Task> tasks = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Exchange> exchanges = new ArrayList<>();
    final Map<String, Report> reports = new LinkedHashMap<>();
    final Map<String, Image> images = new LinkedHashMap<>();
    final List<Map<String, String>> feedbacks = new ArrayList<>();
    final List<String> actionLog = new ArrayList<>();
    /** Every "SMS" sent, in order: phone + text. */
    final List<String> smsLog = new ArrayList<>();

    // ---------------------------------------------------------------- seed data

    final List<Dic> taskNames = new ArrayList<>();
    final List<Dic> relations = new ArrayList<>();
    final List<Dic> videos = new ArrayList<>();
    /** FAQ groups: title -> list of {q, a}. */
    final Map<String, List<Map<String, String>>> qa = new LinkedHashMap<>();
    final List<Question> questions = new ArrayList<>();
    boolean advertOn = true;
    String advertUrl = BASE + "/files/advert.png";
    int advertDelay = 5;

    Store() {
        String[] names = {"整理书包", "自己穿衣服", "按时睡觉", "帮忙做家务", "阅读30分钟", "早晚刷牙",
                "练习写字", "收拾玩具", "户外运动1小时", "自己吃饭"};
        for (int i = 0; i < names.length; i++) {
            taskNames.add(new Dic("tn" + (i + 1), names[i], "", "taskName"));
        }
        String[] rel = {"爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆", "其他"};
        for (int i = 0; i < rel.length; i++) {
            relations.add(new Dic("r" + (i + 1), rel[i], "", "relation"));
        }
        String[][] vid = {{"如何开通存钱罐账户", "open_account.mp4"}, {"存钱罐如何配置网络", "set_wifi.mp4"},
                {"如何给宝贝创建成长任务", "create_task.mp4"}};
        for (int i = 0; i < vid.length; i++) {
            videos.add(new Dic("v" + (i + 1), vid[i][0], BASE + "/files/" + vid[i][1], "operateVideo"));
        }
        qa.put("账户问题", List.of(
                qa("存钱罐账户是什么？", "存钱罐账户是为宝贝开通的电子账户，家长可以向其中转入零花钱，资金由银行存管。"),
                qa("开户需要准备什么？", "需要家长本人的二代身份证和一张本人名下的银行卡，并完成人脸识别。"),
                qa("如何查询存钱罐账号？", "在“服务中心-账户查询”中获取短信验证码后即可查看账号信息。")));
        qa.put("资金问题", List.of(
                qa("转入的钱多久到账？", "转入成功后实时到账，可在账单中查看明细。"),
                qa("如何提现？", "在首页点击“提现”，输入金额和短信验证码，资金将退回绑定的银行卡。"),
                qa("提现有金额限制吗？", "单次提现金额不能超过存钱罐当前余额。")));
        qa.put("设备问题", List.of(
                qa("存钱罐显示离线怎么办？", "请确认存钱罐已接通电源，并在“设备管理”中重新配置Wi-Fi网络。"),
                qa("存钱罐支持5G Wi-Fi吗？", "存钱罐只支持2.4G Wi-Fi网络，请选择2.4G网络进行配置。")));

        int[] s4 = {3, 2, 1, 0};
        questions.add(new Question("健康", "宝贝每天能保证10小时左右的睡眠吗？", new String[]{"总是能", "经常能", "偶尔能", "很少能"}, s4));
        questions.add(new Question("健康", "宝贝吃饭时能不挑食吗？", new String[]{"完全不挑食", "偶尔挑食", "经常挑食", "非常挑食"}, s4));
        questions.add(new Question("语言", "宝贝能完整地讲述一件发生过的事情吗？", new String[]{"能，而且很清楚", "基本能", "需要大人提示", "还不能"}, s4));
        questions.add(new Question("语言", "宝贝喜欢听故事、看绘本吗？", new String[]{"非常喜欢", "比较喜欢", "一般", "不喜欢"}, s4));
        questions.add(new Question("社会", "宝贝愿意和小朋友分享玩具吗？", new String[]{"总是愿意", "经常愿意", "偶尔愿意", "不愿意"}, s4));
        questions.add(new Question("社会", "宝贝能主动向熟悉的人问好吗？", new String[]{"总是能", "经常能", "偶尔能", "很少能"}, s4));
        questions.add(new Question("科学", "宝贝对身边的事物经常问“为什么”吗？", new String[]{"经常", "有时", "很少", "从不"}, s4));
        questions.add(new Question("科学", "宝贝能按颜色或形状给物品分类吗？", new String[]{"能，很熟练", "基本能", "需要帮助", "还不能"}, s4));
        questions.add(new Question("艺术", "宝贝喜欢画画、唱歌或跳舞吗？", new String[]{"非常喜欢", "比较喜欢", "一般", "不喜欢"}, s4));
        questions.add(new Question("运动", "宝贝能单脚连续跳几下吗？", new String[]{"能跳5下以上", "能跳2-4下", "能跳1下", "还不能"}, s4));
        questions.add(new Question("运动", "宝贝每天的户外活动时间有多少？", new String[]{"2小时以上", "1-2小时", "半小时到1小时", "少于半小时"}, s4));
        questions.add(new Question("认知", "宝贝能数清楚20以内的物品数量吗？", new String[]{"能，很准确", "基本能", "只能数到10", "还不能"}, s4));

        images.put("advert.png", new Image(png(720, 1280, 0xFFC83C), "image/png"));
    }

    private static Map<String, String> qa(String q, String a) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("q", q);
        m.put("a", a);
        return m;
    }

    /** A plain one-colour PNG (RGB 0xRRGGBB) with a lighter band, for the seeded pictures. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    int c = y >= h / 3 && y < 2 * h / 3 ? lighter(rgb) : rgb;
                    z.write(0); // no filter
                    for (int x = 0; x < w; x++) {
                        z.write(c >> 16);
                        z.write(c >> 8);
                        z.write(c);
                    }
                }
            }
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(head);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", head.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int lighter(int rgb) {
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;
        return ((r + 255) / 2) << 16 | ((g + 255) / 2) << 8 | (b + 255) / 2;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
