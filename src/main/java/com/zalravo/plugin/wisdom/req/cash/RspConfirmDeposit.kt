/*
 * Holds the result fields of a confirmed deposit, all strings defaulting to empty.
 */
package com.zalravo.plugin.wisdom.req.cash

import com.zalravo.comm.http.entity.ResultData

class RspConfirmDeposit : ResultData() {
    //提现时间
    var createTime = ""
    //预计到账时间
    var expectFinishTime = ""
    //提现金额
    var money = ""
    //提现银行
    var bankName = ""
    var bankNo = ""
    //状态
    var state = ""
    //消息
    var msg = ""

}
