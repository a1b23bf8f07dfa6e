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
