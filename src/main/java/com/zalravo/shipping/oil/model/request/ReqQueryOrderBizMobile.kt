package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**获取充值记录详情*/
class ReqQueryOrderBizMobile(
    var tradeId: String? = null,
) : BaseNewRequest<BaseRsp<RspQueryOrderBizMobile>>("oilcard-app/oilcard/queryOrderBizMobile")
