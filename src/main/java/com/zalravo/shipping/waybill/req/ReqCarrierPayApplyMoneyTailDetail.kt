package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * desc: 支付尾款--运费尾款
 */
class ReqCarrierPayApplyMoneyTailDetail(
    var detailId: String = "",
    var payNo:String?=null,//支付单号
    var extraFlag: String? = null //是否查询油卡额外费用（0:不查询，1查询）
): BaseNewRequest<BaseRsp<RspPayApplyMoneyTailGoodsDetail>>("ship-app/shipOrder/payApply/carrierPayApplyMoneyTailDetail")
