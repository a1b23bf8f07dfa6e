package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

/**
 * 船长解绑时，订单的时间在今日之前，校验目前是否有首分中的订单
 */
data class RspCaptainDelistHaveFirst(
    //是否包含首分中的订单，true：存在，false：不存在
    val haveFirstOrder : Boolean = false,
): ResultData()
