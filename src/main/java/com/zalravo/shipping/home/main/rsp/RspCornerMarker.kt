package com.zalravo.shipping.home.main.rsp

import com.zalravo.comm.http.entity.ResultData

/**
 * Counts are stored as strings. Read them as Int through the format* extensions.
 */
data class RspCornerMarker(
    var messageCount: String = "",

    var orderCount: String = "",

    var mCenterCount: String = "",
    /**
     * 装货任务待办数量
     */
    var loadingNum: String = "",
    /**
     * 卸货任务待办数量
     */
    var unloadingNum: String = "",
    var rootArray: MutableList<RspPendingTask> = mutableListOf()
) : ResultData()
