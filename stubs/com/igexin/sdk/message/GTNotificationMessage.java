// Stand-in for the Getui push SDK (com.igexin): a notification push message.
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
