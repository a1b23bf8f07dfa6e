package com.zalravo.comm.http;

import android.util.Base64;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the vendor SDK that encrypts the payload of a few payment requests (take-out,
 * reconciliation payment, settlement submit, fuel QR) and adds a check value. It does that work:
 * AES (CBC, PKCS5 padding) under a 256-bit key, the SHA-256 of the key argument's characters, and
 * a body of the encrypted text with its SHA-256. The key argument is opaque key material, used
 * only as digest input. The backend stand-in does not decrypt: it answers these paths from its
 * data folder like any other.
 */
public final class IDecheck {

    public static final IDecheck INSTANCE = new IDecheck();

    /** The UTF-8 content encrypted under SHA-256(key) with iv (16 zero bytes when null or empty), as Base64. */
    public String aesEncryptStringWithBase64(Object request, String content, String key, byte[] iv) {
        try {
            byte[] aesKey = sha256(key == null ? "" : key);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"),
                    new IvParameterSpec(iv == null || iv.length == 0 ? new byte[16] : iv));
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("payload encryption failed", e);
        }
    }

    /** The body the callers send: {"data": the encrypted text, "checkCode": its SHA-256 in hex}. */
    public String checkcode(Object request, String content) {
        StringBuilder hex = new StringBuilder();
        for (byte b : sha256(String.valueOf(content))) hex.append(String.format("%02x", b));
        JsonObject body = new JsonObject();
        body.addProperty("data", content);
        body.addProperty("checkCode", hex.toString());
        return body.toString();
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
