package com.zalravo.shipping.waybill.module.changeWayBill.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * One row per change content (the value before or after a change), shown as plain text.
 */
class ChangeWaybillContentAdapter : BaseQuickAdapter<String?, BaseViewHolder>(android.R.layout.simple_list_item_1) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(android.R.id.text1, item ?: "")
    }
}
