package com.zalravo.shipping.waybill.module.pick.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 电子合同签约
 */
class ReqEletcSignContract(var carrierMobile: String? = null) :
        BaseNewRequest<BaseRsp<RspEletcSignContract>>("ship-app/shipOrder/contract/eletcSignContract") {
}
