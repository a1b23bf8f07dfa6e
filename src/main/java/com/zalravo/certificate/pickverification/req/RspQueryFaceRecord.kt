/*
 * Face-record query result that adds a verify status and a record ID to ResultData.
 */
package com.zalravo.certificate.pickverification.req

import com.zalravo.comm.http.entity.ResultData

data class RspQueryFaceRecord(val userVerifyStatus: String? = "", // 验证状态
val recordId: String? = "" // 记录ID
):ResultData()
