// Backend stand-in (stubs/server): a small working replacement for the app's backend, which cannot be had.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for the ID-card OCR service behind the backend's image upload. It reads
 * nothing from the photo: it answers the identity that the stand-in holds for the user (made
 * from the phone number at registration, or set by a test with BackendServer.setIdentity), in
 * the words_result form that OpenStep1Activity parses: the portrait side (fileType RX) gives
 * 姓名/性别/民族/住址/公民身份号码/出生, the emblem side (fileType GH) gives 签发日期/失效日期/签发机关.
 */
final class Ocr {

    /** The parent's ID card as the stand-in holds it. Dates are yyyyMMdd. */
    static final class Identity {
        String name;
        String sex;
        String nation = "汉";
        String address;
        String certNo;
        String birth;
        String issueDate = "20150601";
        String expiryDate = "20350601";
        String authority = "北京市公安局东城分局";
    }

    private static final String[] NAMES = {"王丽", "李强", "张敏", "刘洋", "陈静", "杨帆", "赵磊", "黄婷"};

    private Ocr() {
    }

    /** A stable, valid identity (18-digit number with its check digit) made from the phone. */
    static Identity forPhone(String phone) {
        int h = Math.abs(phone.hashCode());
        Identity id = new Identity();
        id.name = NAMES[h % NAMES.length];
        String birth = String.format("%04d%02d%02d", 1980 + h % 15, 1 + h % 12, 1 + h % 28);
        String tail = phone.length() >= 3 ? phone.substring(phone.length() - 3) : "001";
        id.certNo = withCheckDigit("110101" + birth + tail);
        id.birth = birth;
        id.sex = (tail.charAt(2) - '0') % 2 == 1 ? "男" : "女";
        id.address = "北京市东城区景山前街" + (1 + h % 99) + "号";
        return id;
    }

    /** Appends the GB 11643 check digit to the first 17 digits. */
    static String withCheckDigit(String first17) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String codes = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * w[i];
        }
        return first17 + codes.charAt(sum % 11);
    }

    /** The OCR result for one side of the card, as the JSON object the app reads from content.idCard. */
    static Map<String, Object> read(Identity id, boolean portraitSide) {
        Map<String, Object> words = new LinkedHashMap<>();
        if (portraitSide) {
            words.put("姓名", w(id.name));
            words.put("性别", w(id.sex));
            words.put("民族", w(id.nation));
            words.put("住址", w(id.address));
            words.put("公民身份号码", w(id.certNo));
            words.put("出生", w(id.birth));
        } else {
            words.put("签发日期", w(id.issueDate));
            words.put("失效日期", w(id.expiryDate));
            words.put("签发机关", w(id.authority));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("image_status", "normal");
        result.put("words_result_num", words.size());
        result.put("words_result", words);
        return result;
    }

    private static Map<String, String> w(String words) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("words", words);
        return m;
    }
}
