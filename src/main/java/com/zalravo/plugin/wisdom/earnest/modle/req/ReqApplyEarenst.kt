package com.zalravo.plugin.wisdom.earnest.modle.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspApplyEarenst

/**
 * 购买诚意金 for an order (or none) and a plate/ship.
 */
class ReqApplyEarenst(var orderId: String?, var plateNumber: String?, var earnestMoney: String?) : BaseNewRequest<BaseRsp<RspApplyEarenst>>("pps-app/earnestManage/applyEarnest")
