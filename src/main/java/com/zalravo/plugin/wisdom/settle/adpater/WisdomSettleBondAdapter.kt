/*
 * Binds each bond freeze or release record to a list row. convert sets the title and time, shows
 * the abstract only when newVersion is on and the abstract has text, and signs and colours the
 * money by financeType. setNewVersion switches that abstract rule and redraws every row.
 */
package com.zalravo.plugin.wisdom.settle.adpater

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.rsp.settle.RspSettleBond

/**
 * Bond (保证金) freezes and releases: title, time and money, "+" for a freeze (financeType "1")
 * and "-" for a release ("2"). The new version's rows also show the abstract.
 */
class WisdomSettleBondAdapter : BaseQuickAdapter<RspSettleBond, BaseViewHolder>(R.layout.wisdom_settle_bond_item) {

    /**
     * Defaults to true, so the abstract shows until setNewVersion(false) is called.
     */
    private var newVersion = true

    fun setNewVersion(newVersion: Boolean) {
        this.newVersion = newVersion
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: RspSettleBond) {
        helper.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_abstract, item.abstractRemark)
            .setGone(R.id.tv_abstract, newVersion && !TextUtils.isEmpty(item.abstractRemark))
            .setText(R.id.tv_time, item.createTime)
        // Any other type, null included, shows the bare money with no sign or unit; for example,
        // money "50" stays "50" rather than becoming "+50元".
        when (item.financeType) {
            "1" -> helper.setText(R.id.tv_money, "+${item.money}元")
                .setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, R.color.color_ff602e))
            "2" -> helper.setText(R.id.tv_money, "-${item.money}元")
                .setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, R.color.color_2dab02))
            else -> helper.setText(R.id.tv_money, item.money)
        }
    }
}
