/*
 * Sends HTTP(S) requests over HttpURLConnection, either blocking through sendSync or on a new
 * thread through sendAsync, which calls sendSync and hands the result to the callback. sendSync
 * opens the connection and applies the timeouts, method, optional TLS socket factory and hostname
 * verifier, headers and body. It then reads the body from the input stream for 2xx codes and from
 * the error stream otherwise, using readAll. The two TLS settings are fixed at construction and
 * shared by every request made through one instance. IO failures are logged and rethrown as
 * NetworkException, and an opened connection is disconnected in the finally block.
 */
package com.zalravo.lib_zstatistics.sdk.network;

import com.zalravo.lib_zstatistics.sdk.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * HTTP客户端实现
 */
public class HttpNetworkClient implements NetworkClient {

    /**
     * Either field may be null, and a null leaves the connection's default in place; both are
     * applied only when the opened connection is an HttpsURLConnection.
     */
    private final SSLSocketFactory sslSocketFactory;
    private final HostnameVerifier hostnameVerifier;


    /**
     * Neither TLS setting is overridden, so HTTPS connections keep their defaults.
     */
    public HttpNetworkClient() {
        this.sslSocketFactory = null;
        this.hostnameVerifier = null;
    }

    public HttpNetworkClient(SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier) {
        this.sslSocketFactory = sslSocketFactory;
        this.hostnameVerifier = hostnameVerifier;
    }

    @Override
    public void sendAsync(NetworkRequest request, NetworkCallback callback) {
        // 在新线程中执行同步请求
        new Thread(() -> {
            // Each call starts its own thread, so the callback runs on that thread and not on the
            // caller's; only NetworkException is routed to onError.
            try {
                NetworkResponse response = sendSync(request);
                 // onSuccess is reached for any status code, including 4xx and 5xx, because
                 // sendSync returns a response for them instead of throwing.
                 callback.onSuccess(response);
            } catch (NetworkException e) {
                callback.onError(e);
            }
        }).start();
    }

    @Override
    public NetworkResponse sendSync(NetworkRequest request) throws NetworkException {
        HttpURLConnection connection = null;
        try {
            // A malformed URL throws an IOException subclass that is caught below; connection is
            // still null then, so finally skips disconnect.
            URL url = new URL(request.getUrl());
            connection = (HttpURLConnection) url.openConnection();

            // 设置超时
            connection.setConnectTimeout(request.getConnectTimeout());
            connection.setReadTimeout(request.getReadTimeout());
            // setRequestMethod throws ProtocolException, an IOException, for a method name it does
            // not accept, which ends in NetworkException like any IO error.
            connection.setRequestMethod(request.getMethod());

            // 配置SSL（仅对HTTPS连接）
            if (connection instanceof HttpsURLConnection) {
                if (sslSocketFactory != null) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
                }
                if (hostnameVerifier != null) {
                    ((HttpsURLConnection) connection).setHostnameVerifier(hostnameVerifier);
                }
            }

            // 设置请求头
            if (request.getHeaders() != null) {
                for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            // 设置请求体
            if (request.getBody() != null && request.getBody().length > 0) {
                // The body is written only when it is non-empty, so a null or empty body sends no
                // payload; setDoOutput has to be set before getOutputStream is called.
                connection.setDoOutput(true);
                // try-with-resources closes the output stream before getResponseCode reads the
                // response.
                try (OutputStream os = connection.getOutputStream()) {
                    os.write(request.getBody());
                }
            }

            // 获取响应
            int responseCode = connection.getResponseCode();
            InputStream inputStream;
            // For example, 204 reads from the input stream, while 404 or 500 reads from the error
            // stream, which may be null and then yields an empty body.
            if (responseCode >= 200 && responseCode < 300) {
                inputStream = connection.getInputStream();
            } else {
                inputStream = connection.getErrorStream();
            }

            byte[] responseBody = readAll(inputStream);
            return new NetworkResponse(responseCode, responseBody);

        } catch (IOException e) {
            LogUtil.e("HttpNetworkClient Network request failed", e);
            // The original IOException is kept as the cause, and its message is appended to the
            // text.
            throw new NetworkException("Network request failed: " + e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Copies the stream in 8192-byte chunks until read returns -1; for example, a 20000-byte body
     * takes reads of 8192, 8192 and 3616. A null stream gives an empty array rather than an error.
     */
    private byte[] readAll(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return new byte[0];
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int length;
        while ((length = inputStream.read(buffer, 0, buffer.length)) != -1) {
            bos.write(buffer, 0, length);
        }
        return bos.toByteArray();
    }

    // ==================== 工厂方法 ====================

    public static HttpNetworkClient create() {
        return new HttpNetworkClient();
    }

    public static HttpNetworkClient createWithSSL(SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier) {
        return new HttpNetworkClient(sslSocketFactory, hostnameVerifier);
    }
}
