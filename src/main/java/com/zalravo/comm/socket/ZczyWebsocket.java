/*
 * Adapts an OkHttp WebSocket to an RxJava Observable: each subscribe opens a new connection with
 * login and device headers, and the listener callbacks push ZczyWebSocketInfo events into the
 * current emitter. Opening sends an identification frame, with coordinates when a one-shot
 * location fix succeeds, then emits type 200; text frames are forwarded, a finished close emits
 * 500, and a failure ends the stream with an error. Resubscribing the same instance, as retry
 * does, finds mWebSocket still set and so waits out a growing delay and emits 400 before
 * reconnecting. The fields are shared across subscriptions, so mSubscriber points to the newest
 * emitter.
 */
package com.zalravo.comm.socket;

import android.os.SystemClock;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.utils.UtilLog;
import com.calvidor.lib.utils.UtilTool;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.utils.LocationUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class ZczyWebsocket extends WebSocketListener implements ObservableOnSubscribe<ZczyWebSocketInfo> {

    public static final int NORMAL_CLOSURE_STATUS = 1000;

    /**
     * Compared with String.length, so the limit counts UTF-16 characters rather than bytes.
     */
    private static final long MAX_MESSAGE_SIZE = 1024 * 1024;

    private WebSocket mWebSocket;

    /**
     * Serialized in subscribe so calls from OkHttp's callback thread and from the location
     * callback reach the emitter one at a time.
     */
    private ObservableEmitter<ZczyWebSocketInfo> mSubscriber;

    private String url;
    private Gson gson;

    //当前重连次数
    private int reconnectCount = 0;
    //最小重连间隔
    private long minInterval = 3000;
    //最大重连间隔
    private long maxInterval = 60000;
    private ELogin login;


    public static final String TIN_TAG = "TinWebsocket";

    public ZczyWebsocket(String url, ELogin data) {
        this.url = url;
        gson = new Gson();
        login = data;
    }

    @Override
    public void subscribe(ObservableEmitter<ZczyWebSocketInfo> emitter) throws Exception {
        mSubscriber = emitter.serialize();
        // A non-null socket means this is a resubscription; the delay is skipped on the thread
        // named "main" because SystemClock.sleep would block it.
        if (mWebSocket != null && !TextUtils.equals("main", Thread.currentThread().getName())) {
            reconnectCount++;
            // Worked delay: counts 1 to 3 wait 3000 ms, count 4 waits 3000 × 2 = 6000 ms, count 5
            // waits 9000 ms, and from count 22 on the product reaches 60000 ms and is held there.
            long sleep = minInterval;//重连间隔
            if (reconnectCount > 3) {
                sleep *= (reconnectCount - 2);
                if (sleep > maxInterval) {
                    sleep = maxInterval;
                }
            }
            SystemClock.sleep(sleep);
            // Emitted after the wait, so the listener's onReconnect fires just before the new
            // connection is attempted.
            mSubscriber.onNext(new ZczyWebSocketInfo(null, 400));
        }
        String macDeviceId = UtilTool.getMacDeviceId(AppCacheManager.getApplication());
        String version = UtilTool.getVersion(AppCacheManager.getApplication());
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .pingInterval(10 * 1000, TimeUnit.MILLISECONDS)
                .build();
        Request.Builder builder = new Request.Builder();
        builder.addHeader("deviceId", macDeviceId);
        builder.addHeader("ssoTokenId", login.getSsoTokenId());
        builder.addHeader("userId", login.getUserId());
        builder.addHeader("mac", macDeviceId);
        builder.addHeader("currentVersion", version);
        builder.addHeader("channelFlag", "2");
        builder.addHeader("appTypeName", "7");
        builder.addHeader("loginChannel", "3");
        Request request = builder.url(url).build();
        // newWebSocket connects asynchronously; onOpen or onFailure reports the outcome later.
        mWebSocket = client.newWebSocket(request, this);
        // A retry subscribes again before this emitter is disposed, so the cancel closes this
        // subscription's own socket, not the field, which by then holds the new one.
        final WebSocket webSocket = mWebSocket;

        mSubscriber.setCancellable(new Cancellable() {
            @Override
            public void cancel() throws Exception {
                webSocket.close(NORMAL_CLOSURE_STATUS, "手动关闭");
            }
        });
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (login == null) return;
        final ZczyWebSocketMessage messageBean = new ZczyWebSocketMessage();
        messageBean.setUserId(login.getUserId());
        messageBean.setSsoTokenId(login.getSsoTokenId());
        messageBean.setFrameLocation("1");
        // A one-element array lets the lambda reach the client assigned after it, so it can stop
        // and destroy the client once the fix arrives.
        final AMapLocationClient[] locationClient = new AMapLocationClient[1];
        locationClient[0] = LocationUtil.getSingleLocationClient(AppCacheManager.getApplication(), location -> {
            // Error code 0 marks a usable fix; otherwise the frame goes out without coordinates.
            if (location != null && location.getErrorCode() == 0) {
                messageBean.setLongitude(String.valueOf(location.getLongitude()));
                messageBean.setLatitude(String.valueOf(location.getLatitude()));
            }
            emitOpenSuccessAfterSend(webSocket, gson.toJson(messageBean));
            //关闭定位
            if (locationClient[0] != null) {
                locationClient[0].stopLocation();
                locationClient[0].onDestroy();
                locationClient[0] = null;
            }
        });
        // 没有定位客户端时直接发送消息
        if (locationClient[0] == null) {
            emitOpenSuccessAfterSend(webSocket, gson.toJson(messageBean));
        }
    }

    /**
     * The frame is queued first and 200 emitted afterwards, so listeners see the open only once
     * identification has been sent.
     */
    private void emitOpenSuccessAfterSend(WebSocket webSocket, String messageBeanJson) {
        log("ZczyWebSocketMessage send");
        if (webSocket != null && !TextUtils.isEmpty(messageBeanJson)) {
            webSocket.send(messageBeanJson);
        }
        if (mSubscriber != null && !mSubscriber.isDisposed()) {
            mSubscriber.onNext(new ZczyWebSocketInfo(webSocket, 200));
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // 一次性接收消息大小限制
        if (text != null && text.length() > MAX_MESSAGE_SIZE) {
            log("收到超大消息，长度=" + text.length() + "，超过限制" + MAX_MESSAGE_SIZE + "，已丢弃");
            return;
        }
        // 判断接收消息是否为空
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Skipped once the emitter is disposed, for example after the view model is cleared.
        if (mSubscriber != null && !mSubscriber.isDisposed()) {
            mSubscriber.onNext(new ZczyWebSocketInfo(webSocket, text));
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        try {
            // Only a socket with no login answers the server's close here; exceptions from close
            // are ignored.
            if (login == null) {
                webSocket.close(NORMAL_CLOSURE_STATUS, "");
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // Clearing the field makes the next subscribe skip the backoff branch.
        if (mWebSocket != null) {
            mWebSocket = null;
        }
        if (mSubscriber != null && !mSubscriber.isDisposed()) {
            // Type 500 reaches the listener's onClose and makes the view model drop its socket.
            mSubscriber.onNext(new ZczyWebSocketInfo(null, 500));
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        boolean isTimeout = t instanceof SocketTimeoutException;
        if (mSubscriber != null && !mSubscriber.isDisposed()) {
            // onError ends this subscription; the retry operator upstream decides whether
            // subscribe runs again.
            mSubscriber.onError(t);
        }
    }


    public static void log(String msg) {
        UtilLog.d(TIN_TAG, msg);
    }
}
