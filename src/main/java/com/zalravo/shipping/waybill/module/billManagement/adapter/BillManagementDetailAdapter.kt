/*
 * Binds each RspBillManagementDetail into bill_detail_item. The title comes from the
 * getOrderTypeStr extension, and five text views take the item's packing count and amount fields
 * exactly as they arrive, with no formatting of their own.
 */
package com.zalravo.shipping.waybill.module.billManagement.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.billManagement.req.RspBillManagementDetail
import com.zalravo.shipping.waybill.module.billManagement.req.getOrderTypeStr

class BillManagementDetailAdapter : BaseQuickAdapter<RspBillManagementDetail,BaseViewHolder>(R.layout.bill_detail_item){
    override fun convert(helper: BaseViewHolder, item: RspBillManagementDetail) {
        helper.setText(R.id.tv_title, item.getOrderTypeStr())
        helper.setText(R.id.tv_order_mxs, item.packingNum)
        helper.setText(R.id.tv_order_yfze, item.totalAmountSum)
        helper.setText(R.id.tv_order_yfze1, item.settleAmountSum)
        helper.setText(R.id.tv_order_yfye, item.settleMoney)
        helper.setText(R.id.tv_order_ykps, item.totalAmountSum)
    }
}
