/*
 * Fetches the credit-limit reasons for an order and operate code; WisdomQueryLimitReasonDialog
 * turns them into lines.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 授信限制原因 of an order's statement.
 */
class ReqQueryLimitReason(var orderId: String?, var operateCode: String?) :
    BaseNewRequest<BaseRsp<RspQQueryLimitReason>>("ams-app/statement/queryLimitReason")

class RspQQueryLimitReason : ResultData() {
    /**
     * When this is null, the dialog's message is empty.
     */
    var limitReasonList: MutableList<RspQueryLimitReasonV1>? = null
}
