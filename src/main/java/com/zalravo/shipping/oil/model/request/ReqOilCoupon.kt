/*
 * Builds a paged request for the logged-in user's coupons, plus helpers that turn a returned
 * RspOilCoupon into display labels. Before sending, buildParam copies the login's userId into the
 * request. After a successful reply, cacheResponse can replace the page's totalSize with a local
 * count of coupons that pass userOK() and whose minMoney is covered by consumptionAmount. The
 * formatting helpers render the unit in a 14dp AbsoluteSizeSpan, and two of them write "0" back
 * into an empty coupon field.
 */
@file:JvmName("ReqOilCouponKt")

package com.zalravo.shipping.oil.model.request

import com.google.gson.annotations.Expose
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import com.zalravo.comm.utils.ex.StringUtil

/**
 * 优惠券
 */
class ReqOilCoupon(
    var queryType: Int = 1,
    var couponTypeId: Int = 5,
    var current: Int = 1,
    var size: Int = 10,
    var userId: String = "",
    var usedTypes: String = "4",
    var consumptionAmount: String = "0.0",// 加油金额
    var merchantId: String? = null,
    @Transient @Expose
    var appComputeCount: Boolean = true,
    var stationId: String? = null
) :
    BaseNewRequest<BaseRsp<PageList<RspOilCoupon>>>("mms-app/coupon/queryUserCouponList") {
    /**
     * Sets userId and possibly usedTypes on this request before delegating; with no login both
     * keep their current values, "" and "4" by default.
     */
    override fun buildParam(): Any {
        val login = CommServer.getUserServer().login
        if (null != login) {
            userId = login.userId
            // Boss relation replaces usedTypes with "11"; otherwise the caller's value stays.
            if (login.relation.isBoss) {
                usedTypes = "11"
            }
        }
        return super.buildParam()
    }

    override fun cacheResponse(data: BaseRsp<PageList<RspOilCoupon>>) {
        super.cacheResponse(data)
        if (data.success() && appComputeCount) {
            var count = 0
            data.data?.rootArray?.map {
                if (it.userOK() && (it.minMoney.isNullOrEmpty() || consumptionAmount.toDouble() >= it.minMoney.toDouble())) {
                    count++
                }
            }
            // The count covers only rows in this response page.
            data.data?.totalSize = count
        }
    }
}

/**
 * Returns "任意金额可用" when useThreshold and discountMoneyTop are both empty or both set, "最多抵用X元"
 * when only the cap is set, else "满X元使用"; e.g. useThreshold "50" alone gives "满50元使用".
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
 * discountType "1" delegates to formatCouponMoney; otherwise an empty ratio or 100 gives "全额", an
 * unparsable ratio counts as 0, and the rest show discountRatioStr followed by a 14dp "折".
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
 * An empty couponUnitMoney is overwritten with "0" on the coupon itself; the text is a 14dp "¥ "
 * followed by couponUnitMoney as stored.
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
 * substringBeforeLast cuts at the last ".00" or keeps the whole string: "150.00" gives "满150元可用",
 * "150.50" stays "满150.50元可用"; an empty minMoney becomes "0" on the object.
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
 * True only when haveUsed is "0", haveExpire is "0" and isUse is "1"; TextUtils.equals gives false
 * for null fields.
 */
fun RspOilCoupon.userOK(): Boolean {
    val rspOilCoupon = this
    return TextUtils.equals(rspOilCoupon.haveUsed, "0") && TextUtils.equals(
        rspOilCoupon.haveExpire,
        "0"
    ) && TextUtils.equals(rspOilCoupon.isUse, "1")
}
