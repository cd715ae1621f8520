// Backend stand-in (stubs/server): a small working replacement for the app's backend, which cannot be had.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the bank behind account opening, card signing and the money endpoints:
 * the list of institutions an e-account can belong to (getBankDept), the occupation table
 * (getProfession), which bank a card number belongs to (by its first six digits, from the
 * stand-in's own small table) and the e-account numbers it hands out.
 *
 * A bound card of the same bank as the account's institution is "inner" (innerFlag "1", no
 * signing needed); any other card is "outer" (innerFlag "0") until the account is signed
 * through outerBankSign + sendSignVerify.
 */
final class Bank {

    /** deptId -> deptName (BankInfo). The deptId is the bank's code. */
    static final Map<String, String> DEPTS = new LinkedHashMap<>();
    /** First six digits of a card -> bank code. */
    private static final Map<String, String> BINS = new LinkedHashMap<>();

    static {
        DEPTS.put("102", "中国工商银行");
        DEPTS.put("103", "中国农业银行");
        DEPTS.put("104", "中国银行");
        DEPTS.put("105", "中国建设银行");
        DEPTS.put("301", "交通银行");
        DEPTS.put("308", "招商银行");
        DEPTS.put("313", "杭州银行");
        DEPTS.put("402", "浙江农商银行");
        bins("102", "622202", "622208", "621226");
        bins("103", "622848", "622845");
        bins("104", "621661", "621663");
        bins("105", "621700", "622700");
        bins("301", "622262", "622260");
        bins("308", "622588", "621483");
        bins("313", "621626", "622298");
        bins("402", "621058", "623091");
    }

    private static void bins(String bank, String... prefixes) {
        for (String p : prefixes) {
            BINS.put(p, bank);
        }
    }

    /** Occupation categories (type 1) and the jobs under each (type 2), as JobSortInfo proNo/proName. */
    static final Map<String, String> CATEGORIES = new LinkedHashMap<>();
    static final Map<String, Map<String, String>> JOBS = new LinkedHashMap<>();

    static {
        job("1", "国家机关、党群组织、企业、事业单位负责人", "企业负责人", "事业单位负责人", "国家机关负责人");
        job("2", "专业技术人员", "工程技术人员", "教学人员", "卫生专业技术人员", "经济业务人员", "金融业务人员");
        job("3", "办事人员和有关人员", "行政办公人员", "安全保卫人员", "邮政业务人员");
        job("4", "商业、服务业人员", "购销人员", "餐饮服务人员", "医疗卫生辅助服务人员", "社会服务人员");
        job("5", "农、林、牧、渔、水利业生产人员", "种植业生产人员", "畜牧业生产人员", "渔业生产人员");
        job("6", "生产、运输设备操作人员及有关人员", "机械制造加工人员", "运输设备操作人员", "建筑施工人员");
        job("7", "军人", "军人");
        job("8", "不便分类的其他从业人员", "自由职业者", "家务劳动者", "其他从业人员");
    }

    private static void job(String no, String name, String... jobs) {
        CATEGORIES.put(no, name);
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < jobs.length; i++) {
            m.put(no + String.format("%02d", i + 1), jobs[i]);
        }
        JOBS.put(no, m);
    }

    private Bank() {
    }

    static List<Map<String, String>> depts() {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : DEPTS.entrySet()) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("deptId", e.getKey());
            m.put("deptName", e.getValue());
            list.add(m);
        }
        return list;
    }

    /** type "1": the categories; type "2": the jobs of category proNo. */
    static List<Map<String, String>> professions(String type, String proNo) {
        Map<String, String> src = "2".equals(type) ? JOBS.getOrDefault(proNo, Map.of()) : CATEGORIES;
        List<Map<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : src.entrySet()) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("proNo", e.getKey());
            m.put("proName", e.getValue());
            m.put("type", "2".equals(type) ? "2" : "1");
            list.add(m);
        }
        return list;
    }

    static boolean isJob(String proNo) {
        for (Map<String, String> jobs : JOBS.values()) {
            if (jobs.containsKey(proNo)) {
                return true;
            }
        }
        return false;
    }

    /** The bank code of a card number, or "000" when the table does not know it. */
    static String bankOf(String cardNo) {
        return cardNo != null && cardNo.length() >= 6 ? BINS.getOrDefault(cardNo.substring(0, 6), "000") : "000";
    }

    static String bankName(String code) {
        return DEPTS.getOrDefault(code, "其他银行");
    }

    /** A bank card number: 16 to 19 digits. */
    static boolean isCardNo(String s) {
        return s != null && s.matches("\\d{16,19}");
    }

    /** The e-account (II类账户) number for the n-th account opened. */
    static String eAccountNo(long n) {
        return "623668" + String.format("%013d", 8800000000000L + n);
    }

    /** Fills the card-related fields of an account from its bound card and institution. */
    static void applyCard(Store.Bind b, String acctNo) {
        String code = bankOf(acctNo);
        b.acctNo = acctNo;
        b.bank = code;
        b.bankName = bankName(code);
        b.bankIconUrl = Store.BASE + "/files/bank_" + code + ".png";
        b.innerFlag = code.equals(b.openBrc) ? "1" : "0";
    }
}
