package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

/**
 * Every field defaults to an empty string, not null, when unset.
 */
data class RspBondMoney(
    var earnestMoney: String = "",
    var moneyEnoughFlag: String = "",
    var consignorFreeCarrierMoneyFlag : String = "",//是否超过可用承运金 限制 现根据三个地方 1- 冻结 提现 承运金
) : ResultData()
