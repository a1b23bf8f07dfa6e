/*
 * Carrier-side waybill data for a returned-order reconsideration confirmation, parsed as a
 * ResultData subclass.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

/**
 * As a data class it gets value equality and copy; every string defaults to empty, but the two
 * lists default to null rather than empty.
 */
data class RspBackOrderReconsiderConfirmInfoByCarrier(
    var orderId: String = "", //运单id
    var detailId: String = "", //运单明细id
    var deliverWeight: String = "", //发运重量
    var receiveWeight: String = "", //收货重量
    var cargoCategory: String = "", //货物类别
    var shipId: String = "", //船舶id
    var shipName: String = "", //船舶名称
    var otherMoneyFlag: String = "", //是否含其它费用
    var otherMoney: String = "", //其它费用金额
    var taxPayMoney: String = "",
    var cargoList: List<String>? = null,
    var receiptFileList: List<String>? = null
) : ResultData()
