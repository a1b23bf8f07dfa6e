/*
 * Holds one response's status code and raw body bytes; HttpService packs them into a pair.
 */
package com.zalravo.lib_zstatistics.sdk.network;

public class NetworkResponse {

    private final int code;
    private final byte[] body;

    public NetworkResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public byte[] getBody() {
        return body;
    }
}
