/*
 * Carries the outcome of one HTTP call: a parsed body on success or raw error bytes on failure,
 * plus headers. The two constructors differ only in argument order, and that order decides
 * mSuccess. EasyNet reads mSuccess directly because the field is package-private.
 */
package com.zalravo.plugin.sdk.net;

import java.util.Map;

public class Response<T> {

    public static <T> Response<T> success(T body, Map<String, String> headers) {
        return new Response<T>(body, headers);
    }

    public static <T> Response<T> error(byte[] errorBody, Map<String, String> headers) {
        return new Response<T>(headers, errorBody);
    }

    private final T body;
    /**
     * 请求成功
     */
    boolean mSuccess;

    private byte[] mErrorBody;

    /**
     * 请求头
     */
    private Map<String, String> mHeaders;

    /**
     * 返回成功时调用
     */
    public Response(T body, Map<String, String> headers) {
        this.body = body;
        mHeaders = headers;
        mSuccess = true;
    }

    /**
     * 返回失败时调用
     */
    public Response(Map<String, String> headers, byte[] error) {
        mHeaders = headers;
        mErrorBody = error;
        // body is final, so the failure path must assign it null explicitly.
        body = null;
        mSuccess = false;
    }

    public Map<String, String> headers() {
        return mHeaders;
    }

    public T body() {
        return body;
    }

    public byte[] getErrorBody() {
        return mErrorBody;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
