/*
 * Immutable holder of one request's URL, method, headers, body and the two timeouts.
 * HttpService.Builder fills it in and a NetworkClient reads it through the getters.
 */
package com.zalravo.lib_zstatistics.sdk.network;

import java.util.Map;

/**
 * 网络请求参数
 */
public class NetworkRequest {

    private final String url;
    private final String method;
    /**
     * The map is stored as passed, so a caller that changes it afterwards changes what the request
     * sends.
     */
    private final Map<String, String> headers;
    private final byte[] body;
    private final int connectTimeout;
    /**
     * Both timeouts come straight from ZczyConfig when HttpService.Builder builds the request.
     */
    private final int readTimeout;

    public NetworkRequest(String url, String method, Map<String, String> headers, byte[] body, int connectTimeout, int readTimeout) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
