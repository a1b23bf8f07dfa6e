/*
 * Response wrapper holding one nullable AccountConfirmingSumDto, which is null by default.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.ResultData

data class RspConfirmQuerySum(var AccountConfirmingSumDto: AccountConfirmingSumDto? = null) : ResultData()
