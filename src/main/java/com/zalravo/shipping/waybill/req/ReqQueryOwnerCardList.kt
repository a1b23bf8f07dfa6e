package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * This request sends no parameters, and the response is a PageList of RspBank.
 */
class ReqQueryOwnerCardList :
    BaseNewRequest<BaseRsp<PageList<RspBank>>>("pps-app/account/bankCard/queryCardListOutRelative") {

}
