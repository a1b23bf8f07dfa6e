/*
 * Builds and sends one HTTP request with OkHttp, then turns the response into an object of a
 * configured type with Gson. The chained setters collect timeouts, media type, URL, params and
 * headers. get() or post() then calls createClient. createClient builds a new client, encodes the
 * params through getParams, adds the non-empty headers, and tries the call up to three times. If
 * no attempt succeeds, it throws IOException carrying the last error message.
 */
package com.zalravo.version.sdk.tasks;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalravo.version.sdk.utils.ZLog;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttp3Helper {

    /**
     * Only an exact match with MEDIA_TYPE_JSON sends params as Gson JSON. Any other media type
     * string, including MEDIA_TYPE_KEYVALUE, gets key=value& encoding.
     */
    public static String MEDIA_TYPE_JSON = "application/json;charset=utf-8";
    public static String MEDIA_TYPE_KEYVALUE = "text/plain;charset=utf-8";
    /**
     * All three timeouts are in seconds and are applied to each newly built client.
     */
    private long readTimeout = 15;      //读取超时时间（秒）
    private long connectTimeout = 15;   //连接超时时间（秒）
    private long writeTimeout = 15;     //写入超时时间（秒）
    private String mediaType = MEDIA_TYPE_JSON;
    private String url;
    /**
     * Held as a Type so that Gson can also parse generic types.
     */
    private Type resultClass;
    private Map<String, Object> params;
    private Map<String, String> headers;

    public OkHttp3Helper(Type resultClass) {
        this.resultClass = resultClass;
    }

    public OkHttp3Helper setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public OkHttp3Helper setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public OkHttp3Helper setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    public OkHttp3Helper setMediaType(String mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public OkHttp3Helper setUrl(String url) {
        this.url = url;
        return this;
    }

    public OkHttp3Helper setResultClass(Type resultClass) {
        this.resultClass = resultClass;
        return this;
    }

    /**
     * Replaces the whole map, and later putParams calls write into the map that was passed in.
     */
    public OkHttp3Helper setParams(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    /**
     * Creates the HashMap lazily. A repeated key overwrites the earlier value, and the order of
     * the encoded params follows HashMap iteration.
     */
    public OkHttp3Helper putParams(String key, Object value) {
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        this.params.put(key, value);
        return this;
    }

    public OkHttp3Helper setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public OkHttp3Helper putHeaders(String key, String value) {
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }
        this.headers.put(key, value);
        return this;
    }

    /**
     * T is inferred at the call site and not checked. A mismatch shows up as a ClassCastException
     * where the caller assigns the result.
     */
    public <T> T get() throws IOException {
        return createClient("GET");
    }

    public <T> T post() throws IOException{
        return createClient("POST");
    }

    private <T> T createClient(String httpMethod) throws IOException{

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp's own connection-failure retries come in addition to the three-attempt loop
        // below.
        builder.retryOnConnectionFailure(true);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);

        OkHttpClient okHttpClient = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        // Encoded once and reused by every attempt. When params is null this is an empty string.
        String params = getParams(this.params, mediaType);
        //头部参数
        if (this.headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Headers with null or empty values are skipped rather than sent empty.
                if (!TextUtils.isEmpty(entry.getValue())) {
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }

        if ("GET".equals(httpMethod)) {
            // The encoded string is appended after "?". For example, {appId=x} in key-value mode
            // gives url?appId=x&. With no params the URL ends in "?".
            requestBuilder.url(String.format("%s?%s", url, params)).get();
        }else {
            RequestBody requestBody = RequestBody.create(params, MediaType.parse(mediaType));
            requestBuilder.url(url).post(requestBody);
        }
        String errorMsg = "";
        //最多请求 3 次
        for (int i = 0; i <= 2; i++) {
            try {
                Response response = okHttpClient.newCall(requestBuilder.build()).execute();
                // A non-2xx status is logged and the request retried. It only becomes the error if
                // all attempts fail.
                if (!response.isSuccessful()){
                    errorMsg = String.format("请求失败Code:%s,msg:%s", response.code(), response.message());
                    ZLog.e("OkHttp3Helper", errorMsg);
                }else {
                    // Gson parse errors thrown here are caught as Z102, so a malformed body also
                    // causes the request to be re-sent.
                    return parseResult(response.body().charStream(), resultClass);
                }
            } catch (SocketTimeoutException e) {
                // Evicting pooled connections makes the next attempt open a fresh connection
                // instead of reusing the stalled one.
                okHttpClient.connectionPool().evictAll();
                errorMsg = String.format("请求失败Code:%s,msg:%s", "Z100", e.getMessage());
                ZLog.e("OkHttp3Helper", errorMsg, e);
            } catch (UnknownHostException e) {
                okHttpClient.connectionPool().evictAll();
                errorMsg = String.format("请求失败Code:%s,msg:%s", "Z101", e.getMessage());
                ZLog.e("OkHttp3Helper", errorMsg, e);
            } catch (Exception e) {
                errorMsg = String.format("请求失败Code:%s,msg:%s", "Z102", e.getMessage());
                ZLog.e("OkHttp3Helper", errorMsg, e);
            }
        }
        // Reached after the third failure. The message describes only the last attempt.
        throw new IOException(errorMsg);
    }

    public <T> T parseResult(Reader charStream, Type resultClass) {
        return new Gson().fromJson(charStream, resultClass);
    }

    /**
     * Example in key-value mode: {a=1, b=null} encodes to "a=1&". Null values are dropped and a
     * trailing & remains.
     */
    public String getParams(Map<String, Object> params, String mediaType){
        String paramsStr = "";
        if (params != null) {
            if (MEDIA_TYPE_JSON.equals(mediaType)) {
                paramsStr = new Gson().toJson(params);
            }else {
                StringBuilder stringBuffer = new StringBuilder();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        stringBuffer.append(entry.getKey());
                        stringBuffer.append("=");
                        stringBuffer.append(entry.getValue());
                        stringBuffer.append("&");
                    }
                }
                paramsStr = stringBuffer.toString();
            }
        }
        ZLog.i("OkHttp3Helper", "请求参数：" + paramsStr);
        return paramsStr;
    }
}
