package com.zalravo.plugin.wisdom.earnest.modle.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 关闭未支付的诚意金订单
 */
class ReqRechargeShut(var earnestNo: String?) : BaseNewRequest<BaseRsp<ResultData>>("pps-app/earnestManage/rechargeShut")
