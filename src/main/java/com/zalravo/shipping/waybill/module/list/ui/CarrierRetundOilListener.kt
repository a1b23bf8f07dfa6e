/*
 * Answers a FeeConfirmationDialog for a captain-application response and sends a pay-money
 * decision to whichever screen created the listener. The private constructor holds a fragment or
 * an activity, and each public constructor sets exactly one of them. Each handler checks the
 * activity first and returns after using it; otherwise it falls back to the fragment. Unlike the
 * bargain listener, the request carries only the application's payment fields, operateType and
 * refundOilFlag, with no images or feedback reasons.
 */
package com.zalravo.shipping.waybill.module.list.ui

import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspConsignorApplyToCaptain
import com.zalravo.shipping.waybill.module.unload.model.ReqDecidePayMoney
import com.zalravo.shipping.waybill.module.unload.widget.FeeConfirmationDialog

class CarrierRetundOilListener private constructor(
    private val data: RspConsignorApplyToCaptain,
    private val fragment: WaybillListCommFragment?,
    private val activity: WaybillListSearchResultActivity?
) : FeeConfirmationDialog.Listener() {

    /**
     * Used from the list fragment; activity is null, so the handlers take the fragment path.
     */
    internal constructor(data: RspConsignorApplyToCaptain, fragment: WaybillListCommFragment) : this(data, fragment, null)

    /**
     * Used from the search result activity; fragment is null, so the handlers return after the
     * activity branch.
     */
    constructor(captain: RspConsignorApplyToCaptain, activity: WaybillListSearchResultActivity) : this(captain, null, activity)

    override
    fun onClickOkListener() {
        if (activity != null) {
            val captain = data
            val reqDecidePayMoney = ReqDecidePayMoney()
            reqDecidePayMoney.payApplyId = captain.payApplyId
            reqDecidePayMoney.backReason = captain.backReason
            reqDecidePayMoney.noTaxOilMoney = captain.noTaxOilMoney
            reqDecidePayMoney.operateType = "1"
            reqDecidePayMoney.refundOilFlag = "2"
            reqDecidePayMoney.payNo = captain.payNo
            activity.viewModel?.decidePayMoney(reqDecidePayMoney)
            return
        }
        fragment?.viewModel?.decidePayMoney(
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
    /**
     * Same as the OK handler on both paths, except that refundOilFlag is "1" instead of "2".
     */
    fun onClickCashListener() {
        if (activity != null) {
            val captain = data
            val reqDecidePayMoney = ReqDecidePayMoney()
            reqDecidePayMoney.payApplyId = captain.payApplyId
            reqDecidePayMoney.backReason = captain.backReason
            reqDecidePayMoney.noTaxOilMoney = captain.noTaxOilMoney
            reqDecidePayMoney.operateType = "1"
            reqDecidePayMoney.refundOilFlag = "1"
            reqDecidePayMoney.payNo = captain.payNo
            activity.viewModel?.decidePayMoney(reqDecidePayMoney)
            return
        }
        fragment?.viewModel?.decidePayMoney(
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
