package com.zalravo.plugin.wisdom.req.cash

import com.zalravo.comm.http.entity.ResultData

/**
 * 确认转出 answer, shown on the success screen.
 */
class RspCashConfirmDeposit : ResultData() {
    var createTime: String? = null// 转出时间
    var expectFinishTime: String? = null// 预计到账时间
    var money: String? = null// 转出金额
    var bankName: String? = null// 转入银行
    var bankNo: String? = null
}
