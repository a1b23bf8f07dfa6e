/*
 * Holds one ship route's detail: tonnage, despatch and delivery port lists, and result fields
 * inherited from ResultData.
 */
package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.ResultData

class RspDetailShipRunLine(
    // 编号
    val id: String? = null,
    // 船舶吨位
    val shipType: String? = null,
    // 起运地列表
    val despatchPlaceList: List<RspDetailShipRunLineV1>? = null,
    // 目的地列表
    val deliverPlaceList: List<RspDetailShipRunLineV1>? = null
) : ResultData() {}
