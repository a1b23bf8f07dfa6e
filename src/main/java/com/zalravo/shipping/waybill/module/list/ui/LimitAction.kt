/*
 * When invoked, stores btn as the fragment's currectBtn and then requests the shipping examine
 * status for the item's ship, sending an empty id when shipId is null.
 */
package com.zalravo.shipping.waybill.module.list.ui

import com.zalravo.shipping.waybill.bean.EWaybill

class LimitAction internal constructor(
    private val fragment: WaybillListCommFragment,
    private val btn: String,
    private val item: EWaybill
) : () -> Unit {
    override
    fun invoke() {
        fragment.currectBtn = btn
        fragment.viewModel?.getShippingExamineStatus(item.shipId ?: "")
    }
}
