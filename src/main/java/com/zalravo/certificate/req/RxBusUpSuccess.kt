/*
 * Simple holder of a success flag that starts as false.
 */
package com.zalravo.certificate.req

class RxBusUpSuccess(
    var success: Boolean = false
)
