package com.zalravo.plugin.wisdom.rsp.home

import com.zalravo.comm.http.entity.ResultData

/**
 * 充值 answer of ReqBank.
 */
class RspBank : ResultData()
