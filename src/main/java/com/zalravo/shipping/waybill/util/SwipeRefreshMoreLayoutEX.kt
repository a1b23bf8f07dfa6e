/*
 * Adapts a plain list to the paged refresh API by wrapping it as one complete page; null is passed
 * to onRefreshCompale unwrapped.
 */
package com.zalravo.shipping.waybill.util

import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout

fun <T> SwipeRefreshMoreLayout.onRefreshCompaleList(data: List<T>?) {
    if (data == null) {
        onRefreshCompale(null)
        return
    }
    val base = PageList<T>()
    base.nowPage = 1
    base.rootArray = data
    base.totalPage = 1
    base.totalSize = data.size
    base.pageSize = 1
    onRefreshCompale(base)
}
