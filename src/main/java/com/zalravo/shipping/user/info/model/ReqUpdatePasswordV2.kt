/*
 * Sends a new password and its confirmation, both defaulting to empty strings, to
 * updatePasswordV2, expecting a plain ResultData response.
 */
package com.zalravo.shipping.user.info.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqUpdatePasswordV2(var newPwd: String? = "", var affirmPwd: String? = "") : BaseNewRequest<BaseRsp<ResultData>>("/mms-app/member/updatePasswordV2")
