package com.zalravo.comm.data.entity

import java.io.Serializable

/**
 * A picked place as province, city and district; a two-level place has no [area]. The helpers
 * live in ECityAddress.kt.
 */
class ECityAddress(
    var pro: ECity? = null,
    var city: ECity? = null,
    var area: ECity? = null
) : Serializable
