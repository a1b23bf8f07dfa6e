package com.zalravo.comm.socket;

import okhttp3.WebSocket;

/**
 * One event of the socket stream. type: 200 connected, 400 reconnecting, 500 closed, 600 a text
 * message in {@link #getMessage()}.
 */
public class ZczyWebSocketInfo {

    public static final int TYPE_MESSAGE = 600;

    private final WebSocket webSocket;
    private final int type;
    private String message;

    public ZczyWebSocketInfo(WebSocket webSocket, int type) {
        this.webSocket = webSocket;
        this.type = type;
    }

    public ZczyWebSocketInfo(WebSocket webSocket, String message) {
        this.webSocket = webSocket;
        this.message = message;
        this.type = TYPE_MESSAGE;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
