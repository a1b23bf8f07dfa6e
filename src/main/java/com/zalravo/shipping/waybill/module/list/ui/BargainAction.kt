/*
 * Sends a pay-money decision for a bargain event when invoked as a no-argument function. It copies
 * the waybill item's payment fields and the event's feedback reasons, demurrage time and images
 * into one ReqDecidePayMoney, then passes it to the fragment's view model.
 */
package com.zalravo.shipping.waybill.module.list.ui

import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.util.toCommaString
import com.zalravo.shipping.waybill.module.unload.model.ReqDecidePayMoney
import com.zalravo.shipping.waybill.module.unload.model.RxBusWayBillBargain

class BargainAction internal constructor(
    private val event: RxBusWayBillBargain,
    private val fragment: WaybillListCommFragment
) : () -> Unit {
    override
    fun invoke() {
        val imgList: List<EImage> = event.imgList
        // If the fragment has no view model yet, the safe call drops the request and nothing is
        // sent.
        fragment.viewModel?.decidePayMoney(
            ReqDecidePayMoney().apply {
                payApplyId = event.item.payApplyId
                backReason = event.item.backReason
                operateType = "1"
                noTaxOilMoney = event.item.noTaxOilMoney
                bargainedFileArray = imgList.toCommaString(block = BargainImageIdMapper())
                feedbackPriceReason = event.feedbackPriceReason
                otherFeedbackReason = event.otherFeedbackReason
                demurrageTime = event.demurrageTime
                payNo = event.item.payNo
            }
        )
    }

}
