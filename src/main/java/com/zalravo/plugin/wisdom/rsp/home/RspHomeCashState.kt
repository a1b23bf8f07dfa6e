package com.zalravo.plugin.wisdom.rsp.home

import com.zalravo.comm.http.entity.ResultData

/**
 * checkState: 0 可转出, 1 未设置资金密码, 2 未实名, others blocked with resultMsg.
 */
class RspHomeCashState : ResultData() {
    var checkState: String? = null
}
