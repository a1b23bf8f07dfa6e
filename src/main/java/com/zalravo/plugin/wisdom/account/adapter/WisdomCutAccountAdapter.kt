package com.zalravo.plugin.wisdom.account.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.account.req.RspQueryAccountBooksAllV2

/**
 * One account of the user (one per subsidiary): role name, company, freight balance, and whether it
 * is the selected one.
 */
class WisdomCutAccountAdapter : BaseQuickAdapter<RspQueryAccountBooksAllV2, BaseViewHolder>(R.layout.wisdom_cut_account_item) {

    override fun convert(helper: BaseViewHolder, item: RspQueryAccountBooksAllV2) {
        helper.setText(R.id.tv_account_short_name, item.shortName)
            .setText(R.id.tv_account_subsidiary, item.subsidiaryName)
            .setText(R.id.tv_account_money, "运费余额：${item.accountCredit}元")
        helper.getView<android.widget.ImageView>(R.id.iv_account_select).isSelected = item.booleanSelect
    }

    /** Marks the account at position as the only selected one. */
    fun select(position: Int) {
        data.forEachIndexed { index, account -> account.booleanSelect = index == position }
        notifyDataSetChanged()
    }
}
