/*
 * Listens to a fee confirmation dialog's two buttons and turns each click into a ReqDecidePayMoney
 * passed to the activity's view model through decidePayMoney. Both handlers copy the same fields
 * from the bargain event and its item: pay apply id, back reason, untaxed oil money, pay number,
 * feedback reasons, demurrage time and the joined image ids. Both set operateType to "1". They
 * differ only in refundOilFlag, which is "1" for the cash button and "2" for OK. Nothing is sent
 * if the activity has no view model.
 */
package com.zalravo.shipping.waybill.module.list.ui

import com.zalravo.comm.util.toCommaString
import com.zalravo.shipping.waybill.module.unload.model.ReqDecidePayMoney
import com.zalravo.shipping.waybill.module.unload.model.RxBusWayBillBargain
import com.zalravo.shipping.waybill.module.unload.widget.FeeConfirmationDialog

class CarrierRetundOilBargainListener(
    private val event: RxBusWayBillBargain,
    private val activity: WaybillListSearchResultActivity,
) : FeeConfirmationDialog.Listener() {
    override fun onClickCashListener() {
        val imgList = event.imgList
        val reqDecidePayMoney = ReqDecidePayMoney()
        reqDecidePayMoney.payApplyId = event.item.payApplyId
        reqDecidePayMoney.backReason = event.item.backReason
        reqDecidePayMoney.noTaxOilMoney = event.item.noTaxOilMoney
        reqDecidePayMoney.operateType = "1"
        // Only each image's imageId is sent, joined into one string by toCommaString.
        reqDecidePayMoney.bargainedFileArray = imgList.toCommaString { it.imageId }
        reqDecidePayMoney.feedbackPriceReason = event.feedbackPriceReason
        reqDecidePayMoney.otherFeedbackReason = event.otherFeedbackReason
        reqDecidePayMoney.demurrageTime = event.demurrageTime
        // This is the only line that differs from onClickOkListener, so a field added to one
        // handler must be added to the other.
        reqDecidePayMoney.refundOilFlag = "1"
        reqDecidePayMoney.payNo = event.item.payNo
        activity.viewModel?.decidePayMoney(reqDecidePayMoney)
    }

    override fun onClickOkListener() {
        val imgList = event.imgList
        val reqDecidePayMoney = ReqDecidePayMoney()
        reqDecidePayMoney.payApplyId = event.item.payApplyId
        reqDecidePayMoney.backReason = event.item.backReason
        reqDecidePayMoney.noTaxOilMoney = event.item.noTaxOilMoney
        reqDecidePayMoney.operateType = "1"
        reqDecidePayMoney.bargainedFileArray = imgList.toCommaString { it.imageId }
        reqDecidePayMoney.feedbackPriceReason = event.feedbackPriceReason
        reqDecidePayMoney.otherFeedbackReason = event.otherFeedbackReason
        reqDecidePayMoney.demurrageTime = event.demurrageTime
        reqDecidePayMoney.refundOilFlag = "2"
        reqDecidePayMoney.payNo = event.item.payNo
        activity.viewModel?.decidePayMoney(reqDecidePayMoney)
    }
}
