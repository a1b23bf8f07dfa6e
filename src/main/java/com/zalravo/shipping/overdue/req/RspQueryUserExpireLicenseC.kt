/*
 * Groups one ship's expiring certificate items under its name and ID.
 */
package com.zalravo.shipping.overdue.req

data class RspQueryUserExpireLicenseC(
    var shippingName: String? = null,
    var shippingId: String? = null,
    var shippingLicense: MutableList<RspQueryUserExpireLicenseB>? = null,
)
