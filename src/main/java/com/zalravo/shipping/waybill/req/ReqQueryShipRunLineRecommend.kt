/*
 * Defines the shipRunline recommendation request and two stateless extensions that render a
 * RspShipRunLineRecommend as display text: a styled price followed by a plain 元 unit, and a label
 * chosen by freightType.
 */
@file:JvmName("ReqQueryShipRunLineRecommendKt")

package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import com.zalravo.comm.utils.ex.StringUtil

/**我的线路
 * */
class ReqQueryShipRunLineRecommend :
    BaseNewRequest<BaseRsp<RspShipRunLineRecommendList>>(
        "/ship-app/carrier/shipRunline/queryShipRunLineRecommend"
    )

/**格式化RspShipRunLineRecommend 的运价
 * */
fun RspShipRunLineRecommend.formatPrice(@ColorInt color: Int = Color.parseColor("#d9676b")): CharSequence {
    val builder = SpannableStringBuilder()
    SpannableString(StringUtil.toDoubleRoundDownString(this.price)).let {
        it.setSpan(ForegroundColorSpan(color), 0, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The true flag makes 17 a dip size, scaled by screen density.
        it.setSpan(AbsoluteSizeSpan(17, true), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        it.setSpan(StyleSpan(Typeface.BOLD), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(it)
    }
    /**
     * The unit goes in after the price spans, which end exclusively, so it keeps the default
     * color, size and weight.
     */
    builder.append("元")
    return builder
}

/**计算价格类型包船价or单价*/
fun RspShipRunLineRecommend.formatFreightInvoice(): String {
    val msg = StringBuilder()
    // Values other than "0" and "1" match no branch, giving an empty string.
    when (this.freightType) {
        "0" -> {
            msg.append("包船价")
        }
        "1" -> {
            msg.append("单价")
        }
    }
    return msg.toString()
}
