/*
 * Asks the confirmQuerySum endpoint for summary totals. Packing state and business type both
 * default to "2", and the generation time range is optional.
 */
package com.zalravo.shipping.waybill.module.billManagement.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqBillManagementInfo(
    var packingState: String = "2",
    var businessType: String = "2",
    var generationTimeS: String? = null,
    var generationTimeE: String? = null
) : BaseNewRequest<BaseRsp<RspBillManagementInfo>>("ams-app/accountCheckPackingApp/confirmQuerySum") {

}
