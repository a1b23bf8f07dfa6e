package com.zalravo.shipping.user.message.model.rsp

import com.zalravo.comm.http.entity.ResultData

/**
 * deist "0": the order is still open for picking.
 */
class RspMessageOrderInfoDetail(var deist: String = "") : ResultData()
