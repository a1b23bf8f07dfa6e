package com.zalravo.shipping.waybill.req

import com.zalravo.shipping.waybill.module.pick.model.RspQueryShipOrderDelistMoney

/**
 * 尾款初始化数据
 */
data class WaybillPayMoneyTailInitData (
        /** 尾款详情 */
        var tailDetail : RspPayApplyMoneyTailGoodsDetail? = null,
        /** 水运基础运费拆分金额 */
        var moneyFive : RspQueryMoneyFive? = null,
        /** 初始化运费金额 */
        var shipOrderDelistMoney : RspQueryShipOrderDelistMoney? = null
)
