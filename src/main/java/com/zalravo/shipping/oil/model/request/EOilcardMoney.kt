/*
 * Holds the available oil card amount and business number as strings, both defaulting to empty.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.ResultData

data class EOilcardMoney(
        var oilMoney: String? = "",   //可用金额
        var bookNo: String? = ""      //业务编号
) : ResultData()
