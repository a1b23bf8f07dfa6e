/*
 * Banner entry pairing image and link strings, both nullable but defaulting to empty.
 */
package com.zalravo.shipping.home.main.req

data class RspHomeBannerImageData(
    var advertImg:String?="",
    var bannerLink:String?=""
)
