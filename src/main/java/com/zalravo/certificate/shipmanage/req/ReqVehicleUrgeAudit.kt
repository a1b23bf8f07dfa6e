/*
 * Request that urges an audit of one transport certificate and returns an UrgeAudit result.
 */
package com.zalravo.certificate.shipmanage.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqVehicleUrgeAudit(
    var shippingId: String = "", //运输证ID
) : BaseNewRequest<BaseRsp<UrgeAudit>>("mms-app/shippingAudit/urgeAuditShipping")
