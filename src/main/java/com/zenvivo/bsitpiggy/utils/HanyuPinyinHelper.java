/*
 * Builds an ICU transliterator once from custom rules, and uses it to turn Chinese text into
 * tone-less Latin syllables joined by slashes.
 */
package com.zenvivo.bsitpiggy.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音，用于按拼音首字母搜索银行名称。
 * 用平台自带的 ICU 转写（android.icu.text.Transliterator，"Han-Latin"），去掉声调。
 * ICU 把"银行"的"行"读作 xing，银行名称里"银行、分行、支行、总行"的"行"改读 hang。
 */
public class HanyuPinyinHelper {

    /**
     * The first rule runs before Han-Latin. Its context [银分支总] { 行 rewrites 行 only right after one
     * of those four characters, padded with spaces so it splits as its own syllable. Latin-ASCII
     * then strips the tone marks.
     */
    private static final String RULES =
            "[银分支总] { 行 > ' hang ' ;"
                    + ":: Han-Latin ;"
                    + ":: Latin-ASCII ;";

    private static Transliterator transliterator;

    /**
     * Created lazily under the class lock, so the rules are parsed once and shared by all calls.
     */
    private static synchronized Transliterator getTransliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.createFromRules("BankHan-Latin", RULES, Transliterator.FORWARD);
        }
        return transliterator;
    }

    /**
     * 拼音，音节之间用 "/" 分隔，如 "中国银行" 得到 "zhong/guo/yin/hang"；
     * 非汉字原样保留（连续的字母、数字算一段）。空串或 null 返回 ""。
     */
    public static String spell(String chinese) {
        if (chinese == null || chinese.trim().isEmpty()) {
            return "";
        }
        String latin = getTransliterator().transliterate(chinese).trim();
        // Splitting on runs of whitespace turns the spaces between syllables into single slashes.
        return String.join("/", latin.split("\\s+"));
    }
}
