package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 结算单确认汇总查询
 */
class ReqConfirmQuerySum(var packingState : String = "2",var businessType : String = "2"): BaseNewRequest<BaseRsp<RspConfirmQuerySum>>("ams-app/accountCheckPackingApp/confirmQuerySum")
