/*
 * Sends one statistics HTTP request synchronously. The Builder collects the URI, method, headers
 * and body, then build() adds the connect and read timeouts from SDKCenter's config and fixes them
 * into a NetworkRequest. performRequest sends it and turns the outcome into a code and body pair,
 * and performRequestStr turns that pair into text.
 */
package com.zalravo.lib_zstatistics.sdk.center.data.net;

import android.util.Pair;

import com.zalravo.lib_zstatistics.sdk.ZczyConfig;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.network.HttpNetworkClient;
import com.zalravo.lib_zstatistics.sdk.network.NetworkRequest;
import com.zalravo.lib_zstatistics.sdk.network.NetworkResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计上报请求，同步执行（调用方已在IO线程）
 */
public class HttpService {

    private final NetworkRequest request;

    private HttpService(NetworkRequest request) {
        this.request = request;
    }

    /**
     * @return 响应码与响应体；网络异常时响应码为 -1
     */
    public Pair<Integer, byte[]> performRequest() {
        try {
            // A new client is created for each call, and the call blocks until the response
            // arrives or fails.
            NetworkResponse response = HttpNetworkClient.create().sendSync(request);
            return new Pair<>(response.getCode(), response.getBody());
        } catch (Exception e) {
            // Any exception, NetworkException or otherwise, becomes code -1 with a null body, so
            // callers never see a throw.
            return new Pair<>(-1, null);
        }
    }

    public String performRequestStr() {
        Pair<Integer, byte[]> response = performRequest();
        // The body is decoded with the platform's default charset. With a null body it returns the
        // code as text, for example "-1" after a network failure.
        return response.second != null ? new String(response.second) : String.valueOf(response.first);
    }

    public static class Builder {
        /**
         * Headers accumulate across calls, and a later value for the same key replaces the earlier
         * one.
         */
        private final Map<String, String> headers = new HashMap<>();
        private String uri;
        /**
         * Requests are GET unless requestMethod is called.
         */
        private String method = "GET";
        private byte[] body;

        public Builder headers(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        public Builder headers(String key, String value) {
            this.headers.put(key, value);
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder requestMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder uri(String uri) {
            this.uri = uri;
            return this;
        }

        public HttpService build() {
            ZczyConfig config = SDKCenter.getInstance().getConfig();
            // This map is handed to the request itself, not copied, so header calls on the same
            // Builder after build still change the built request.
            return new HttpService(new NetworkRequest(uri, method, headers, body, config.connectTimeout, config.readTimeout));
        }
    }
}
