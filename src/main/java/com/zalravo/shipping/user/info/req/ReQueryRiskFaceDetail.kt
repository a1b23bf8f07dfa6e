/*
 * Request object for the mms-app/member/queryRiskFaceDetail path, sending a user id and face
 * reason and expecting an RspQueryRiskFaceDetail result.
 */
package com.zalravo.shipping.user.info.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReQueryRiskFaceDetail(userId: String, faceReason: String): BaseNewRequest<BaseRsp<RspQueryRiskFaceDetail>>("mms-app/member/queryRiskFaceDetail") {

    var userId: String  = userId

    var faceReason: String  = faceReason

}
