/*
 * A generic JSON envelope for websocket traffic, in which the string constants are the values
 * compared against messageType and businessCode to route a message. The fields carry sender,
 * receiver, payload and a mac value. WebsocketOnSubscribe builds START and CLOSE envelopes, and
 * WebSocketSubscriber decodes incoming text into this type with Gson.
 */
package com.zalravo.shipping.oil.model.websocket;

/**
 * websocket 消息发送实体类
 */
public class WSMessage<T> {
    /**
     * 消息类型 开始
     */
    public final static String MSGTYPE_START = "START";
    /**
     * 消息类型 PING
     */
    public final static String MSGTYPE_PING = "PING";
    /**
     * 消息类型 PONG
     */
    public final static String MSGTYPE_PONG = "PONG";
    /**
     * 消息类型 请求
     */
    public final static String MSGTYPE_REQUEST = "REQUEST";
    /**
     * 消息类型 回应
     */
    public final static String MSGTYPE_RESPONSE = "RESPONSE";

    /**
     * 消息类型 断开链接
     */
    public final static String MSGTYPE_CLOSE = "CLOSE";

    /**
     * 账号冲突
     */
    public final static String MSGTYPE_USER_CONFLICT = "USER_CONFLICT";

    /**
     * 页面异常
     */
    public final static String MSGTYPE_EXCEPTION = "EXCEPTION";

    /**
     * 会话过期
     */
    public final static String MSGTYPE_SESSION_EXCEPTION = "SESSION_EXCEPTION";

    /**
     * 业务类型 申请二维码
     */
    public final static String BUSINESS_CODE_APPLY = "applyQrCode";

    /**
     * 业务类型 扫码
     */
    public final static String BUSINESS_CODE_SCAN = "scanQrcode";

    /**
     * 业务类型 支付
     */
    public final static String BUSINESS_CODE_PAY = "payResult";


    /**
     * 发送方ID
     */
    private String from;

    /**
     * 接收方ID
     */
    private String to;


    /**
     * 消息类型
     */
    private String messageType;


    /**
     * 业务类型
     */
    private String businessCode;


    /**
     * 数据
     */
    private T messageBody;

    /**
     * Set from the login's mac on the START and CLOSE envelopes built in WebsocketOnSubscribe.
     */
    private String mac;

    /**
     * Gson can create instances through this no-argument constructor when decoding.
     */
    public WSMessage() {

    }

    /**
     * Sets only the type and sender, so to, businessCode, messageBody and mac stay null until
     * their setters are called.
     */
    public WSMessage(String messageType, String from) {
        this.messageType = messageType;
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    /**
     * When decoded through the raw WSMessage.class, T is unbound, so Gson fills this with its
     * default mapping; for example, a JSON object becomes a map and a number becomes a double.
     */
    public T getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(T messageBody) {
        this.messageBody = messageBody;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
