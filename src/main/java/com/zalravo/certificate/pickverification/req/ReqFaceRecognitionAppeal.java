/*
 * Request that submits a face-recognition appeal to the fixed path
 * "mms-app/member/faceRecognitionAppeal" and expects a BaseRsp wrapping a plain ResultData, with
 * no appeal-specific payload. The reason, video reference, ID number and relation identifiers are
 * all given at construction. The setters can change them afterwards, as long as that happens
 * before the request is sent.
 */
package com.zalravo.certificate.pickverification.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

import java.util.List;

public class ReqFaceRecognitionAppeal extends BaseNewRequest<BaseRsp<ResultData>> {

    private String faceReason ;
    private String faceVideo;
    private String idCardNo;
    private String relationId;
    private List<Long> relationIdList;

    /**
     * The endpoint path goes to BaseNewRequest before any field is set. relationId and
     * relationIdList are stored side by side with no check that they agree, and either may be
     * null.
     */
    public ReqFaceRecognitionAppeal(String faceReason, String faceVideo, String idCardNo,String relationId,List<Long> relationIdList) {
        super("mms-app/member/faceRecognitionAppeal");
        this.faceReason = faceReason;
        this.faceVideo = faceVideo;
        this.idCardNo = idCardNo;
        this.relationId=relationId;
        this.relationIdList=relationIdList;
    }
    public List<Long> getRelationIdList() {
        return relationIdList;
    }

    public void setRelationIdList(List<Long> relationIdList) {
        this.relationIdList = relationIdList;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getFaceReason() {
        return faceReason;
    }

    public void setFaceReason(String faceReason) {
        this.faceReason = faceReason;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }


    public String getFaceVideo() {
        return faceVideo;
    }

    public void setFaceVideo(String faceVideo) {
        this.faceVideo = faceVideo;
    }
}
