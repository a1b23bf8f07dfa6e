/*
 * Declares the request asking whether HUE is enabled, answered as RspCheckEnableHUE.
 */
package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest

class ReqCheckEnableHUE : BaseWisdomRequest<BaseRsp<RspCheckEnableHUE>>("pps-app/account/deposit/checkEnableHUE")
