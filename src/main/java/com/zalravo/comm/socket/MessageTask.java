package com.zalravo.comm.socket;

import java.util.List;

/**
 * A socket message as stored by ZczyWebSocketContentProvider: its kind and its task entries.
 */
public class MessageTask {

    private String msgType;
    private List<TaskItem> msgData;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public List<TaskItem> getMsgData() {
        return msgData;
    }

    public void setMsgData(List<TaskItem> msgData) {
        this.msgData = msgData;
    }
}
