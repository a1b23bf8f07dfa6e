package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 费用申请详情
 * */
class ReqCarrierPayApplyMoneyDetail(
        var detailId: String = "",
        var payNodeType: String = "",
        var payNo: String? = null,
        var extraFlag: String? = null
) : BaseNewRequest<BaseRsp<RspCarrierPayApplyMoneyDetail>>("ship-app/shipOrder/payApply/carrierPayApplyMoneyDetail")
