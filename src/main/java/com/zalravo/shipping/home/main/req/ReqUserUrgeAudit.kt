/*
 * Request urging an audit of the shipping member; its response reuses the RspCornerMarker type.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.home.main.rsp.RspCornerMarker

class ReqUserUrgeAudit : BaseNewRequest<BaseRsp<RspCornerMarker>>("mms-app/shippingAudit/urgeAuditShippingMember")
