package com.zalravo.plugin.wisdom.earnest.modle.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspDrawbackEarnest

/**
 * 诚意金退款
 */
class ReqDrawbackEarnest(var orderId: String?, var orderType: String?, var drawbackMoney: String?) : BaseNewRequest<BaseRsp<RspDrawbackEarnest>>("pps-app/earnestManage/drawbackEarnest")
