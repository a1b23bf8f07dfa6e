/*
 * A paged request for one batch's payment records, sent by WisdomPaymentRecordModel.queryList.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * 付款申请记录 of a batch; state "1" 结算中, "2" 结算成功, "3" 结算失败, "" all.
 */
class ReqQueryPayRecordList(var batchNumber: String?, var state: String?) :
    BaseNewRequest<BaseRsp<PageList<RspQueryPayRecordList>>>("ams-app/statement/queryPayRecordList") {
    /**
     * Starts at page 1, and the caller advances it for each next page of 10 rows.
     */
    var nowPage: Int = 1
    var pageSize: Int = 10
}
