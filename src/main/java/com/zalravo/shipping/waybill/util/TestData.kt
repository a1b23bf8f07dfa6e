/*
 * Builds fixed fake paging data: three pages of ten, where page n holds values (n-1)*10 through
 * (n-1)*10+9. For example, page 2 gives 10..19.
 */
package com.zalravo.shipping.waybill.util

import com.zalravo.comm.http.entity.PageList

fun testBasePage(nowPage: Int = 1): PageList<String> {
    val baseList = PageList<String>()
    baseList.nowPage = nowPage
    baseList.pageSize = 10
    baseList.totalPage = 3
    baseList.totalSize = 30
    baseList.rootArray = ArrayList<String>()
    // nowPage is not range-checked, so page 4 still yields 30..39 even though totalPage is 3.
    for (index in 0..9) {
        baseList.rootArray.add("${(nowPage - 1) * 10 + index}")
    }
    return baseList
}

fun <T> testBasePage(nowPage: Int = 1, con: (Int) -> T): PageList<T> {
    val baseList = PageList<T>()
    baseList.nowPage = nowPage
    baseList.pageSize = 10
    baseList.totalPage = 3
    baseList.totalSize = 30
    baseList.rootArray = ArrayList<T>()
    for (index in 0..9) {
        baseList.rootArray.add(con((nowPage - 1) * 10 + index))
    }
    return baseList
}

fun testList(size: Int = 3): List<String> {
    val list = ArrayList<String>()
    // A size of 0 or less gives an empty list.
    for (index in 0 until size) {
        list.add("$index")
    }
    return list
}
