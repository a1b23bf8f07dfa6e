/*
 * Response carrying a nullable balance-sufficiency flag, extending ResultData.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

/**
 * Null default distinguishes an absent flag from an explicit false.
 */
data class RspCheckTailOilMoneyLimitRsp(

    /**
     * 车主可用余额是否充足
     * true:充足
     * false 不充足
     */
    var moneyConfirmFlag  : Boolean? = null,
) : ResultData()
