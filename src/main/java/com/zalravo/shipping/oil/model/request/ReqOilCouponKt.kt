@file:JvmName("ReqOilCouponKt")

package com.zalravo.shipping.oil.model.request

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan

import com.zalravo.comm.utils.ex.StringUtil

/**
 * Both fields empty, or both set, gives "任意金额可用". Only discountMoneyTop "50" gives "最多抵用50元". Only
 * useThreshold "100" gives "满100元使用".
 */
fun RspOilCoupon.discountMoneyTopV1(): String {
    val rspOilCoupon = this
    val prefix = "满"
    val suffix = "元使用"
    val prefix2 = "最多抵用"
    val suffix2 = "元"
    val prefix3 = "任意金额可用"
    var discountMoneyTopStr = prefix3
    if (rspOilCoupon.discountMoneyTop.length == 0 && rspOilCoupon.useThreshold.length == 0) {
        return discountMoneyTopStr
    }
    if (rspOilCoupon.useThreshold.isNotEmpty() && rspOilCoupon.discountMoneyTop.isNotEmpty()) {
        return discountMoneyTopStr
    }
    if (rspOilCoupon.useThreshold.isEmpty() && rspOilCoupon.discountMoneyTop.isNotEmpty()) {
        discountMoneyTopStr = prefix2 + rspOilCoupon.discountMoneyTop + suffix2
        return discountMoneyTopStr
    }
    discountMoneyTopStr = prefix + rspOilCoupon.useThreshold + suffix
    return discountMoneyTopStr
}

/**
 * discountType "1" shows the money amount. Otherwise a null or empty ratio, or a ratio of 100,
 * shows "全额". An unparseable ratio counts as 0 and is not "全额".
 */
fun RspOilCoupon.formatDiscountRatio(): CharSequence {
    val rspOilCoupon = this
    val unit = "折"
    val discountTypeMoneyUnit = "1"
    return if (discountType == discountTypeMoneyUnit) {
        rspOilCoupon.formatCouponMoney()
    } else {
        if (rspOilCoupon.discountRatio.isNullOrEmpty()) {
            return "全额"
        }
        val discountRatioFloat = rspOilCoupon.discountRatio.toFloatOrNull() ?: 0f
        if (discountRatioFloat == 100f) {
            return "全额"
        }
        // Shows discountRatioStr, not discountRatio, followed by "折" at 14dp.
        val builder = SpannableStringBuilder(rspOilCoupon.discountRatioStr)
        val spanStr = SpannableString(unit)
        spanStr.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            spanStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(spanStr)
        builder
    }
}

/**
 * An empty couponUnitMoney is written back as "0" on the coupon itself. The amount follows a 14dp
 * "¥ " as stored.
 */
fun RspOilCoupon.formatCouponMoney(): CharSequence {
    val rspOilCoupon = this
    val unit = "¥ "
    if (rspOilCoupon.couponUnitMoney.isNullOrEmpty()) {
        rspOilCoupon.couponUnitMoney = "0"
    }
    StringUtil.toDoubleRoundDownString(rspOilCoupon.couponUnitMoney, 2)
    val builder = SpannableStringBuilder()
    val spanStr = SpannableString(unit)
    spanStr.setSpan(
        AbsoluteSizeSpan(14, true),
        0,
        spanStr.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    builder.append(spanStr)
    builder.append(rspOilCoupon.couponUnitMoney)
    return builder
}

/**
 * "100.00" shows "满100元可用", while "100.50" stays whole. An empty minMoney is set to "0" on the
 * coupon.
 */
fun RspOilCoupon.formatMinMoney(): CharSequence {
    val rspOilCoupon = this
    val discount = "满"
    val unit = "元可用"
    if (!rspOilCoupon.minMoney.isNullOrEmpty()) {
        val ss = rspOilCoupon.minMoney.substringBeforeLast(".00")
        return "$discount${ss}$unit"
    }
    rspOilCoupon.minMoney = "0"
    return "$discount${rspOilCoupon.minMoney}$unit"
}

/**
 * Usable only when haveUsed is "0", haveExpire is "0" and isUse is "1". A null in any field fails.
 */
fun RspOilCoupon.userOK(): Boolean {
    val rspOilCoupon = this
    return TextUtils.equals(rspOilCoupon.haveUsed, "0") && TextUtils.equals(
        rspOilCoupon.haveExpire,
        "0"
    ) && TextUtils.equals(rspOilCoupon.isUse, "1")
}
