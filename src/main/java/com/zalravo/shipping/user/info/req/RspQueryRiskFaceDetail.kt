/*
 * Result payload with a user verification status and a record id, both nullable and empty by
 * default.
 */
package com.zalravo.shipping.user.info.req

import com.zalravo.comm.http.entity.ResultData

data class RspQueryRiskFaceDetail(
    //状态
    val userVerifyStatus: String? = "",

    val recordId: String? = "",

    ) : ResultData()
