/*
 * On invoke, builds a ReqDecidePayMoney from the negotiated-price item with operateType "1" and
 * submits it through the view model's decidePayMoney. Unlike the bargain paths, it sets no image,
 * feedback, demurrage or refund-oil fields.
 */
package com.zalravo.shipping.waybill.module.list.ui

import com.zalravo.shipping.waybill.module.unload.model.ReqDecidePayMoney
import com.zalravo.shipping.waybill.module.unload.model.RspCheckNegotiatedPrice

internal class CheckNegotiatedPriceAction(
    private val price: RspCheckNegotiatedPrice,
    private val activity: WaybillListSearchResultActivity,
) : () -> Unit {
    override fun invoke() {
        val reqDecidePayMoney = ReqDecidePayMoney()

        reqDecidePayMoney.payApplyId = price.item.payApplyId
        reqDecidePayMoney.backReason = price.item.backReason
        reqDecidePayMoney.operateType = "1"
        reqDecidePayMoney.noTaxOilMoney = price.item.noTaxOilMoney
        reqDecidePayMoney.payNo = price.item.payNo

        activity.viewModel?.decidePayMoney(reqDecidePayMoney)
    }
}
