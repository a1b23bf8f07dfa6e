package com.zalravo.shipping.waybill.module.pick.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 查询是否可能开启委托·借款
 */
class ReqCheckBorrowLoanOpened(
    var orderId: String? = "",
    var hugeFlag: String? = "",//是否大宗货（Y是 N 否）
) :
    BaseNewRequest<BaseRsp<RspCheckBorrowLoanOpened>>("ship-app/shipOrder/clinch/checkBorrowLoanOpened") {
}
