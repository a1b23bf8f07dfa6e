/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex digits, or an empty string
 * if hashing throws.
 */
package com.zalravo.version.sdk.tasks.device;

import java.security.MessageDigest;

/**
 * MD5工具类
 */
public class MD5Util {

    public static String getMD5code(String param) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the default charset, so non-ASCII input hashes according to that
            // charset.
            md.update(param.getBytes());
            byte buf[] = md.digest();
            StringBuffer strBuf = new StringBuffer("");
            for (int offset = 0; offset < buf.length; offset++) {
                int i = buf[offset];
                // Java bytes are signed, so negative values are shifted into 0..255, and values
                // below 16 get a leading zero: byte -1 becomes 255, "ff", and byte 10 becomes
                // "0a".
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    strBuf.append("0");
                }
                strBuf.append(Integer.toHexString(i));
            }
            return strBuf.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
