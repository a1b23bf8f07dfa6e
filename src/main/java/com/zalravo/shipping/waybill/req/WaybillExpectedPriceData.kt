package com.zalravo.shipping.waybill.req

import com.zalravo.shipping.waybill.module.pick.model.RspQueryShipOrderDelistMoney

/**
 * 预计价格数据
 */
data class WaybillExpectedPriceData (
        /** 水运基础运费拆分金额 */
        var moneyFive : RspQueryMoneyFive? = null,
        /** 初始化运费金额 */
        var shipOrderDelistMoney : RspQueryShipOrderDelistMoney? = null
)
