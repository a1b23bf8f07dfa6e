package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

import java.math.BigDecimal

/**查询尾款油费金额
 * */
class ReqQueryTailOilMoney(
    val orderId: Long? = null,
    val payNodeMoneyAll: BigDecimal? = null
) :
    BaseNewRequest<BaseRsp<RspQueryTailOilMoney>>(
        "ship-app/carrier/oil/queryTailOilMoney"
    )
