/*
 * Request for the payMoneyRejectPrompt endpoint, which parses its data as RspPayMoneyRejectPrompt.
 */
package com.zalravo.shipping.home.main.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqPayMoneyRejectPrompt : BaseNewRequest<BaseRsp<RspPayMoneyRejectPrompt>>("ship-app/shipOrder/payApply/payMoneyRejectPrompt")
