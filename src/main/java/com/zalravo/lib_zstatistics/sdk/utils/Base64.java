/*
 * Wraps android.util.Base64 with NO_WRAP, so encoded text has no line breaks and decoding expects
 * none.
 */
package com.zalravo.lib_zstatistics.sdk.utils;

/**
 * Base64 编解码（无换行）
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String base64Text) {
        return android.util.Base64.decode(base64Text, android.util.Base64.NO_WRAP);
    }
}
