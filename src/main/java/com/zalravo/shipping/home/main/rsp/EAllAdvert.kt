/*
 * Popup advert list; HomeModel publishes it only when this list is non-empty.
 */
package com.zalravo.shipping.home.main.rsp

import com.zalravo.comm.http.entity.ResultData
import com.zalravo.shipping.home.main.req.RspHomeBannerImageData

/**
 * 首页弹窗广告, 每条为图片 advertImg 与点击链接 bannerLink
 */
class EAllAdvert : ResultData() {
    var advertArr: MutableList<RspHomeBannerImageData>? = null
}
