/*
 * Asks the server how many frozen records are still waiting to be handled.
 */
package com.zalravo.plugin.wisdom.bond.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 是否有冻结金额待处理
 */
class ReqQueryFreezeTodoCount : BaseWisdomRequest<BaseRsp<RspQueryFreezeTodoCount>>("pps-app/account/freeze/queryFreezeTodoCount")

class RspQueryFreezeTodoCount : ResultData() {
    /**
     * Sent as a string and null when the answer leaves it out.
     */
    var freezeTodoCount: String? = null// 待处理的冻结记录数
}
