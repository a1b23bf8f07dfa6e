/*
 * Request for one waybill's carrier pay-application records, paged as RspWaybillPayRecord, plus
 * helpers that turn a record's other money, apply time, state and amount into display text.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.zalravo.comm.utils.ex.toDoubleRoundDownString

class ReqCarrierPayApplyRecordList(detailId: String = "", orderId: String = "") :
    BaseNewRequest<BaseRsp<PageList<RspWaybillPayRecord>>>("ship-app/shipOrder/payApply/carrierPayApplyRecordList") {

    var detailId: String = ""

    var orderId: String = ""

    init {
        this.detailId = detailId
        this.orderId = orderId
    }


}

/**
 * 支付申请其他金额
 */
fun RspWaybillPayRecord.showPayApplyOtherMoney(): String {
    // TextUtils.isEmpty treats null and empty alike, so either shows the "--" placeholder.
    return if (TextUtils.isEmpty(payApplyOtherMoney)) "--" else "${payApplyOtherMoney}元"
}

/**
 * 申请时间
 */
fun RspWaybillPayRecord.formatApplyTime(): String {
    // An empty time yields an empty string rather than a bare label.
    return if (payApplyTime.isNotEmpty()) "申请时间：$payApplyTime" else ""
}

/**
 * 状态信息
 */
fun RspWaybillPayRecord.formatStateMag(): CharSequence {
    val builder = SpannableStringBuilder("状态：")
    // States 3 and 5 show the name with handleContent in parentheses, colored across the whole
    // span; other states append the name and payTime with no separator.
    when (payApplyState) {
        // 这两种状态附带处理说明并标红
        "3", "5" -> {
            val string = SpannableString("$payApplyStateName($handleContent)")
            string.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF602E")),
                0,
                string.length,
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.append(string)
        }
        else -> {
            builder.append(payApplyStateName)
                .append(payTime)
        }
    }
    // Returning the builder keeps the color span, which a String would drop.
    return builder
}

/**
 * 申请金额
 */
fun RspWaybillPayRecord.formatMoney(): String {
    return "${payApplyMoney.toDoubleRoundDownString()}元"
}
