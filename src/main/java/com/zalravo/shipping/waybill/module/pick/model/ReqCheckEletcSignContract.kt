package com.zalravo.shipping.waybill.module.pick.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 查询签约用户信息
 */
class ReqCheckEletcSignContract :
    BaseNewRequest<BaseRsp<RspDataCheckEletcSignContract>>("ship-app/shipOrder/contract/checkEletcSignContract") {
}
