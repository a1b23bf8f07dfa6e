/*
 * Same four-field request shape as the carrier-change check, but sent to the delist endpoint, with
 * an extra needCheckDelist field.
 */
package com.zalravo.shipping.waybill.module.pick.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 查询登记人到期证件信息
 */
class ReqQueryExpiredCertificateForCarrierDelist(
    var operateType: String? = "",//作业类型
    var shipId: String? = "",// 船舶ID
    var carrierUserId: String? = "",//被解绑的司机的UserId
    var orderId: String? = "",
) :
    BaseNewRequest<BaseRsp<ResultData>>("ship-app/shipOrder/clinch/queryExpiredCertificateForCarrierDelist") {

    /**
     * Not a constructor parameter, so callers must assign it after construction; it defaults to
     * empty.
     */
    var needCheckDelist: String? = ""

    companion object{
        const val OPERATE_TYPE_1 = "1"
        const val OPERATE_TYPE_2 = "2"
        const val OPERATE_TYPE_4 = "4"
        const val OPERATE_TYPE_5 = "5"
    }
}
