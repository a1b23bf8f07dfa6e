/*
 * Reply data class carrying userVerifyStatus, which is an empty string by default.
 */
package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.ResultData

data class RspQueryMemberVerifyStatus(var userVerifyStatus: String = "") : ResultData()
