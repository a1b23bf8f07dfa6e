package com.zalravo.plugin.wisdom.bank.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.rsp.bank.RspInvalidBankList

/**
 * One card that failed payment verification (company users, tab 1): bank, card number tail, the
 * customer (the company name of the login when the answer has none), state and add time; only
 * delete acts.
 */
class WisdomInvalidBankAdapter : BaseQuickAdapter<RspInvalidBankList, BaseViewHolder>(R.layout.wisdom_bank_item) {

    private var fallbackCompanyName: String = ""

    fun setFallbackCompanyName(companyName: String?) {
        fallbackCompanyName = companyName ?: ""
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: RspInvalidBankList) {
        helper.setText(R.id.tv_bank_name, item.bankName)
            .setText(R.id.tv_bank_card_no, showCardTail(item.bankCardNo))
            .setText(R.id.tv_bank_company_name, if (TextUtils.isEmpty(item.customerName)) fallbackCompanyName else item.customerName)
            .setGone(R.id.tv_bank_company_name, true)
            .setText(R.id.tv_bank_state, item.stateDesc + " " + item.createTime)
            .setGone(R.id.ll_set_default_card, false)
            .setGone(R.id.tvLook, false)
            .setGone(R.id.tvGOVerification, false)
            .addOnClickListener(R.id.tv_delete_card)
    }
}
