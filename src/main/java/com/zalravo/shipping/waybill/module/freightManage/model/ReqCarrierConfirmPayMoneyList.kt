/*
 * Defines the paged request for the carrier's payment-confirmation list, whose response wraps a
 * PageList of FreightManageItem, plus display helpers for those items. The helpers read
 * payApplyState, payNodeType, payNodeFlag and handleContent and turn them into label text,
 * booleans or null. A null or empty result means no label applies. JvmName fixes the Java-facing
 * class name for these top-level functions.
 */
@file:JvmName("ReqCarrierConfirmPayMoneyListKt")

package com.zalravo.shipping.waybill.module.freightManage.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import android.text.TextUtils

/**
 * Defaults request page 1 with 10 rows and queryType "1"; the endpoint path is passed to
 * BaseNewRequest.
 */
class ReqCarrierConfirmPayMoneyList(
    var nowPage: Int = 1,
    var pageSize: Int = 10,
    var queryType: String = "1",
) : BaseNewRequest<BaseRsp<PageList<FreightManageItem>>>("ship-app/shipOrder/payApply/carrierConfirmPayMoneyList")

/** 列表上状态文案 */
fun FreightManageItem.stateText(): String =
    when (payApplyState) {
        "\u0031" -> "\u5f85\u8d27\u4e3b\u786e\u8ba4"
        "2" -> "\u5f85\u8239\u8fd0\u65b9\u786e\u8ba4"
        "3" -> "\u5df2\u6253\u56de"
        "4" -> "\u5df2\u7ed3\u7b97"
        "6" -> "\u5f85\u5e73\u53f0\u786e\u8ba4"
        "7" -> "\u5f85\u8239\u4e1c\u786e\u8ba4"
        else -> ""
    }

/**
 * Node types "5" and "6" count as demurrage; TextUtils.equals gives false for a null payNodeType.
 */
fun FreightManageItem.isDemurrage(): Boolean =
    TextUtils.equals("5", payNodeType) || TextUtils.equals("6", payNodeType)

/**
 * A null payNodeFlag is not equal to 1, so the tag stays hidden.
 */
fun FreightManageItem.showNewPayNodeTag(): Boolean = payNodeFlag == 1

/** 打回原因展示文案；无有效 handleContent 时返回 null */
fun FreightManageItem.rejectReasonText(): String? {
    // A null or whitespace-only handleContent becomes an empty string here.
    val trimmed = handleContent?.trim().orEmpty()
    // Returns null instead of a bare prefix; for example, "  late  " becomes the fixed prefix
    // followed by "late".
    return if (trimmed.isEmpty()) null else "\u6253\u56de\u539f\u56e0\uff1a$trimmed"
}

/** 地址溢出省略展示，仅超长截断 */
fun String?.ellipsisAddress(maxLen: Int = 8): String {
    // A null receiver is treated as an empty address.
    val raw = this.orEmpty()
    // With maxLen 8, a 10-character address keeps its first 8 characters plus "...", giving 11; an
    // 8-character address is returned unchanged.
    return if (raw.length > maxLen) raw.take(maxLen) + "..." else raw
}

/**
 * 费用类型对应的「货主调整」展示文案；无需展示时为 null。
 */
fun FreightManageItem.adjustmentContent(): String? =
    when (payNodeType) {
        "1" -> "\u8d27\u4e3b\u8c03\u6574\u4e86\u8239\u8236\u8ba2\u91d1"
        "2" -> "\u8d27\u4e3b\u8c03\u6574\u4e86\u542f\u822a\u8d39"
        "3" -> "\u8d27\u4e3b\u8c03\u6574\u4e86\u5378\u8d27\u8d39"
        "4" -> "\u8d27\u4e3b\u8c03\u6574\u4e86\u5c3e\u6b3e"
        else -> null
    }
