/*
 * When invoked, opens WaybillAppleySelectListActivity from the fragment's context for the item's
 * order and detail ids, which are passed as they are.
 */
package com.zalravo.shipping.waybill.module.list.ui

import com.zalravo.shipping.waybill.bean.EWaybill
import com.zalravo.shipping.waybill.module.operate.WaybillAppleySelectListActivity

class SelectAppleyAction internal constructor(
    private val fragment: WaybillListCommFragment,
    private val item: EWaybill
) : () -> Unit {
    override
    fun invoke() {
        WaybillAppleySelectListActivity.start(
            fragment.context,
            item.orderId,
            item.detailId
        )
    }

}
