/*
 * Requests start-banner data, posting bannerPosition, which defaults to "7" unless set.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqOilBannerData(
    var bannerPosition: String = "7"
) : BaseNewRequest<BaseRsp<RspBannerData?>>("mms-app/mms/appStart/getStartBanner")
