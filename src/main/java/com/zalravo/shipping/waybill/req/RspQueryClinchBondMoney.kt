/*
 * Extends ResultData with a bond amount and two flag strings, all defaulting empty.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

data class RspQueryClinchBondMoney(
    var bondMoney: String = "",
    var moneyEnoughFlag: String = "",
    var consignorFreeCarrierMoneyFlag: String = ""
) : ResultData()
