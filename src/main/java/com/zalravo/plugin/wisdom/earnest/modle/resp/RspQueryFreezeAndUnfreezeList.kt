package com.zalravo.plugin.wisdom.earnest.modle.resp

import com.zalravo.comm.http.entity.ResultData

/**
 * 诚意金冻结/释放 row; operateType 冻结 or 释放, orderType 汽运 or 水运.
 */
class RspQueryFreezeAndUnfreezeList : ResultData() {
    var earnestNo: String? = null
    var earnestMoney: String? = null
    var operateType: String? = null
    var orderType: String? = null
    var tradeSerialNumber: String? = null
    var createTime: String? = null
    var orderId: String? = null
    var plateNumber: String? = null
    var customerName: String? = null
}
