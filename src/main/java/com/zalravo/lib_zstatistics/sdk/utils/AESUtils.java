/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Plaintext is encoded as UTF-8 before encryption and decoded as UTF-8
 * after decryption. Both directions return null instead of throwing when any step fails, such as a
 * key whose byte length is not 16, 24 or 32.
 */
package com.zalravo.lib_zstatistics.sdk.utils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    private static final String KEY_ALGORITHM = "AES";
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";

    private static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");

    /**
     * AES的加密方法。
     *
     * @param key       密钥
     * @param plaintext 要加密的文本
     * @return 加密过的文本(Base64编码后的字符串)
     */
    public static String encrypt(String key, String plaintext) {
        try {
            // The key's raw bytes become the AES key; here they use the platform default charset,
            // which on Android is UTF-8, the charset decrypt uses explicitly.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] data = plaintext.getBytes(CHARSET_UTF8);
            byte[] cipherData = cipher.doFinal(data);
            return base64Encode(cipherData);
        } catch (Exception e) {
            LogUtil.e("AESUtils", e);
            return null;
        }
    }

    public static String base64Encode(byte[] bytes) {
        return Base64.encode(bytes);
    }

    /**
     * AES的解密方法。
     *
     * @param key        密钥
     * @param ciphertext 要解密的文本(Base64编码后的字符串)
     * @return 解密过的文本(经过UTF-8编码的)
     */
    public static String decrypt(String key, String ciphertext) {
        try {
            byte[] cipherData = base64Decode(ciphertext);
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] data = cipher.doFinal(cipherData);
            return new String(data, CHARSET_UTF8);
        } catch (Exception e) {
            LogUtil.e("AESUtils", e);
            return null;
        }
    }

    /**
     * Returns null instead of throwing when the Base64 text is malformed.
     */
    public static byte[] base64Decode(String base64Text) {
        try {
            return Base64.decode(base64Text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
