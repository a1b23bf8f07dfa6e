/*
 * Holds one shipping source listing as mutable string fields, most defaulting to empty, and
 * exposes it as a single-type item for a multi-item list adapter. Extension functions join
 * province and port into display text for the despatch and delivery sides, blanking a port equal
 * to "无".
 */
@file:JvmName("ESourceKt")

package com.zalravo.shipping.source.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import android.text.TextUtils

data class ESource(
        var orderId: String = "",
        var despatchProvince:String="",
        var despatchPort:String="",
        var despatchWharf:String="",
        var deliverProvince:String="",
        var deliverPort:String="",
        var deliverWharf:String="",
        var goodsDescription:String="",
        var money:String="",
        var validityPeriod:String="",
        var consignorCompany:String="",
        var despatchDateStr:String="",
        var freightType:String="",
        var taxType:String = "0",
        var enterprisesManageFee:String="",
        /**
         * 最早发货日期
         */
        var despatchStart: String? = "",
        /**
         * 最晚发货日期
         */
        var despatchEnd: String? = "",
        var weight: String? = "",
        var remainWeight: String? = "",
        var cargoCategory: String? = "",
        var hugeFlag: String? = "",
        var oilIncludeFlag: String? = "",
        /**
         * 是否需要注意
         */
        var attentionFlag: String? = "",
        var keywordShowFlag: String? = "",
        var orderMark: String? = null
) : MultiItemEntity {
        /**
         * Always 0, so every ESource uses the same adapter view type.
         */
        override fun getItemType(): Int = 0
}

/**
 * Province "A" with port "无" gives "A " with a trailing space, since the separator stays.
 */
fun ESource.getDispatchProvincePort(): String = "$despatchProvince ${getDespatchPort()}"

/**
 * Only an exact match with "无" is blanked; any other value, including empty, passes through
 * unchanged.
 */
fun ESource.getDespatchPort(): String = if (TextUtils.equals("无", despatchPort)) "" else despatchPort

fun ESource.getDeliverProvincePort(): String = "$deliverProvince ${getDeliverPort()}"

/**
 * Applies the same "无" rule to the delivery port.
 */
fun ESource.getDeliverPort(): String = if (TextUtils.equals("无", deliverPort)) "" else deliverPort
