/*
 * Response holding a user verify status and record ID, both defaulting to empty strings.
 */
package com.zalravo.shipping.user.account.req

import com.zalravo.comm.http.entity.ResultData

data class RspCheckRiskFaceRecord(val userVerifyStatus: String? = "", val recordId: String? = "") : ResultData()
