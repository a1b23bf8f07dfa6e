package com.zalravo.certificate.pickverification.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

/**
 * Request that fetches an existing appeal from "mms-app/member/faceRecognitionAppealDetail" using
 * a reason, an ID number and a relation ID. Its response type is BaseRsp of EAppealDetailV1, so a
 * reply unwraps to an EAppealDetail through the result field. Unlike the submit request, it sends
 * no video and no relation ID list.
 */
public class ReqFaceRecognitionAppealDetailV1 extends BaseNewRequest<BaseRsp<EAppealDetailV1>> {

    private String faceReason;
    private String idCardNo;
    private String relationId;

    public ReqFaceRecognitionAppealDetailV1(String faceReason, String idCardNo, String relationId) {
        super("mms-app/member/faceRecognitionAppealDetail");
        this.faceReason = faceReason;
        this.idCardNo = idCardNo;
        this.relationId = relationId;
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


    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
