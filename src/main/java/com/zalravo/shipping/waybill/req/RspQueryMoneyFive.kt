/*
 * Response carrying a money amount as nullable text, built on ResultData.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

data class RspQueryMoneyFive(var money: String? = null) : ResultData()
