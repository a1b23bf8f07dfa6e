/*
 * Sends ship, carrier user and order IDs with an operation type to the expired-certificate check
 * for carrier changes, and gets back a bare ResultData.
 */
package com.zalravo.shipping.waybill.module.pick.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 查询登记人到期证件信息
 * @property operateType String 作业类型，具体如下： 7（变更实名的场景） 8（销户的场景）
 */
class ReqQueryExpiredCertificateForCarrierChange(
    var operateType: String? = "",
    var shipId: String? = "",// 船舶ID
    var carrierUserId: String? = "",//被解绑的司机的UserId
    var orderId: String? = "",
) :
    BaseNewRequest<BaseRsp<ResultData>>("ship-app/ship/change/manage/queryExpiredCertificateForCarrierChange") {

    /**
     * These constants give the operateType values documented on the class.
     */
    companion object{
        const val OPERATE_TYPE_7 = "7"
        const val OPERATE_TYPE_8 = "8"
    }
}
