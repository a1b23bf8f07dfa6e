package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

/**
 * @des 是否需要提示卸货点跟接货点的距离
 */
data class RspCheckReceiveAddressScope (
    //是否签约了安位智感，false：签约，true：未签约
    val checkFlag: Boolean = true,
    //1是接货点离订单货源的直线和导航里程大于5/10公里时提醒 and 卸货点离订单货源的直线和导航里程大于5/10公里时提醒 2：接货点离订单货源的直线和导航里程大于5/10公里时提醒 3：卸货点离订单货源的直线和导航里程大于5/10公里时提醒
    val checkType: String = "",
    //订单id
    var orderId: String = "",
    //链接
    var orderAddress: String = "",
) : ResultData()
