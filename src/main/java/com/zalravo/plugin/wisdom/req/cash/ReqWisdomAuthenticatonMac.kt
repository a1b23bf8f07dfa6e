/*
 * Calls the checkSameDevice endpoint with no fields of its own and expects a plain ResultData
 * reply.
 */
package com.zalravo.plugin.wisdom.req.cash

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqWisdomAuthenticatonMac : BaseNewRequest<BaseRsp<ResultData>>("pps-app/account/deposit/checkSameDevice")
