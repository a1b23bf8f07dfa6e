package com.zalravo.shipping.user.message.model.entity;

/**
 * A pass-through push payload: the message it announces (contentId), its template, the text to
 * show, and whether it is read out ("1").
 */
public class JPsuhMessage {

    private String contentId;
    private String msgTemplateId;
    private String title;
    private String content;
    private String voiceBroadcastFlag;

    public String getContentId() {
        return contentId;
    }

    public String getMsgTemplateId() {
        return msgTemplateId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getVoiceBroadcastFlag() {
        return voiceBroadcastFlag;
    }
}
