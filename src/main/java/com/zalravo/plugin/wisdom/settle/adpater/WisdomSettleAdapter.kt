/*
 * Fills one row of the wisdom_settle_item layout from an RspSettle: the start and end places, a
 * cargo summary line, the settlement time and the amount with 元 appended.
 */
package com.zalravo.plugin.wisdom.settle.adpater

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.req.settle.RspSettle

class WisdomSettleAdapter : BaseQuickAdapter<RspSettle, BaseViewHolder>(R.layout.wisdom_settle_item) {

    override fun convert(helper: BaseViewHolder, item: RspSettle) {
        val title = if (TextUtils.isEmpty(item.cargoName)) "" else item.cargoName
        // An empty load shows as "--", so the summary always carries a load part: cargoName
        // "Coal", slipLoad "30", unit "吨" gives "Coal|30吨", and an empty slipLoad gives
        // "Coal|--吨".
        val weight = if (TextUtils.isEmpty(item.slipLoad)) "--" else item.slipLoad
        val unit = if (TextUtils.isEmpty(item.unit)) "" else item.unit
        val content = if (TextUtils.isEmpty(weight)) {
            title
        } else {
            "${title}|${weight}${unit}"
        }
        // City and district are joined with no separator between them.
        helper.setText(R.id.tv_start_address, item.despatchCity + item.despatchDis)
                .setText(R.id.tv_end_address, item.deliverCity + item.deliverDis)
                .setText(R.id.tv_content, content)
                .setText(R.id.tv_time, item.settleTime)
                .setText(R.id.tv_money, item.settleMoney + "元")
    }

}
