/*
 * Request that fetches the audit count, countdown and status for one transport certificate.
 */
package com.zalravo.certificate.shipmanage.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqUrgeAuditCount(
    var shippingId: String = "", //运输证ID
) : BaseNewRequest<BaseRsp<AuditCount>>("mms-app/shippingAudit/getShippingUrgeAuditCount")
