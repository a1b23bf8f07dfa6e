/*
 * Consumes WebSocketInfo events, turning close and connecting codes into onClose and onReconnect.
 * It decodes success events carrying text into WSMessage and dispatches them to abstract
 * callbacks, first by messageType and then, for REQUEST and RESPONSE, by businessCode. Subclasses
 * implement the callbacks. Parse failures and stream errors both end in buildQRException, so that
 * callback must accept null arguments.
 */
package com.zalravo.shipping.oil.model.websocket;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.utils.UtilLog;

import okhttp3.WebSocket;

/**
 * ws 接收类
 */
public abstract class WebSocketSubscriber implements IResult<WebSocketInfo> {
    @Override
    public void onSuccess(WebSocketInfo webSocketInfo) {
        // Null events are dropped before any logging or dispatch.
        if (webSocketInfo == null) return;
        String message = webSocketInfo.getMessage();
        UtilLog.d(WebSocketSubscriber.class, "WebsocketClient---:" + message);
        // Codes other than the three listed, such as CONNECT_FAIL, reach the default branch and
        // are ignored.
        switch (webSocketInfo.getType()) {
            case WebSocketInfo.CONNE_COLSE:
                onClose();
                break;
            case WebSocketInfo.CONNECTING:
                onReconnect();
                break;
            case WebSocketInfo.CONNECT_SUCCESS:
                handleMessageResult(webSocketInfo.getWebSocket(), webSocketInfo.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * 处理消息结果
     *
     * @param webSocket
     * @param message
     */
    private void handleMessageResult(WebSocket webSocket, String message) {
        // The CONNECT_SUCCESS event emitted from onOpen carries no text, so it stops here without
        // any callback.
        if (TextUtils.isEmpty(message)) return;
        try {
            Gson gson = new Gson();
            // Malformed JSON throws, and text that decodes to null makes the next line throw; both
            // cases are caught below.
            WSMessage wsMessage = gson.fromJson(message, WSMessage.class);
            // START returns early, so no other branch sees it.
            if (TextUtils.equals(WSMessage.MSGTYPE_START, wsMessage.getMessageType())) { //开始推送二维码
                sendQRCodeRequest(webSocket, wsMessage, message);
                return;
            }
            // REQUEST and RESPONSE share one business-code dispatch; an unknown business code, or
            // a message type not matched below, produces no callback.
            if (TextUtils.equals(WSMessage.MSGTYPE_RESPONSE, wsMessage.getMessageType()) || TextUtils.equals(WSMessage.MSGTYPE_REQUEST, wsMessage.getMessageType())) {
                if (TextUtils.equals(WSMessage.BUSINESS_CODE_APPLY, wsMessage.getBusinessCode())) { //申请二维码
                    buildQRCodeMessage(webSocket, wsMessage, message);
                } else if (TextUtils.equals(WSMessage.BUSINESS_CODE_SCAN, wsMessage.getBusinessCode())) {//收到扫码
                    buildQRScaningMessage(webSocket, wsMessage, message);
                } else if (TextUtils.equals(WSMessage.BUSINESS_CODE_PAY, wsMessage.getBusinessCode())) {//支付结果
                    buildQRPayMessage(webSocket, wsMessage, message);
                }
            } else if (TextUtils.equals(WSMessage.MSGTYPE_EXCEPTION, wsMessage.getMessageType())) {
                buildQRException(webSocket, wsMessage, message);
            } else if (TextUtils.equals(WSMessage.MSGTYPE_USER_CONFLICT, wsMessage.getMessageType()) || TextUtils.equals(WSMessage.MSGTYPE_SESSION_EXCEPTION, wsMessage.getMessageType())) {
                onExitLogin(webSocket, wsMessage, message);
            }
        } catch (Exception e) {
            // The envelope is null here, and the text is the exception message, which itself may
            // be null.
            buildQRException(webSocket, null, e.getMessage());
        }
    }

    /**
     * 开始推送二维码  注册ws 发送申请二维码的消息
     *
     * @param webSocket
     * @param wsMessage
     * @param message
     */
    public abstract void sendQRCodeRequest(WebSocket webSocket, WSMessage wsMessage, String message);

    /**
     * 申请二维码的消息
     *
     * @param webSocket
     * @param wsMessage
     * @param message
     */
    public abstract void buildQRCodeMessage(WebSocket webSocket, WSMessage wsMessage, String message);

    /**
     * 收到线下扫码
     *
     * @param webSocket
     * @param wsMessage
     * @param message
     */
    public abstract void buildQRScaningMessage(WebSocket webSocket, WSMessage wsMessage, String message);

    /**
     * 收到支付结果
     *
     * @param webSocket
     * @param wsMessage
     * @param message
     */
    public abstract void buildQRPayMessage(WebSocket webSocket, WSMessage wsMessage, String message);

    /**
     * 收到QR异常
     *
     * @param webSocket
     * @param wsMessage
     * @param e
     */
    public abstract void buildQRException(WebSocket webSocket, WSMessage wsMessage, String e);

    /**
     * 退出登录
     *
     * @param webSocket
     * @param wsMessage
     * @param e
     */
    public abstract void onExitLogin(WebSocket webSocket, WSMessage wsMessage, String e);

    /**
     * 正在重连ws
     */
    public abstract void onReconnect();

    /**
     * 关闭ws
     */
    public abstract void onClose();

    @Override
    public void onFail(HandleException e) {
        // The callback runs before the log line, with both socket and envelope null.
        buildQRException(null, null, e.getMessage());
        String message = e.getMessage();
        UtilLog.d(WebSocketSubscriber.class, "WebsocketClient HandleException 异常---:" + message);

    }
}
