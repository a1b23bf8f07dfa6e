/*
 * Signals whether a picture update succeeded; success defaults to false.
 */
package com.zalravo.shipping.overdue.req

data class RxBusUpdatePicSuccess(
        var success: Boolean = false
)
