package com.zalravo.comm.socket;

/**
 * Only the kind of a socket message ("1", "corner", "handle", "refresh", "popup"), read before the
 * message is stored.
 */
public class MessageType {

    private String msgType;

    public String getMsgType() {
        return msgType;
    }
}
