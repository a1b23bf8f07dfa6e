package com.zalravo.shipping.waybill.module.billManagement.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 对账单发送
 */
class ReqBillSend(
    var email: String? = null,
    var checkIds: List<String>? = null,
    var userName: String? = null
) :
    BaseNewRequest<BaseRsp<ResultData>>("ams-app/shipAccount/accountCheckPushEmail")
