@file:JvmName("ReqBillManagementListKt")

package com.zalravo.shipping.waybill.module.billManagement.req

import com.zalravo.shipping.waybill.R

/**
 * Returns -1, not a drawable id, when packingState is neither "2" nor "3".
 */
fun RspBillManagementList.setStatusSrc(): Int =
    if (packingState == "2") R.drawable.ic_bill_no_sure else if (packingState == "3") R.drawable.ic_bill_sure else -1
