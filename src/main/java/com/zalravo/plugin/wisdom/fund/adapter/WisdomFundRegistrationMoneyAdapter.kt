/*
 * Binds each fund registration money record to one list row. The serial number, amounts,
 * subsidiary name and receive time are written as labelled text, and the state field picks the
 * text and background of the status badge.
 */
package com.zalravo.plugin.wisdom.fund.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.fund.req.RspWisdomFundRegistrationMoney

class WisdomFundRegistrationMoneyAdapter : BaseQuickAdapter<RspWisdomFundRegistrationMoney, BaseViewHolder>(R.layout.wisdom_fund_registration_money_item) {

    override fun convert(helper: BaseViewHolder, item: RspWisdomFundRegistrationMoney) {
        helper.setText(R.id.tvNo1, "资金流水号 ${item.fundImei}")
        helper.setText(R.id.tvMoney1, "￥${item.availableMoney}")
        helper.setText(R.id.tvCompany, "${item.subsidiaryName}")
        helper.setText(R.id.tvTime, "收款时间： ${item.receiveTime}")
        helper.setText(R.id.tvMoney2, "收款金额：${item.totalMoney}")
        helper.setText(R.id.tvMoney3,"已用金额：${item.usedMoney}")

        // Recycled views may have the state label hidden from a previous item
        helper.setGone(R.id.tvState, true)
        // Only state "1" or "2" shows a badge. The comparison is exact string equality, so null,
        // empty or any other value reaches the else branch, which hides the label again.
        when {
            item.state == "1" -> {
                helper.setText(R.id.tvState, "可用")
                helper.setBackgroundRes(R.id.tvState, R.drawable.base_file_f4f7ff_radius4)
            }
            item.state == "2" -> {
                helper.setText(R.id.tvState, "不可用")
                helper.setBackgroundRes(R.id.tvState, R.drawable.base_file_9498a5_radius4)
            }
            else -> {
                helper.setGone(R.id.tvState, false)
            }
        }
    }
}
