/*
 * Encrypts text with an RSA public key and decrypts with a private key, both passed as Base64
 * strings: X.509 for the public key and PKCS#8 for the private key. Data is processed in blocks
 * sized for a 1024-bit key with PKCS#1 v1.5 padding, at up to 117 plaintext bytes per encryption
 * and 128 ciphertext bytes per decryption. The outputs of all blocks are concatenated. Ciphertext
 * is carried as unwrapped Base64. Any exception is caught and printed, and the method then returns
 * an empty string.
 */
package com.zalravo.shipping.oil.model;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * java rsa加密算法 密钥1024位 使用Base64转码显示
 */
public class RSAUtil {
    /**
     * Algorithm name given to KeyFactory for both key types.
     */
    public static final String ALGORITHM = "RSA";
    /**
     * 定义填充方式
     */
    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    public static final String UTF8 = "UTF-8";
    /**
     * 1024 bits is a 128-byte modulus. That gives 128 bytes per ciphertext block and 128 - 11
     * bytes of PKCS#1 padding = 117 plaintext bytes per block.
     */
    public static final int KEY_INIT_SIZE = 1024;
    //RSA最大加密明文大小
    private static final int MAX_ENCRYPT_BLOCK = 117;


    //RSA最大解密密文大小
    private static final int MAX_DECRYPT_BLOCK = 128;


    private static RSAPublicKey getPublicKey(String publicKey) throws Exception {
        // DEFAULT flags let line-wrapped Base64 key text decode as well.
        byte[] buffer = Base64.decode(publicKey, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        return (RSAPublicKey) keyFactory.generatePublic(keySpec);
    }

    /**
     * 公钥加密
     */
    public static String encrypt(String publicKey, String text) {
        try {
            RSAPublicKey pubKey = getPublicKey(publicKey);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            byte[] source = text.getBytes();
            int length = source.length;
            //如果明文长度大于模长-11则要分组加密
            if (MAX_ENCRYPT_BLOCK > length) {
                // Inputs of 116 bytes or less go out in a single doFinal. If that call throws a
                // padding or block-size error, the error is printed and the code falls through to
                // the block loop below.
                byte[] result;
                try {
                    result = cipher.doFinal(source);
                    return Base64.encodeToString(result, Base64.NO_WRAP);
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            }
            // Example: 300 bytes are split at offsets 0, 117 and 234 into blocks of 117, 117 and
            // 66. With a 1024-bit key each block yields 128 bytes, so 384 bytes are
            // Base64-encoded.
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            ByteArrayOutputStream out = null;
            try {
                out = new ByteArrayOutputStream();
                while (length - offSet > 0) {
                    if (length - offSet > MAX_ENCRYPT_BLOCK) {
                        cache = cipher.doFinal(source, offSet, MAX_ENCRYPT_BLOCK);
                    } else {
                        cache = cipher.doFinal(source, offSet, length - offSet);
                    }
                    out.write(cache, 0, cache.length);

                    // The offset is recomputed from the block counter as (i + 1) * 117. After the
                    // last block it reaches or passes length, which ends the loop.
                    offSet = ++i * MAX_ENCRYPT_BLOCK;
                }
                return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            } finally {
                if (out != null) {
                    out.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when any step throws, such as on a malformed key string or null text.
        return "";
    }

    /**
     * 私钥解密
     *
     * @param text 密文
     */
    public static String decrypt(String privateKey, String text) {
        byte[] result;
        try {
            RSAPrivateKey prikey = string2PrivateKey(privateKey);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, prikey);
            byte[] source = Base64.decode(text, Base64.NO_WRAP);
            int length = source.length;
            // Ciphertext under 128 bytes is one doFinal. Exactly 128 bytes goes through the loop
            // once, and 384 bytes becomes three 128-byte blocks decrypted in order and joined.
            if (MAX_DECRYPT_BLOCK > length) {
                result = cipher.doFinal(source);
                return new String(result, UTF8);
            }
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段解密
            ByteArrayOutputStream out = null;
            try {
                out = new ByteArrayOutputStream();
                while (length - offSet > 0) {
                    if (length - offSet > MAX_DECRYPT_BLOCK) {
                        cache = cipher.doFinal(source, offSet, MAX_DECRYPT_BLOCK);
                    } else {
                        cache = cipher.doFinal(source, offSet, length - offSet);
                    }
                    out.write(cache, 0, cache.length);

                    offSet = ++i * MAX_DECRYPT_BLOCK;
                }
                // The joined plaintext of all blocks is decoded as UTF-8 once, so a multibyte
                // character split across two blocks still decodes correctly.
                return new String(out.toByteArray(), UTF8);
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, such as a private key that isn't valid PKCS#8, ends here with an empty
        // string.
        return "";
    }

    private static RSAPrivateKey string2PrivateKey(String privateKey) throws Exception {
        // The private key is read as PKCS#8, decoded from Base64 with DEFAULT flags like the
        // public key.
        byte[] buffer = Base64.decode(privateKey, Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
    }
}
