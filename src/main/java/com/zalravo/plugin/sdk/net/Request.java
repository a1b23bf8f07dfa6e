/*
 * Holds the settings of one HTTP call in package-private fields set by HttpNet.build, and turns
 * them into a JSON body and a header map.
 */
package com.zalravo.plugin.sdk.net;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Request {

    String mUrl;
    /**
     * 请求类型
     */
    Method mMethod = Method.GET;

    /**
     * 请求参数
     */
    Object mParams;
    /**
     * 参数接收类型
     */
    String mContentType;
    /**
     * 请求头
     */
    Map<String,String> mHeaders;

    /**
     * 超时时间
     */
    int timeoutMs = 30000;

    public enum Method {
        GET, POST,
    }

    /**
     * 请求主体
     */
    public byte[] getPostBody() throws IOException {
        Object postParams = mParams;
        // GET requests, and POST requests with null params, have no body; GET params travel only
        // in the URL.
        if (mMethod == Method.POST && postParams != null) {
            return encodeParameters(postParams);
        }
        return null;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headers = mHeaders;
        if (headers == null) {
            // When no headers were set, a new empty map is returned on each call, so adding
            // entries to it does not change the request.
            headers = new HashMap<>();
        }
        return headers;
    }

    /**
     * 请求参数转换为 json 的 byte[]
     */
    private byte[] encodeParameters(Object params) {
        try {
            // Gson serialises any params object. For example, a map from "a" to "1" becomes
            // {"a":"1"}, encoded in the platform default charset.
            return new GsonBuilder().create().toJson(params).getBytes();
        } catch (Exception uee) {
            throw uee;
        }
    }

}
