/*
 * Asks for the waybills of the batch named by settleBatchNumber. Each row,
 * RspQuerySettleRecordDetailList, carries the order, plate, goods and settled money as text, and
 * these are the fields WisdomSettlementApplyDetailAdapter shows.
 */
package com.zalravo.plugin.wisdom.settlement.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * 结算批次明细: the orders in one settlement batch.
 */
class ReqQuerySettleRecordDetailList(var settleBatchNumber: String?) :
    BaseNewRequest<BaseRsp<PageList<RspQuerySettleRecordDetailList>>>("ams-app/checkSettle/querySettleRecordDetailList")

class RspQuerySettleRecordDetailList {
    var orderId: String? = null
    var plateNumber: String? = null
    var goodsName: String? = null
    var settleMoney: String? = null
}
