package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.waybill.bean.EWaybill

/**揽货大厅运单列表
 * */
data class ReqQueryShipOrderDisplayList(
    var nowPage: Int = 1,
    val pageSize: Int = 10,
    /**查询来源*/
    val querySource: String = "2",
    /**查询类型*/
    var queryType: String = "",
    /**订单号*/
    var orderId: String? = null,
    /**始发地*/
    var startAddress: String? = null,
    /**目的地*/
    var endAddress: String? = null,
    /**货物*/
    var cargoName: String? = null,
    /**船舶*/
    var shipName: String? = null,
    /**发布方*/
    var carrierCustomerName: String? = null,
    /**发货开始*/
    var delistStartTime: String? = null,
    /**发货结束*/
    var delistEndTime: String? = null,
    /**返货状态*/
    var backState: String? = null
) : BaseNewRequest<BaseRsp<PageList<EWaybill>>>(
    "ship-app/shipOrder/orderDisplay/queryShipOrderDisplayList"
)
