/*
 * Parameterless request that fetches the shipping license, whose response body is typed as
 * EShippingLicense.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.home.main.rsp.EShippingLicense

class ReqGetShippingLicense : BaseNewRequest<BaseRsp<EShippingLicense>>("mms-app/shippingLicenseAdvice/getShippingLicense")
