/*
 * Invoked with no arguments, it stores btn in the activity's currectBtn, then asks the view model
 * for the shipping examine status of item's shipId.
 */
package com.zalravo.shipping.waybill.module.list.ui

import com.zalravo.shipping.waybill.bean.EWaybill

internal class CallbackLimitAction(
    private val activity: WaybillListSearchResultActivity,
    private val btn: String,
    private val item: EWaybill,
) : () -> Unit {
    override fun invoke() {
        activity.currectBtn = btn
        activity.viewModel?.getShippingExamineStatus(item.shipId ?: "")
    }
}
