/*
 * Response that adds one optional check-type code on top of ResultData.
 */
package com.zalravo.shipping.waybill.module.pick.model

import com.zalravo.comm.http.entity.ResultData

data class RspCheckBorrowLoanOpened(
        val checkType: String? = null,//抽取到期核验（1或2：是0：否）
) : ResultData()
