/*
 * When invoked, sends a pay-money decision built from the negotiated-price check's item: its
 * payment ids, back reason and no-tax oil money, with operateType "1". Unlike BargainAction, it
 * sets no images, feedback reasons or demurrage time. Nothing is sent if the view model is null.
 */
package com.zalravo.shipping.waybill.module.list.ui

import com.zalravo.shipping.waybill.module.unload.model.ReqDecidePayMoney
import com.zalravo.shipping.waybill.module.unload.model.RspCheckNegotiatedPrice

class NegotiatedPriceAction internal constructor(
    private val price: RspCheckNegotiatedPrice,
    private val fragment: WaybillListCommFragment
) : () -> Unit {
    override
    fun invoke() {
        fragment.viewModel?.decidePayMoney(
            ReqDecidePayMoney().apply {
                payApplyId = price.item.payApplyId
                backReason = price.item.backReason
                operateType = "1"
                noTaxOilMoney = price.item.noTaxOilMoney
                payNo = price.item.payNo
            }
        )
    }
}
