package com.zalravo.shipping.waybill.module.billManagement.req

/**
 * 管账员列表数据
 */
data class AccountConfirmingSumDto(
    /**
     * 计量单位合计
     */
    var packCountSum: String = "",

    /**
     * 账面金额合计
     */
    var totalAmountSum: String = "",

    /**
     * 核对调整金额合计
     */
    var settledAmountSum: String = "",

    /**
     * 结算运费合计
     */
    var settleMoneySum: String = ""
)
