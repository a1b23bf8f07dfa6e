/*
 * One banner entry; both fields default to empty strings but accept null.
 */
package com.zalravo.shipping.oil.model.request

data class RspBannerImageData(
    //banner轮播图链接
    var bannerImgNm: String? = "",
    //保留字段
    var bannerLink: String? = "",
)
