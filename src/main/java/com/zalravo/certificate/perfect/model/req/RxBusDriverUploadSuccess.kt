/*
 * Event payload with only a success flag, false by default.
 */
package com.zalravo.certificate.perfect.model.req

data class RxBusDriverUploadSuccess(
    var success: Boolean = false
)
