/*
 * Holds an optional demurrage period as a start and an end string.
 */
package com.zalravo.shipping.waybill.module.unload.model

data class DemurrageTime(
    var demurrageTimeStart: String? = null,
    var demurrageTimeEnd: String? = null,
) {
}
