package com.zalravo.comm.http;

/**
 * Stand-in for the vendor SDK that encrypts and signs the payload of a few payment requests
 * (take-out, reconciliation payment, settlement, fuel QR). The SDK can't be had here and its key
 * material stays hidden in the callers, so nothing is decoded: both members refuse, and such a
 * request fails before it is sent.
 */
public final class IDecheck {

    public static final IDecheck INSTANCE = new IDecheck();

    public String aesEncryptStringWithBase64(Object request, String content, String key, byte[] iv) {
        throw new IllegalStateException("payload encryption SDK not available");
    }

    public String checkcode(Object request, String content) {
        throw new IllegalStateException("payload encryption SDK not available");
    }
}
