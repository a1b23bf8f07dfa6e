/*
 * One row of the ship balance list, with remaining balance and ship name as nullable strings.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.ResultData

data class EOilShipBalanceItem(
        var leftMoney:String? = null,       //余额
        var shipName:String?=null           //船舶名称
) : ResultData()
