/*
 * Response payload whose count arrives as a nullable string, not a number.
 */
package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.ResultData

data class PairingCargoCount(var count: String? = null) : ResultData()
