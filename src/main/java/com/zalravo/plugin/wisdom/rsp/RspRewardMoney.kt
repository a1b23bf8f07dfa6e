/*
 * The answer to ReqRewardMoney: the summed reward money as text.
 */
package com.zalravo.plugin.wisdom.rsp

import com.zalravo.comm.http.entity.ResultData

class RspRewardMoney : ResultData() {
    var money: String? = null// 奖励金额
}
