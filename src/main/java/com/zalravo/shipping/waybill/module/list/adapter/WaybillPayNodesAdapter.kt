/*
 * Lists payable fee nodes, each with a check icon, and keeps at most one chosen node in
 * selectNode. Rows are matched to it by payNo, and setSelectDate toggles the choice and redraws
 * the list.
 */
package com.zalravo.shipping.waybill.module.list.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.list.req.RespCarrierPayMoneyList

/**
 * 可申请费用适配器
 */
class WaybillPayNodesAdapter :
    BaseQuickAdapter<RespCarrierPayMoneyList, BaseViewHolder>(R.layout.waybill_pay_money_node_item) {

    /**
     * 当前选中的子集
     */
    var selectNode: RespCarrierPayMoneyList? = null

    override fun convert(helper: BaseViewHolder, item: RespCarrierPayMoneyList) {
        helper.setText(R.id.tvName, item.payNodeName)
            .addOnClickListener(R.id.ivCheck)

        val ivCheck = helper.getView<ImageView>(R.id.ivCheck)
        ivCheck.isSelected = TextUtils.equals(selectNode?.payNo, item.payNo)
    }

    fun setSelectDate(item: RespCarrierPayMoneyList?) {
        // Choosing the already selected item clears the selection, and any other item replaces it.
        selectNode = if (item == selectNode) null else item
        // Rebinds every row so that both the old and the new check icons update.
        notifyDataSetChanged()
    }

}
