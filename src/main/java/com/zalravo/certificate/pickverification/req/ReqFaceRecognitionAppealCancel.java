/*
 * Request without body fields: only the endpoint path goes to BaseNewRequest, and the reply is
 * typed as BaseRsp of plain ResultData.
 */
package com.zalravo.certificate.pickverification.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * 人脸识别申诉撤销
 */
public class ReqFaceRecognitionAppealCancel extends BaseNewRequest<BaseRsp<ResultData>> {

    public ReqFaceRecognitionAppealCancel() {
        super("mms-app/member/faceRecognitionAppealCancel");
    }
}
