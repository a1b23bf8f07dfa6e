/*
 * Request that fetches supplementary license details for one certificate, parsed as
 * RspQuerySupplementLicenseDetail.
 */
package com.zalravo.certificate.shipmanage.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * Both fields default to null. distinguishType selects the license kind.
 */
class ReqQuerySupplementLicenseDetail(
    var shippingId: String? = null,  //证件ID
    var distinguishType: String? = null //1 行驶证 2道路运输证
) :
    BaseNewRequest<BaseRsp<RspQuerySupplementLicenseDetail>>("/mms-app/shipping/querySupplementLicenseDetail")
