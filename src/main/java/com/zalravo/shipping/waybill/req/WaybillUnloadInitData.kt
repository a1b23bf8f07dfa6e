package com.zalravo.shipping.waybill.req

import com.zalravo.shipping.waybill.module.pick.model.RspQueryShipOrderDelistMoney

/**
 * 卸货初始化数据项
 */
data class WaybillUnloadInitData (
        /** 运单确认收货业务信息 */
        var confirmReceiveGoodsDetail : RspConfirmReceiveGoodsDetail? = null,
        /** 中储六期配置信息查询 */
        var centrProcureSixConfig : RspQueryCentrProcureSixConfig? = null,
        /** 水运基础运费拆分金额 */
        var moneyFive : RspQueryMoneyFive? = null,
        // 初始化运费金额
        var shipOrderDelistMoney : RspQueryShipOrderDelistMoney? = null
)
