/*
 * A request with no parameters that fetches the port info list from its endpoint.
 */
package com.zalravo.shipping.source.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqGetPortInfoList :
    BaseNewRequest<BaseRsp<RspGetPortInfoList>>("mms-app/shipping/getPortInfoList")
