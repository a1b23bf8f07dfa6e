/*
 * Renders one bill row per RspBillManagementList, showing its number, settlement platform and
 * generation date. Three amounts go through AmountDisplayUtil, and the constructor flag decides
 * whether the confirm and reject buttons and their divider line appear.
 */
package com.zalravo.shipping.waybill.module.billManagement.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.billManagement.req.RspBillManagementList
import com.zalravo.shipping.waybill.module.billManagement.utils.AmountDisplayUtil

/**
 * flag is read on every bind, so changing it only takes effect for rows bound afterwards.
 */
class BillManagementListAdapter(var flag: Int) : BaseQuickAdapter<RspBillManagementList, BaseViewHolder>(R.layout.bill_management_list_item) {
    override fun convert(helper: BaseViewHolder, item: RspBillManagementList) {
        helper.setText(R.id.tv_order, item.checkNo)
        helper.setText(R.id.tv_jspt, "结算平台：" + item.subsidiaryName)
        helper.setText(R.id.tv_yfhj_value, AmountDisplayUtil().formatAmount(item.totalAmount))
        helper.setText(R.id.tv_yfhj, "已付合计：" + AmountDisplayUtil().formatAmount(item.settledAmount))
        helper.setText(R.id.tv_yfye, "应付余额：" + AmountDisplayUtil().formatAmount(item.settleMoney))
        helper.setText(R.id.tv_zdrq, "制单日期：" + item.generationTime)
        // In BaseViewHolder the boolean passed to setGone means visible. So flag 0 shows the
        // buttons and line2, and any other value (the confirmed-list fragment passes 1) hides
        // them.
        if (flag == 0) {
            helper.setGone(R.id.tv_sure, true)
            helper.setGone(R.id.tv_reject, true)
            helper.setGone(R.id.line2, true)
        }else {
            helper.setGone(R.id.tv_sure, false)
            helper.setGone(R.id.tv_reject, false)
            helper.setGone(R.id.line2, false)
        }
        // Button taps reach the adapter's item-child click listener. They are registered even when
        // the buttons are hidden, but a hidden view cannot be tapped.
        helper.addOnClickListener(R.id.tv_sure)
        helper.addOnClickListener(R.id.tv_reject)
    }
}
