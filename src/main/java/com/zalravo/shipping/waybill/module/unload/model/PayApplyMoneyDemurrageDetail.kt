/*
 * Response payload for one demurrage detail, with every field a nullable string or file list.
 */
package com.zalravo.shipping.waybill.module.unload.model

import com.zalravo.comm.http.entity.ResultData

/**
 * Extends ResultData, so it can be the body of the BaseRsp returned by
 * ReqCarrierPayApplyMoneyDemurrageDetail.
 */
data class PayApplyMoneyDemurrageDetail(
    var detailId: String? = "",
    var demurrageTag: String? = "",
    var demurrageDays: String? = "",
    var demurrageMoney: String? = "",
    var payNo: String? = "",
    var extraFlag: String? = "",
    var demurrageFileList: MutableList<String>? = null
):ResultData(){

}
