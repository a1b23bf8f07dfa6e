package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.home.main.rsp.EAllAdvert

/**
 * 首页弹窗广告
 */
class ReqQueryAllAdvert(var shipBannerType: String = "2") : BaseNewRequest<BaseRsp<EAllAdvert>>("ims-app/mms/appStart/getAllAdvert")
