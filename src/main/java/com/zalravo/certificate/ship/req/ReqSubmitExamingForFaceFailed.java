/*
 * Submits the owner's record for review after face recognition has failed; it carries no fields,
 * and the reply is typed as BaseRsp of ResultData.
 */
package com.zalravo.certificate.ship.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * 人脸识别失败后提交审核
 */
public class ReqSubmitExamingForFaceFailed  extends BaseNewRequest<BaseRsp<ResultData>> {
    public ReqSubmitExamingForFaceFailed() {
        super("mms-app/mms/upgrade/carrierBossSubmit2ExamingForFaceFailed");
    }


}
