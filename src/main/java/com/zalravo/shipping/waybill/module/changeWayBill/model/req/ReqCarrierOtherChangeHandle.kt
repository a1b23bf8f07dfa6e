package com.zalravo.shipping.waybill.module.changeWayBill.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

// ship-app/ship/change/manage/carrierOtherChangeHandle
class ReqCarrierOtherChangeHandle(
    var recordId: String? = "",
    var handleType: Int = 0,
    var reason: String? = "",
    var payType: Int = 0,
    var cardId: String? = ""
) : BaseNewRequest<BaseRsp<ResultData>>("ship-app/ship/change/manage/carrierOtherChangeHandle")
