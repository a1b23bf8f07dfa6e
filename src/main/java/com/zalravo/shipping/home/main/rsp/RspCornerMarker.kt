/*
 * Holds counters that arrive as strings in a response extending ResultData, plus a list of pending
 * tasks. Each format function parses one counter to Int and falls back to 0 on empty or
 * non-numeric text: "12" gives 12, while "" or "3a" gives 0.
 */
@file:JvmName("RspCornerMarkerKt")

package com.zalravo.shipping.home.main.rsp

import com.zalravo.comm.http.entity.ResultData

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

fun RspCornerMarker.formatMessageCount(): Int {
    return this.messageCount.toIntOrNull() ?: 0
}

fun RspCornerMarker.formatOrderCount(): Int {
    return this.orderCount.toIntOrNull() ?: 0
}

fun RspCornerMarker.formatCenterCount(): Int {
    return this.mCenterCount.toIntOrNull() ?: 0
}

fun RspCornerMarker.formatLoadingNum(): Int {
    return this.loadingNum.toIntOrNull() ?: 0
}

fun RspCornerMarker.formatUnloadingNum(): Int {
    return this.unloadingNum.toIntOrNull() ?: 0
}
