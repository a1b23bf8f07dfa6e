/*
 * Wraps one event from the websocket observable: a state code, the socket it concerns and, for
 * received text, the message. WebsocketOnSubscribe emits these and WebSocketSubscriber switches on
 * the code.
 */
package com.zalravo.shipping.oil.model.websocket;

import okhttp3.WebSocket;

/**
 * RxJava 实体类
 */
public class WebSocketInfo {

    public static final int CONNECT_SUCCESS = 200;    //连接成功

    public static final int CONNECT_FAIL = 300;      //连接失败

    public static final int CONNECTING = 400;         //正在连接

    public static final int CONNE_COLSE = 500;      //关闭链接

    private WebSocket webSocket;

    private int type;

    private String message;

    /**
     * State-only events; the message stays null.
     */
    public WebSocketInfo(WebSocket webSocket, int type) {
        this.webSocket = webSocket;
        this.type = type;
    }

    /**
     * Text events are always coded CONNECT_SUCCESS, so the subscriber sends them into JSON
     * parsing.
     */
    public WebSocketInfo(WebSocket webSocket, String message) {
        this.webSocket = webSocket;
        this.message = message;
        this.type = CONNECT_SUCCESS;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public void setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
