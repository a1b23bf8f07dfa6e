package com.zalravo.shipping.waybill.module.billManagement.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * Fetches the paged detail rows of one checkId from the detail endpoint.
 */
class ReqBillManagementDetail(
    var checkId: String? = null
) : BaseNewRequest<BaseRsp<PageList<RspBillManagementDetail>>>("ams-app/accountCheckPackingApp/detail") {

}
