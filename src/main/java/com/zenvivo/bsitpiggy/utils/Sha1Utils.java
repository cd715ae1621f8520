/*
 * Hashes a string with SHA-1 and renders the 20-byte digest as hex text, two characters per byte.
 */
package com.zenvivo.bsitpiggy.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 签名：字符串按 UTF-8 取 SHA-1，结果为 40 位小写十六进制
 */
public class Sha1Utils {

    public static String getSha1(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = digest.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // High nibble first, then low nibble. Masking after the shift drops the sign bits
                // that b >> 4 keeps for negative bytes, so byte 0xAB (-85) gives 'a' and then 'b'.
                builder.append(Character.forDigit((b >> 4) & 0x0f, 16));
                builder.append(Character.forDigit(b & 0x0f, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // 每个 Java 平台都必须提供 SHA-1
            throw new IllegalStateException(e);
        }
    }
}
