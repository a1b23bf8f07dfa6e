package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.ui.widget.bean.EPort

/**
 * 查询船运可用的起始省和可用的船舶类型
 */
class RouteZipData(
        var shipTypeList: MutableList<String>? = null,
        var data: List<EPort>? = null,
        var mRspDetailShipRunLine: RspDetailShipRunLine? = null
)
