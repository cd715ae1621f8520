/*
 * Money input filter. For each edit it builds the full text as it would read after the change,
 * accepts the edit only if that text matches MONEY, and otherwise keeps the old text. The first
 * character is the one exception: a "." typed there becomes "0.".
 */
package com.zenvivo.bsitpiggy.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入过滤：只能输入数字和一个小数点，小数最多两位，整数部分不以多余的 0 开头。
 * 第一个字符输入小数点时补成 "0."。
 */
public class CashierInputFilter implements InputFilter {

    //小数点后的位数
    private static final int POINTER_LENGTH = 2;

    /**
     * Accepts "", "0", "12", "12.", "12.5", "12.50" and ".5"; rejects "012", "1.234" and "1.2.3".
     * The integer part is optional, which is why ".5" passes.
     */
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9][0-9]*)?(\\.[0-9]{0," + POINTER_LENGTH + "})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // Example: dest "12.3" with the cursor at the end and "4" typed gives "12.34", accepted.
        // Typing "5" after that gives "12.345", rejected.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());

        if (result.isEmpty()) {
            return null;
        }
        if (result.startsWith(".") && dstart == 0 && input.equals(".")) {
            //首位输入小数点，自动补 0
            result = "0" + result;
            if (MONEY.matcher(result).matches()) {
                // Returning "0." makes the edit insert both characters. With dest "5", a "." typed
                // at the start gives "0.5".
                return "0.";
            }
        }
        if (MONEY.matcher(result).matches()) {
            //接受输入
            return null;
        }
        //拒绝：插入时不插入，删除/替换时保留原来的文字
        return dest.subSequence(dstart, dend);
    }
}
