/*
 * One entry of the paged list answering ReqCarrierPayMoneyList, adding four nullable text fields
 * to ResultData.
 */
package com.zalravo.shipping.waybill.module.list.req

import com.zalravo.comm.http.entity.ResultData

data class RespCarrierPayMoneyList(
    var extraFlag: String? = null,
    //支付节点文字描述
    var payNodeName: String? = null,
    var payNo: String? = null,
    //ID
    var payApplyId: String? = null) : ResultData()
