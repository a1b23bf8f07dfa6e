/*
 * Holds waybill counts per stage as strings, each defaulting to empty, and extends ResultData.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

data class RspWaybillListCount(
    var loadingNum: String = "",
    var unloadingNum: String = "",
    var delistingNum: String = "",
    var settlementNum: String = "",
    var processing: String = "",
    var allNum: String = ""
) : ResultData()
