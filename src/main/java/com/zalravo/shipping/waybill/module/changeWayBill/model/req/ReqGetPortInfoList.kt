/*
 * Port list request with no fields; its reply wraps a list of EPort.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqGetPortInfoList : BaseNewRequest<BaseRsp<RspGetPortInfoList>>("mms-app/shipping/getPortInfoList")
