/*
 * Parameterless request for the index corner markers, answered with an RspCornerMarker payload.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.home.main.rsp.RspCornerMarker

class ReqCornerMarker : BaseNewRequest<BaseRsp<RspCornerMarker>>("mms-app/tips/queryIndexCornerMarker")
