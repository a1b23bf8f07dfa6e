/*
 * Answers the two buttons of a FeeConfirmationDialog for a bargain event by sending a pay-money
 * decision through the fragment's view model. Both handlers fill the same fields from the event
 * and its item, including images, feedback reasons and demurrage time. They differ only in
 * refundOilFlag and in which mapper turns images into ids, and every mapper returns imageId.
 */
package com.zalravo.shipping.waybill.module.list.ui

import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.util.toCommaString
import com.zalravo.shipping.waybill.module.unload.model.ReqDecidePayMoney
import com.zalravo.shipping.waybill.module.unload.model.RxBusWayBillBargain
import com.zalravo.shipping.waybill.module.unload.widget.FeeConfirmationDialog

class CarrierRetundOil2Listener internal constructor(
    private val event: RxBusWayBillBargain,
    private val fragment: WaybillListCommFragment
) : FeeConfirmationDialog.Listener() {
    override
    /**
     * Nothing is sent when the fragment's viewModel is null, and the dialog gets no sign of that.
     */
    fun onClickOkListener() {
        val imgList: List<EImage> = event.imgList
        fragment.viewModel?.decidePayMoney(
            ReqDecidePayMoney().apply {
                payApplyId = event.item.payApplyId
                backReason = event.item.backReason
                noTaxOilMoney = event.item.noTaxOilMoney
                operateType = "1"
                bargainedFileArray = imgList.toCommaString(block = OkImageIdMapper())
                feedbackPriceReason = event.feedbackPriceReason
                otherFeedbackReason = event.otherFeedbackReason
                demurrageTime = event.demurrageTime
                refundOilFlag = "2"
                payNo = event.item.payNo
            })
    }

    override
    /**
     * This builds the same request as the OK handler except that refundOilFlag is "1", so any
     * change to the shared fields must be made in both handlers.
     */
    fun onClickCashListener() {
        val imgList: List<EImage> = event.imgList
        fragment.viewModel?.decidePayMoney(
            ReqDecidePayMoney().apply {
                payApplyId = event.item.payApplyId
                backReason = event.item.backReason
                noTaxOilMoney = event.item.noTaxOilMoney
                operateType = "1"
                bargainedFileArray = imgList.toCommaString(block = CashImageIdMapper())
                feedbackPriceReason = event.feedbackPriceReason
                otherFeedbackReason = event.otherFeedbackReason
                demurrageTime = event.demurrageTime
                refundOilFlag = "1"
                payNo = event.item.payNo
            })
    }
}
