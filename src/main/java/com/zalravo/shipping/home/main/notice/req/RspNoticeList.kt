/*
 * One notice row: every field defaults to an empty string, and tipTypes holds comma-separated
 * codes.
 */
package com.zalravo.shipping.home.main.notice.req

import com.zalravo.comm.http.entity.ResultData

data class RspNoticeList(
    var id: String = "",
    var releaseTime: String = "",
    var title: String = "",
    var tipTypes: String = "",
        var digest:String = "",
    var content:String = ""
) :
    ResultData()
