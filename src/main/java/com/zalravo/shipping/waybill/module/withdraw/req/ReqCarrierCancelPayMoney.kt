package com.zalravo.shipping.waybill.module.withdraw.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 撤回货款申请
 */
class ReqCarrierCancelPayMoney(
        var payApplyId: String? = null, // 打款申请id
        var cancelReason: String? = null // 取消原因
) : BaseNewRequest<BaseRsp<ResultData>>("/ship-app/shipOrder/payApply/carrierCancelPayMoney")
