/*
 * Requests one page of bills, by default page 1 with ten rows, filtered by carrier, packing state
 * and generation time range, and picks a status icon for a bill.
 */
@file:JvmName("ReqBillManagementListKt")

package com.zalravo.shipping.waybill.module.billManagement.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.waybill.R

class ReqBillManagementList(
    var pageNum: Int = 1,
    var pageSize: Int = 10,
    var carrierUserId: String? = null,
    var businessType: Int = 2,
    var packingState: String? = null,
    var generationTimeS: String? = null,
    var generationTimeE: String? = null
) : BaseNewRequest<BaseRsp<PageList<RspBillManagementList>>>("ams-app/accountCheckPackingApp/confirmQuery") {

}

/**
 * Packing state "2" gives ic_bill_no_sure and "3" gives ic_bill_sure. Any other state, null
 * included, returns -1 rather than a drawable.
 */
fun RspBillManagementList.setStatusSrc(): Int =
    if (packingState == "2") R.drawable.ic_bill_no_sure else if (packingState == "3") R.drawable.ic_bill_sure else -1
