/*
 * Opens an OkHttp websocket on each subscription and turns its listener callbacks into
 * WebSocketInfo events on the emitter. A later subscription while a socket is still recorded
 * counts as a reconnect and sleeps with growing backoff first. The login read in subscribe is
 * reused by onOpen and onClosing. Opening sends a START envelope, disposal sends a CLOSE envelope
 * as the close reason, failures end the stream with onError, and a completed close emits a close
 * event.
 */
package com.zalravo.shipping.oil.model.websocket;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.utils.UtilLog;
import com.calvidor.lib.utils.UtilTool;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;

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

/**
 * ws 请求和发生生命周期类
 */
public class WebsocketOnSubscribe extends WebSocketListener implements ObservableOnSubscribe<WebSocketInfo> {
    /**
     * Still set after a failure but cleared by onClosed, so only a resubscription after a failure
     * takes the reconnect path with its sleep.
     */
    private WebSocket mWebSocket;
    private String url;
    private Gson gson;
    private ObservableEmitter<WebSocketInfo> mSubscriber;
    /**
     * Only incremented in subscribe, so the backoff keeps growing across reconnects for the life
     * of this object.
     */
    private int reconnectCount = 0;   //重连次数
    private long minInterval = 3000;  //重连间隔时间
    private long maxInterval = 60000;    //最大重连间隔时间
    public static final int NORMAL_CLOSURE_STATUS = 1000;
    private ELogin login;

    public WebsocketOnSubscribe(String url) {
        this.url = url;
        gson = new Gson();
    }

    /**
     * 链接ws
     *
     * @param emitter
     */
    @Override
    public void subscribe(ObservableEmitter<WebSocketInfo> emitter) throws Exception {
        mSubscriber = emitter;
        // The reconnect path also requires the call not to run on a thread named main.
        if (mWebSocket != null && !TextUtils.equals("main", Thread.currentThread().getName())) { //重连
            reconnectCount++;
            long reconnectTime = minInterval;
            // Trace of the backoff: counts 1 to 3 wait 3000 ms, count 4 waits 3000×2 = 6000, count
            // 5 waits 9000, count 22 waits 60000, and count 23 computes 63000, which is capped to
            // 60000.
            if (reconnectCount > 3) {  // 尝试次数大于3，修改重连间隔
                reconnectTime *= reconnectCount - 2;
                if (reconnectTime > maxInterval) { // 不能大于最大间隔时间
                    reconnectTime = maxInterval;
                }
            }
            // SystemClock.sleep blocks the subscribing thread for the whole interval.
            SystemClock.sleep(reconnectTime); // 重连间隔
            // The subscriber maps this CONNECTING event to onReconnect.
            emitter.onNext(new WebSocketInfo(null, WebSocketInfo.CONNECTING));
        }
        login = CommServer.getUserServer().getLogin();
        String deviceId = UtilTool.getMacDeviceId(AppCacheManager.getApplication());
        String currentVersion = UtilTool.getVersion(AppCacheManager.getApplication());
        // A new client is built per subscription. OkHttp sends pings every 10 s and fails the
        // socket if a pong does not arrive.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .pingInterval(10000, TimeUnit.MILLISECONDS)
                .build();
        // The same device id is sent both as the deviceId header and the mac header.
        Request request = new Request.Builder()
                .addHeader("deviceId", deviceId)
                .addHeader("ssoTokenId", login.getSsoTokenId())
                .addHeader("userId", login.getUserId())
                .addHeader("mac", deviceId)
                .addHeader("appTypeName", "2")
                .addHeader("currentVersion", currentVersion)
                .addHeader("loginChannel", "3")
                .url(url).build();

        // newWebSocket returns at once; onOpen, onMessage and the other callbacks arrive later on
        // OkHttp's threads.
        mWebSocket = okHttpClient.newWebSocket(request, this);
        // On dispose, onClosing is called directly so that the CLOSE envelope is sent as the close
        // reason.
        mSubscriber.setCancellable(new Cancellable() {
            @Override
            public void cancel() throws Exception {
                if (mWebSocket != null) {
                    onClosing(mWebSocket, 0, "手动关闭");
                }
            }
        });
    }


    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        UtilLog.d(WebsocketOnSubscribe.class, "WebsocketClient----onOpen--- 链接成功");
        // Without a login, neither the START envelope nor the success event is sent.
        if (login == null) return;
        // START uses the user id as sender and puts the login's mac in both mac and the body.
        WSMessage wsMessage = new WSMessage(WSMessage.MSGTYPE_START, login.getUserId());
        wsMessage.setMac(login.getMac());
        wsMessage.setMessageBody(login.getMac());
        String text = gson.toJson(wsMessage);
        UtilLog.d(WebsocketOnSubscribe.class, "WebsocketClient----onOpen--- 链接成功 发送数据:" + text);
        webSocket.send(text);
        if (mSubscriber != null && !mSubscriber.isDisposed()) {
            // This event carries the socket but no text, so the subscriber's dispatch stops at its
            // empty check.
            mSubscriber.onNext(new WebSocketInfo(webSocket, WebSocketInfo.CONNECT_SUCCESS));
        }
    }


    @Override
    public void onMessage(WebSocket webSocket, String text) {
        UtilLog.d(WebsocketOnSubscribe.class, "WebsocketClient----onMessage---收到数据:" + text);
        // Empty frames are dropped before they reach the subscriber.
        if (TextUtils.isEmpty(text)) return;
        if (mSubscriber != null && !mSubscriber.isDisposed()) {
            mSubscriber.onNext(new WebSocketInfo(webSocket, text));
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        try {
            UtilLog.d(WebsocketOnSubscribe.class, "WebsocketClient----onClosing---code:" + code + " reason:" + reason);
            // OkHttp's close starts a graceful close handshake with the normal status 1000.
            if (login == null) {
                webSocket.close(NORMAL_CLOSURE_STATUS, "");
                return;
            }
            // The CLOSE envelope's sender is the login's signId, whereas START uses userId.
            WSMessage wsMessage = new WSMessage(WSMessage.MSGTYPE_CLOSE, login.getSignId());
            wsMessage.setMac(login.getMac());
            // OkHttp rejects a close reason longer than 123 bytes with an exception, which the
            // catch below only logs.
            webSocket.close(NORMAL_CLOSURE_STATUS, gson.toJson(wsMessage));
        } catch (Exception e) {
            String message = String.valueOf(e);
            UtilLog.d(WebsocketOnSubscribe.class, "WebsocketClient----onClosing---:" + message);
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        UtilLog.d(WebsocketOnSubscribe.class, "WebsocketClient----onClosed---code:" + code + " reason:" + reason);
        // Clearing the socket makes the next subscribe skip the reconnect sleep.
        if (mWebSocket != null) {
            mWebSocket = null;
        }
        if (mSubscriber != null && !mSubscriber.isDisposed()) {
            mSubscriber.onNext(new WebSocketInfo(null, WebSocketInfo.CONNE_COLSE));
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        String message = String.valueOf(response);
        String throwable = String.valueOf(t);
        UtilLog.d(WebsocketOnSubscribe.class, "WebsocketClient----onFailure---response:" + message + " Throwable:" + throwable);
        boolean isTimeout = t instanceof SocketTimeoutException;
        if (mSubscriber != null && !mSubscriber.isDisposed()) {
            // onError ends this stream; a resubscription calls subscribe again with mWebSocket
            // still set, which triggers the backoff.
            mSubscriber.onError(t);
        }
    }

}
