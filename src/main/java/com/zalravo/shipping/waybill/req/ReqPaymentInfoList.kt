/*
 * Declares the paged payment-record request, keyed by detail id and order id. It also adds helpers
 * on the record types that turn raw fields into Chinese label text: they mask the payee name, add
 * a yuan unit to amounts and colour some states.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.zalravo.comm.utils.ex.StringUtil

class ReqPaymentInfoList(
    var detailId: String = "",
    var orderId: String = ""
) : BaseNewRequest<BaseRsp<PageList<RspPaymentInfoList>>>("ship-app/shipOrder/payApply/carrierPayApplyRecordList")

/** 收款人姓名**/
fun RspPayRecord.name(): String {
    val str: String
    /**
     * The masking depends on the name's length: an empty or one-character name is shown as is, and
     * a two-character name keeps its first character plus one star.
     */
    return when (accountName.length) {
        0, 1 -> {
            str = "收款人：".plus(accountName)
            str
        }
        2 -> {
            str = "收款人：".plus(accountName.subSequence(0, 1)).plus("*")
            str
        }
        else -> {
            // A longer name keeps its first and last characters with stars between them; for
            // example, a four-character name gets repeat(4 - 2), which is two stars.
            str = StringBuilder().run {
                append("收款人：").append(accountName.substring(0, 1))
                // repeat的遍历等同于for(int i = 0; i < times; i += 1)
                repeat(accountName.length - 2) {
                    append("*")
                }
                append(accountName.substring(accountName.length - 1))
                this.toString()
            }
            str
        }
    }
}

/** 补充货款金额 */
fun RspPaymentInfoList.showPayApplyOtherMoney(): String {
    // An empty or null extra amount shows "--" instead of a bare unit.
    return if (TextUtils.isEmpty(payApplyOtherMoney))
        "--"
    else
        "$payApplyOtherMoney" + "元"
}

/** 货款申请时间 */
fun RspPaymentInfoList.formatApplyTime(): String {
    // When there is no apply time, the whole label, prefix included, is blank.
    return if (payApplyTime.isNotEmpty()) "申请时间：$payApplyTime" else ""
}

/** 货款申请状态 */
fun RspPaymentInfoList.formatStateMag(): CharSequence {
    val builder = SpannableStringBuilder("状态：")
    // States "3" and "5" show the state name with handleContent in brackets, all coloured; any
    // other state appends the name and then payTime with no separator.
    if (payApplyState == "3" || payApplyState == "5") {
        val spannableString =
            SpannableString("$payApplyStateName($handleContent)")
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF602E"))
        // The span covers the whole text, and INCLUSIVE_EXCLUSIVE lets text inserted at its start
        // take the colour while text added at its end does not.
        spannableString.setSpan(
            foregroundColorSpan,
            0,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(spannableString)
    } else {
        builder.append(payApplyStateName)
        builder.append(payTime)
    }
    return builder
}

/** 货款金额单位为元 */
fun RspPaymentInfoList.formatMoney(): String {
    // The amount is formatted by StringUtil's round-down helper before the unit is appended.
    return StringUtil.toDoubleRoundDownString(payApplyMoney) + "元"
}

/** 是否可以催款 */
fun RspPaymentInfoList.showUrge(): Boolean {
    // Urging is allowed only when urgeState is "0" or "1"; null or any other value gives false.
    return TextUtils.equals("0", urgeState) || TextUtils.equals("1", urgeState)
}
