/*
 * Holds three optional query results in one object: the captain apply record, the delist money and
 * the money five reply, each null until assigned.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.req

import com.zalravo.shipping.waybill.module.pick.model.RspQueryShipOrderDelistMoney
import com.zalravo.shipping.waybill.req.RspQueryMoneyFive

data class ConsignorApplyCaptainHandleData(
    var captain: RspConsignorApplyToCaptain? = null,
    var shipOrderDelistMoney: RspQueryShipOrderDelistMoney? = null,
    var moneyFive: RspQueryMoneyFive? = null,
)
