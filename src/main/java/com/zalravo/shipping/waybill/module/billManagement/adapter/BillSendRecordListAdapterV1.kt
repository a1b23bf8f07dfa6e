/*
 * Inner adapter that puts each bill-number string into the single text view of
 * bill_send_record_list_item_v1, using safe calls on the nullable holder.
 */
package com.zalravo.shipping.waybill.module.billManagement.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.waybill.R

class BillSendRecordListAdapterV1 : BaseQuickAdapter<String, BaseViewHolder>(R.layout.bill_send_record_list_item_v1) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setText(R.id.tv, item)
    }
}
