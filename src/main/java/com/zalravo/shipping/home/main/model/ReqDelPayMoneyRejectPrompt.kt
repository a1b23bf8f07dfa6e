/*
 * Request for the delPayMoneyRejectPrompt endpoint whose response data type is left open.
 */
package com.zalravo.shipping.home.main.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqDelPayMoneyRejectPrompt : BaseNewRequest<BaseRsp<*>>("ship-app/shipOrder/payApply/delPayMoneyRejectPrompt")
