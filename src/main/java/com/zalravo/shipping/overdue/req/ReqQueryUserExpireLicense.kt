package com.zalravo.shipping.overdue.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 船舶证件到期提醒：获取即将到期或已到期的证件
 */
class ReqQueryUserExpireLicense : BaseNewRequest<BaseRsp<RspQueryUserExpireLicenseA>>("mms-app/shipping/shipCertManageList")
