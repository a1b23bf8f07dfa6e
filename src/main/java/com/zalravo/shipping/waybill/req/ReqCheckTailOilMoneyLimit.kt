/*
 * Posts the tail payment amounts for one order detail (oil card, tax-paid and other fees) to the
 * oil money limit check.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * Every field defaults to null, so callers set only the fields that apply, and amounts travel as
 * strings.
 */
class ReqCheckTailOilMoneyLimit(
        val orderId: String? = null,
        val detailId: String? = null,
        // false应付合计下使用 的查询额外费用  true  需要查询额外费用
        val checkBoxValue: Boolean? = null,
        // 油卡支付金额
        val oilMoney: String? = null,
        // 完税到账付款
        val taxPayMoney: String? = null,
        // 核对其他费用提交标签（0：未修改，1：暂不提交其他费用，2：核对其他费用合理性并提交）
        val otherMoneyFlag: String? = null,
        // 其他费用
        val otherMoney: String? = null
) : BaseNewRequest<BaseRsp<RspCheckTailOilMoneyLimitRsp>>("/ship-app/shipOrder/transportReceive/checkTailOilMoneyLimit") {
}
