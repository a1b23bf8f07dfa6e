package com.zalravo.shipping.waybill.module.list.ui

import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspConsignorApplyToCaptain
import com.zalravo.shipping.waybill.module.unload.model.ReqDecidePayMoney
import com.zalravo.shipping.waybill.module.unload.widget.FeeConfirmationDialog

/**
 * Both buttons send the same decidePayMoney request copied from data. Only refundOilFlag differs:
 * "2" for OK, "1" for cash.
 */
class CarrierRetundOilListener internal constructor(
    private val data: RspConsignorApplyToCaptain,
    private val fragment: WaybillListCommFragment
) : FeeConfirmationDialog.Listener() {
    override
    fun onClickOkListener() {
        // Nothing is sent if viewModel is null.
        fragment.viewModel?.decidePayMoney(
            ReqDecidePayMoney().apply {
                payApplyId = data.payApplyId
                backReason = data.backReason
                noTaxOilMoney = data.noTaxOilMoney
                operateType = "1"
                refundOilFlag = "2"
                payNo = data.payNo
            })
    }

    override
    fun onClickCashListener() {
        fragment.viewModel?.decidePayMoney(
            ReqDecidePayMoney().apply {
                payApplyId = data.payApplyId
                backReason = data.backReason
                noTaxOilMoney = data.noTaxOilMoney
                operateType = "1"
                refundOilFlag = "1"
                payNo = data.payNo
            })
    }

}
