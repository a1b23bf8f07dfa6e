/*
 * Requests one tip's detail from mms-app/tips/toTipsDetail, selected by informId (empty by
 * default), with the reply wrapped as BaseRsp of RspTipsDetail.
 */
package com.zalravo.shipping.user.message.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.user.message.model.rsp.RspTipsDetail

data class ReqToTipsDetail(var sysType: String = "1",var informId: String = "") :
    BaseNewRequest<BaseRsp<RspTipsDetail>>("mms-app/tips/toTipsDetail")
