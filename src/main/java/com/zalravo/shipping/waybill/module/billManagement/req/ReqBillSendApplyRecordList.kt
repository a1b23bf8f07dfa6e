/*
 * Pages through push-email records, typed to return a PageList of RspBillSendApplyRecordList, and
 * maps each record's pushState to a display label.
 */
package com.zalravo.shipping.waybill.module.billManagement.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * 发送记录列表
 */
class ReqBillSendApplyRecordList(
    var nowPage: Int = 1,//页码
    var pageSize: Int = 10//每页显示多少条

) :
    BaseNewRequest<BaseRsp<PageList<RspBillSendApplyRecordList>>>("ams-app/shipAccount/queryPushEmailRecord")

/**
 * 处理中=0，已发送=1
 */
fun RspBillSendApplyRecordList.formatPushMsg(): String {
    /**
     * pushState is matched as a string, and any value other than "0" or "1" gives an empty label.
     */
    return when (pushState) {
        "0" -> "处理中"
        "1" -> "已发送"
        else -> ""
    }
}
