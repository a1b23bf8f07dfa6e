package com.zalravo.shipping.overdue.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * targetId 到期证件的ID
 * licenseType 证件类型
 */
class ReqQueryUserExpireLicenseDetail constructor(
    var targetId : String? = null,
    var licenseType : String? = null
) : BaseNewRequest<BaseRsp<RspQueryUserExpireLicenseDetail>>("mms-app/member/queryUserExpireLicenseDetail")
