package com.zalravo.plugin.wisdom.settlement.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 结算申请预提交 of the checked batches (comma-joined) of one platform: the total and the
 * receipts the money can be split over.
 */
class ReqSettleApplyPre(var settleBatchNumberStr: String?, var busiSubsidiaryId: String?) :
    BaseNewRequest<BaseRsp<RspSettleApplyPreV1>>("ams-app/checkSettle/settleApplyPre")

/**
 * One receipt of a settlement: its company, its amount, and the amount applied for now.
 */
class RspSettleApplyPre {
    var receiptFundId: String? = null
    var busiSubsidiaryName: String? = null
    var receiptMoney: String? = null
    var applyMoney: String? = null
}
