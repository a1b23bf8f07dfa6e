/*
 * Request for an order's contract sign state, answered as RspCheckSignContractState with a state
 * and URL.
 */
package com.zalravo.shipping.waybill.module.list.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqCheckSignContractState(var orderId: String? = null) : BaseNewRequest<BaseRsp<RspCheckSignContractState>>("/ship-app/shipOrder/contract/checkSignContractState"){
}
