/*
 * Reply to ReqCheckSignContractState holding an immutable, nullable sign state and sign URL.
 */
package com.zalravo.shipping.waybill.module.list.req

import com.zalravo.comm.http.entity.ResultData

data class RspCheckSignContractState(val signState:String? = null,val signUrl:String? = null):ResultData()
