/*
 * Requests the start banners for shipBannerType, which defaults to "1" when not given.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqHomeBannerData(var shipBannerType : String = "1") : BaseNewRequest<BaseRsp<RspHomeBannerData>>("ims-app/mms/appStart/getStartBanner")
