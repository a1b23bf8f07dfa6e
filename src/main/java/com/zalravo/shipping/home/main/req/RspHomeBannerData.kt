/*
 * Response holding a nullable, mutable list of banner image entries.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.ResultData

data class RspHomeBannerData(
    var bannerDataArr: MutableList<RspHomeBannerImageData>? = null
) : ResultData()
