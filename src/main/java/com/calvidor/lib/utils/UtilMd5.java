/*
 * Hashes text with the platform's MD5 digest and writes each of the 16 bytes as two hex digits.
 */
package com.calvidor.lib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class UtilMd5 {

    private UtilMd5() {
    }

    /**
     * MD5 of the UTF-8 text as 32 lower-case hex digits; null gives "".
     */
    public static String mmd5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xff makes the byte unsigned, so -1 prints as ff rather than a
                // negative value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
