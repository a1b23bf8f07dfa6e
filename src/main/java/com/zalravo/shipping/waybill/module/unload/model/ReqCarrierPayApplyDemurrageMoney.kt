/*
 * Request body for a carrier's demurrage-fee pay application, with the endpoint path passed to
 * BaseNewRequest and the reply typed as BaseRsp<ResultData>.
 */
package com.zalravo.shipping.waybill.module.unload.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqCarrierPayApplyDemurrageMoney(
    detailId: String? = "",
    demurrageDays: String? = "",
    demurrageMoney: String? = "",
    demurrageFileList: List<String>? = null
) : BaseNewRequest<BaseRsp<ResultData>>("ship-app/shipOrder/payApply/carrierPayApplyDemurrageMoney") {

    /** 运单明细id    */
    var detailId: String? = null

    /** 滞期天数    */
    var demurrageDays: String? = null

    /** 滞期费用    */
    var demurrageMoney: String? = null

    /** 滞期费证据照片(附件链接数组)   */
    var demurrageFileList: List<String>? = null

    /**
     * The three string arguments default to empty strings while the properties start as null, so a
     * request built with defaults sends empty strings, not null.
     */
    init {
        this.detailId = detailId
        this.demurrageDays = demurrageDays
        this.demurrageMoney = demurrageMoney
        this.demurrageFileList = demurrageFileList
    }
}
