package com.zalravo.shipping.changemanager.model

import com.zalravo.comm.http.entity.ResultData

/**
 * 风控弹窗
 */
data class RspCheckAmountControl(
        var notice: String? = ""
) : ResultData()
