/*
 * Request carrying an ID card number to the checkRiskFaceRecord endpoint, answered with
 * RspCheckRiskFaceRecord.
 */
package com.zalravo.shipping.user.account.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReCheckRiskFaceRecord(var idCardNo: String?) :
    BaseNewRequest<BaseRsp<RspCheckRiskFaceRecord>>("mms-app/getBackAccount/checkRiskFaceRecord")
