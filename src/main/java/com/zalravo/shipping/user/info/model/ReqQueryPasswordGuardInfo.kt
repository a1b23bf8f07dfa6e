/*
 * Parameterless request for password guard info, whose response is parsed as RspPasswordGuardInfo.
 */
package com.zalravo.shipping.user.info.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqQueryPasswordGuardInfo: BaseNewRequest<BaseRsp<RspPasswordGuardInfo>>("/mms-app/member/queryPasswordGuardInfo")
