package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * Every filter is optional. labelType uses the same codes as ReqPairingCargoCount and
 * ReqUpdateReadFlag.
 */
class ReqPairingCargo(
    var labelType: String? = null,//标签类型  1意向货源 3配货
    var despatchStart: String? = null,//发货港口
    var despatchEnd: String? = null,//收货港口
    var layer1Name: String? = null,//货物类型
    var weight: String? = null//载重吨
) : BaseNewRequest<BaseRsp<SourceSearchInfoList>>(
    "/ship-app/shipOrder/carrier/pairing/pairingCargo"
)
