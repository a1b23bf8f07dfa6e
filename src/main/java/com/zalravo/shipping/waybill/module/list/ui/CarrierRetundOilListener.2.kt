package com.zalravo.shipping.waybill.module.list.ui

import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspConsignorApplyToCaptain
import com.zalravo.shipping.waybill.module.unload.model.ReqDecidePayMoney
import com.zalravo.shipping.waybill.module.unload.widget.FeeConfirmationDialog

/**
 * Both dialog buttons build the same pay decision from the captain response. The two requests
 * differ only in refundOilFlag.
 */
class CarrierRetundOilListener(
    private val captain: RspConsignorApplyToCaptain,
    private val activity: WaybillListSearchResultActivity,
) : FeeConfirmationDialog.Listener() {
    override fun onClickCashListener() {
        val reqDecidePayMoney = ReqDecidePayMoney()
        reqDecidePayMoney.payApplyId = captain.payApplyId
        reqDecidePayMoney.backReason = captain.backReason
        reqDecidePayMoney.noTaxOilMoney = captain.noTaxOilMoney
        reqDecidePayMoney.operateType = "1"
        // The cash button sends refundOilFlag "1", while onClickOkListener sends "2".
        reqDecidePayMoney.refundOilFlag = "1"
        reqDecidePayMoney.payNo = captain.payNo
        // If the activity has no view model, nothing is sent.
        activity.viewModel?.decidePayMoney(reqDecidePayMoney)
    }

    override fun onClickOkListener() {
        val reqDecidePayMoney = ReqDecidePayMoney()
        reqDecidePayMoney.payApplyId = captain.payApplyId
        reqDecidePayMoney.backReason = captain.backReason
        reqDecidePayMoney.noTaxOilMoney = captain.noTaxOilMoney
        reqDecidePayMoney.operateType = "1"
        reqDecidePayMoney.refundOilFlag = "2"
        reqDecidePayMoney.payNo = captain.payNo
        activity.viewModel?.decidePayMoney(reqDecidePayMoney)
    }
}
