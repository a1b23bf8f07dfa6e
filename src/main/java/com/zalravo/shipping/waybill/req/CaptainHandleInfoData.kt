/*
 * Holds a pay application, freight delisting money and a moneyFive result together; each starts
 * null until filled.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.shipping.waybill.module.pick.model.RspQueryShipOrderDelistMoney

data class CaptainHandleInfoData(
        var payApply: EPayApply? = null,
        //运费
        var shipOrderDelistMoney: RspQueryShipOrderDelistMoney? = null,
        var moneyFive: RspQueryMoneyFive? = null,
)
