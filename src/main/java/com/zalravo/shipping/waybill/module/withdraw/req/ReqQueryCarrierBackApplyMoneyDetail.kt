package com.zalravo.shipping.waybill.module.withdraw.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * 查询打款申请节点
 */
class ReqQueryCarrierBackApplyMoneyDetail(var orderId: String? = null) : BaseNewRequest<BaseRsp<PageList<RspBackApplyDetail>>>("/ship-app/shipOrder/payApply/queryCarrierBackApplyMoneyDetail")
