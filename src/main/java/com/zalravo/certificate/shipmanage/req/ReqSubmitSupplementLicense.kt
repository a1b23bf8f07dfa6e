/*
 * Request that submits a list of uploaded supplementary license URLs for one certificate and
 * license kind.
 */
package com.zalravo.certificate.shipmanage.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * All fields are immutable and default to null.
 */
class ReqSubmitSupplementLicense(
    val supplementLicenseUrlList: List<String>? = null,
    val distinguishType: String? = null,
    val shippingId: String? = null
) : BaseNewRequest<BaseRsp<ResultData>>("/mms-app/shipping/submitSupplementLicense")
