/*
 * Fills one row of the security deposit release list from an RspSecurityDepositReleaseItem. Blank
 * or null text falls back to "--", and the amount falls back to "0.00". The payee card shows as a
 * bank name plus the last four digits. ffState picks the state colour and which extra line,
 * failure reason or bank serial, is visible.
 */
package com.zalravo.shipping.home.deposit.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.R
import com.zalravo.shipping.home.deposit.req.RspSecurityDepositReleaseItem

class SecurityDepositCouponAdapter : BaseQuickAdapter<RspSecurityDepositReleaseItem, BaseViewHolder>(R.layout.home_security_deposit_coupon_item) {

    override fun convert(helper: BaseViewHolder, item: RspSecurityDepositReleaseItem) {
        // takeIf turns a blank string into null, so the elvis fallback covers both null and
        // whitespace-only values.
        val orderId = item.orderId?.takeIf { it.isNotBlank() } ?: "--"
        val bzjAmount = item.bzjAmount?.takeIf { it.isNotBlank() } ?: "0.00"
        val subsidiaryName = item.subsidiaryName?.takeIf { it.isNotBlank() } ?: "--"
        val ffTypeStr = item.ffTypeStr?.takeIf { it.isNotBlank() } ?: "--"
        val ffStateStr = item.ffStateStr?.takeIf { it.isNotBlank() } ?: "--"

        helper.setText(R.id.tvOrderId, "运单号：${orderId}")
        helper.setText(R.id.tvAmount, "${bzjAmount} 元")
        helper.setText(R.id.tvCompany, "承运人结算主体公司：${subsidiaryName}")
        helper.setText(R.id.tvType, "发放类型：${ffTypeStr}")
        helper.setText(R.id.tvState, ffStateStr)

        // 提取银行卡号后4位
        val fullBankNo = item.payeeBankNo?.trim().orEmpty()
        // For example " 6222001234 " trims to 6222001234 and keeps 1234, while a three-character
        // value is shown whole.
        val bankNo = if (fullBankNo.length >= 4) {
            fullBankNo.takeLast(4)     // 取后4位
        } else {
            fullBankNo                 // 长度不足4位则保留原值
        }

        // 拼收款银行卡号（银行名称 + （后4位卡号））
        val payeeBankName = item.shortPayeeBankName.takeIf { !it.isNullOrBlank() }
            ?: item.payeeBankName.takeIf { !it.isNullOrBlank() }
            ?: "--"
        // A missing or empty card number still shows the bank name, with -- in the brackets.
        val payeeBankText = if (bankNo.isBlank()) {
            "$payeeBankName（--）"
        } else {
            "$payeeBankName（$bankNo）"
        }

        helper.setText(R.id.tvBankNo, "收款银行卡号：$payeeBankText")

        val ffState = item.ffState
        helper.setTextColor(
            R.id.tvState, when (ffState) {
                // Per the request's ffStates comment, 1 is in progress, 2 is success and 3 is
                // failure; null or any other value gets grey.
                1 -> Color.parseColor("#5086FC")
                2 -> Color.parseColor("#4DB769")
                3 -> Color.parseColor("#FF602E")
                else -> Color.parseColor("#666666")
            }
        )

        val isFailState = item.ffState == 3
        val isSuccessState = item.ffState == 2

        // Visibility is set on every bind, so a recycled row never keeps the previous item's
        // failure or serial line.
        helper.setGone(R.id.tvFailReason, isFailState) // 发放失败显示原因
        helper.setGone(R.id.tvBankSn, isSuccessState) // 发放成功显示流水号

        helper.setText(R.id.tvFailReason, "发放失败原因：${item.failReson?.takeIf { it.isNotBlank() } ?: "--"}") // 发放失败原因，为空则默认显示 --
        helper.setText(R.id.tvBankSn, "银行流水号：${item.bankSn?.takeIf { it.isNotBlank() } ?: "--"}") // 流水号为空默认显示 --

    }


}
