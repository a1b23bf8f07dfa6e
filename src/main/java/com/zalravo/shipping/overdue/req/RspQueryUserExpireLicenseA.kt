/*
 * Holds the expiring-certificate result: user-level items in userData, per-ship groups in
 * shippingData.
 */
package com.zalravo.shipping.overdue.req

import com.zalravo.comm.http.entity.ResultData

data class RspQueryUserExpireLicenseA(
    var userData: MutableList<RspQueryUserExpireLicenseB>? = null,
    var shippingData: MutableList<RspQueryUserExpireLicenseC>? = null,
) : ResultData()
