/*
 * On invoke, sends a ReqDecidePayMoney built from a bargain event to the view model's
 * decidePayMoney, with operateType "1". It fills the same fields as the carrier oil-refund
 * listener's handlers, including the joined image ids, feedback reasons and demurrage time, but it
 * leaves refundOilFlag unset.
 */
package com.zalravo.shipping.waybill.module.list.ui

import com.zalravo.comm.util.toCommaString
import com.zalravo.shipping.waybill.module.unload.model.ReqDecidePayMoney
import com.zalravo.shipping.waybill.module.unload.model.RxBusWayBillBargain

internal class WaybillBargainSuccessAction(
    private val event: RxBusWayBillBargain,
    private val activity: WaybillListSearchResultActivity,
) : () -> Unit {
    override fun invoke() {
        val imgList = event.imgList
        val reqDecidePayMoney = ReqDecidePayMoney()
        reqDecidePayMoney.payApplyId = event.item.payApplyId
        reqDecidePayMoney.backReason = event.item.backReason
        reqDecidePayMoney.operateType = "1"
        reqDecidePayMoney.noTaxOilMoney = event.item.noTaxOilMoney
        // Only each image's imageId is sent, joined into one string.
        reqDecidePayMoney.bargainedFileArray = imgList.toCommaString { it.imageId }
        reqDecidePayMoney.feedbackPriceReason = event.feedbackPriceReason
        reqDecidePayMoney.otherFeedbackReason = event.otherFeedbackReason
        reqDecidePayMoney.demurrageTime = event.demurrageTime
        reqDecidePayMoney.payNo = event.item.payNo
        activity.viewModel?.decidePayMoney(reqDecidePayMoney)
    }
}
