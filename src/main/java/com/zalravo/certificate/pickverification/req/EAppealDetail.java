/*
 * Holds the details of one face-recognition appeal as returned by the server, where every value,
 * including the times, state and flag, stays as an unparsed String. It is filled through the
 * public setters or by same-package code, since the fields have package access. EAppealDetailV1
 * carries one instance in its result field. Any of the values may be null, because nothing here
 * sets defaults or checks them.
 */
package com.zalravo.certificate.pickverification.req;

public class EAppealDetail {

    String faceFlag;
    String recordId;
    String faceVideo;
    String submitTime;
    String submitState;
    String lastUptTime;
    String content;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getFaceVideo() {
        return faceVideo;
    }

    public void setFaceVideo(String faceVideo) {
        this.faceVideo = faceVideo;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getSubmitState() {
        return submitState;
    }

    public void setSubmitState(String submitState) {
        this.submitState = submitState;
    }

    public String getLastUptTime() {
        return lastUptTime;
    }

    public void setLastUptTime(String lastUptTime) {
        this.lastUptTime = lastUptTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFaceFlag() {
        return faceFlag;
    }

    public void setFaceFlag(String faceFlag) {
        this.faceFlag = faceFlag;
    }
}
