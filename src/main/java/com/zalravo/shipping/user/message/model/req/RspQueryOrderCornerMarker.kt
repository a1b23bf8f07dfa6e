/*
 * Holds order badge counts from a ResultData reply; every field is a String defaulting to empty,
 * so callers parse any numbers themselves.
 */
package com.zalravo.shipping.user.message.model.req

import com.zalravo.comm.http.entity.ResultData

data class RspQueryOrderCornerMarker(
    var shipRejectNum: String="",//承运驳回订单数量
    var showShippingApplyFlag: String="",//0 没有待承运订单，1 有待承运订单
    var shippingApplyCount: String="",//待承运订单数量
    var overdueCount: String=""// 滞留订单（逾期）数量
) :ResultData()
