/*
 * Builds the paged request for the reconciliation-statement list and adds helpers on
 * RspReconciliationV2 that map its code fields to display labels. statementType drives three of
 * them: showStatementType names codes "1" to "3", while showStatementTypeV1 and showRechargeInfo
 * yield text only for "1" and "2".
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * 对账信息列表, one page.
 */
class ReqReconciliationV2 : BaseNewRequest<BaseRsp<PageList<RspReconciliationV2>>>("ams-app/statement/queryStatementList") {
    var nowPage: Int = 1
    var pageSize: Int = 10
}

fun RspReconciliationV2.showSumNotApplyMoney(): SpannableStringBuilder {
    // Joins a gray label, padded with trailing spaces, to the amount in black. Each span covers
    // only its own piece, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from
    // taking that color.
    val stringBuilder = SpannableStringBuilder()
    val spannableString = SpannableString("待支付申请金额     ")
    spannableString.setSpan(
        ForegroundColorSpan(Color.parseColor("#999999")),
        0, spannableString.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    val priceString = SpannableString(sumNotApplyMoney)
    priceString.setSpan(
        ForegroundColorSpan(Color.parseColor("#000000")),
        0, priceString.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    stringBuilder.append(spannableString)
        .append(priceString)
    return stringBuilder
}

fun RspReconciliationV2.showStatementTime(): String {
    return "对账时间     $statementTime"
}

fun RspReconciliationV2.showRePay(): Boolean {
    // TextUtils.equals tolerates null, so a missing buttonFlag gives false rather than an
    // exception.
    return TextUtils.equals(buttonFlag, "1")
}

fun RspReconciliationV2.showRechargeInfo(): String? {
    return when {
        statementType == "1" -> {
            // Payment channel codes 1, 2, 8 and 9 map to names; any other code, null included,
            // gives an empty string.
            when (rechargeInfo) {
                "1" -> "网银支付"
                "2" -> "线下支付"
                "8" -> "支付宝"
                "9" -> "微信"
                else -> ""
            }
        }
        statementType == "2" -> {
            subsidaryName
        }
        else -> {
            ""
        }
    }
}

fun RspReconciliationV2.showStatementType(): String {
    return when (statementType) {
        "1" -> "付款结算"
        "2" -> "收款结算"
        "3" -> "转账结算"
        else -> ""
    }
}

fun RspReconciliationV2.showStatementTypeV1(): String {
    return when (statementType) {
        "1" -> "收款信息   "
        "2" -> "付款公司   "
        else -> ""
    }
}
