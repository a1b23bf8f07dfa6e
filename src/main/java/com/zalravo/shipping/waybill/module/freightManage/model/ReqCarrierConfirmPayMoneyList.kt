package com.zalravo.shipping.waybill.module.freightManage.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * Paging starts at page 1 with 10 rows per page, and queryType is sent as the string "1".
 */
class ReqCarrierConfirmPayMoneyList(
    var nowPage: Int = 1,
    var pageSize: Int = 10,
    var queryType: String = "1",
) : BaseNewRequest<BaseRsp<PageList<FreightManageItem>>>("ship-app/shipOrder/payApply/carrierConfirmPayMoneyList")
