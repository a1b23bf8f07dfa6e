package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangePendingCount

/**
 * 查询大承运商变更待办件数(含滞期数量)
 */
class ReqQueryBigCarrierChangePendingCount : BaseNewRequest<BaseRsp<RspQueryCarrierChangePendingCount>>("/ship-app/ship/change/manage/queryBigCarrierChangePendingCount")
