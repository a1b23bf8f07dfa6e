package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.ResultData

/**
 * 已对账（已付款）订单
 */
data class RspQueryAlreadyStatementListNew(
    val statementId: String? = null,
    val packSuccessTime: String? = null,
    val startPlace: String? = null,
    val endPlace: String? = null,
    val goodsName: String? = null,
    val tonnage: String? = null,
    val plateNumber: String? = null,
    val settleTime: String? = null,
    val statementMoney: String? = null,
    val carrierCustomerName: String? = null,
    val busiSubsidiaryId: String? = null,
    val orderId: String? = null,
    val gatherInfo: String? = null,
    var showItemType: String = "",
    val busiSubsidiaryName: String? = null,
    val operateRemark: String? = null,
    val batchNumber: String? = null,
    var settleImei: String = "",
    val state: String? = null,
    val noticeMsg: String? = null
) : ResultData()
