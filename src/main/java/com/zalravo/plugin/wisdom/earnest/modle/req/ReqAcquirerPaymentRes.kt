/*
 * Request that sends tradeImei to the earnestManage acquirerPaymentRes path and parses the reply
 * as BaseRsp of RspAcquirerPaymentRes.
 */
package com.zalravo.plugin.wisdom.earnest.modle.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest

class ReqAcquirerPaymentRes(var tradeImei: String? = null) : BaseWisdomRequest<BaseRsp<RspAcquirerPaymentRes>>("pps-app/earnestManage/acquirerPaymentRes")
