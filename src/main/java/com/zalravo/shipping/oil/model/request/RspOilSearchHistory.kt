/*
 * Response carrying search history strings, starting as an empty list.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.ResultData

class RspOilSearchHistory : ResultData() {

    var historyRecordList : List<String> = emptyList()
}
