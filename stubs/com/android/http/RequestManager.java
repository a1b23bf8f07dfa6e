// Stand-in for the plain HTTP helper com.android.http.RequestManager: GET/POST requests on OkHttp,
// answered on the main thread through a RequestListener with the body (or the error), the URL and
// the caller's action id.
package com.android.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestManager {

    public interface RequestListener {
        /** Before the request is sent. */
        default void onRequest() {
        }

        void onSuccess(String response, String url, int actionId);

        void onError(String errorMsg, String url, int actionId);
    }

    private static final RequestManager INSTANCE = new RequestManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private Context context;

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void get(String url, RequestListener listener) {
        get(url, listener, 0);
    }

    public void get(String url, RequestListener listener, int actionId) {
        send(new Request.Builder().url(url).get().build(), listener, actionId);
    }

    public void post(String url, Map<String, String> params, RequestListener listener, int actionId) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        send(new Request.Builder().url(url).post(body.build()).build(), listener, actionId);
    }

    private void send(final Request request, final RequestListener listener, final int actionId) {
        final String url = request.url().toString();
        if (listener != null) {
            listener.onRequest();
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, false, String.valueOf(e.getMessage()), url, actionId);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        deliver(listener, true, text, url, actionId);
                    } else {
                        deliver(listener, false, "HTTP " + response.code(), url, actionId);
                    }
                }
            }
        });
    }

    private void deliver(final RequestListener listener, final boolean success, final String text, final String url, final int actionId) {
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> {
            if (success) {
                listener.onSuccess(text, url, actionId);
            } else {
                listener.onError(text, url, actionId);
            }
        });
    }
}
