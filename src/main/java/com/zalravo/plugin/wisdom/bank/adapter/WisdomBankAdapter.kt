package com.zalravo.plugin.wisdom.bank.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList

/**
 * One valid bank card: bank, card number tail, owner company for others' accounts, the default
 * mark, and the look / verify / delete / set-default actions (handled by the list screen).
 * status: 0 waiting for review, 1 verified, 2 no longer valid, 4 waiting for the small-sum check.
 */
class WisdomBankAdapter : BaseQuickAdapter<RspBankList, BaseViewHolder>(R.layout.wisdom_bank_item) {

    override fun convert(helper: BaseViewHolder, item: RspBankList) {
        helper.setText(R.id.tv_bank_name, item.bankName)
            .setText(R.id.tv_bank_card_no, showCardTail(item.bankCardNo))
            .setText(R.id.tv_bank_company_name, item.companyName)
            .setGone(R.id.tv_bank_company_name, !TextUtils.equals("1", item.isSelf) && !TextUtils.isEmpty(item.companyName))
            .setText(R.id.tv_default_card, if (TextUtils.equals("1", item.isDefault)) "默认卡" else "设为默认")
            .setText(R.id.tv_bank_state, showState(item.status))
            .setGone(R.id.tvGOVerification, TextUtils.equals("4", item.status))
            .addOnClickListener(R.id.tvLook)
            .addOnClickListener(R.id.tvGOVerification)
            .addOnClickListener(R.id.tv_delete_card)
            .addOnClickListener(R.id.ll_set_default_card)
    }

    private fun showState(status: String): String = when (status) {
        "0" -> "等待审核"
        "2" -> "已失效"
        "4" -> "待验证"
        else -> ""
    }
}

/** "**** **** **** 1234": only the last four digits of a card number are shown. */
internal fun showCardTail(cardNo: String?): String {
    if (cardNo.isNullOrEmpty()) return ""
    val tail = if (cardNo.length > 4) cardNo.substring(cardNo.length - 4) else cardNo
    return "**** **** **** $tail"
}
