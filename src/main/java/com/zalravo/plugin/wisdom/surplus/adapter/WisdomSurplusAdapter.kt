package com.zalravo.plugin.wisdom.surplus.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.surplus.req.RspQueryFinanceDepositSubList

/**
 * One balance refund row: amount, time and the review state label (the detail screen opens on a
 * tap with the same state).
 */
class WisdomSurplusAdapter : BaseQuickAdapter<RspQueryFinanceDepositSubList, BaseViewHolder>(R.layout.wisdom_surplus_item) {

    override fun convert(helper: BaseViewHolder, item: RspQueryFinanceDepositSubList) {
        helper.setText(R.id.tv_surplus_money, "${item.money ?: ""}元")
            .setText(R.id.tv_surplus_time, item.createTime ?: "")
            .setText(R.id.tv_surplus_state, item.state ?: "")
    }
}
