/*
 * Holds the banner carousel items returned by the server, as a ResultData.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.ResultData

data class RspBannerData(
    //banner轮播图数据,结构体
    var bannerDataArr: List<RspBannerImageData>
) : ResultData()
