package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 *  意向货源和配货数量查询
 * */
class ReqPairingCargoCount(var labelType: String? = null//标签类型  1意向货源 3配货
) : BaseNewRequest<BaseRsp<PairingCargoCount>>(
    "/ship-app/shipOrder/carrier/pairing/pairingCargoCount"
)
