package com.zalravo.shipping.waybill.bean

import android.text.TextUtils
import java.math.RoundingMode

/**
 * 获取详细地址
 */
fun EWaybill.showAddress(): String {
    return deliverProvince + deliverPort + deliverWharf + deliverConsDetailAddr
}

/**
 * 是否显示关键提示 0：显示
 */
fun EWaybill.isShowKeyMsg(): Boolean {
    return TextUtils.equals("0", keywordShowFlag)
}

/**
 * 获取发货地址信息
 */
fun EWaybill.getDispatchProvincePort(): String {
    return "$despatchProvince ${getDespatchPort()}"
}
fun EWaybill.getDespatchPort(): String {
    // A "无" port becomes empty, so the combined address then ends with a space.
    return if (TextUtils.equals("无", despatchPort)) {
        ""
    } else {
        despatchPort
    }
}

/**
 * 获取目的地址
 */
fun EWaybill.getDeliverProvincePort(): String {
    return "$deliverProvince ${getDeliverPort()}"
}
fun EWaybill.getDeliverPort(): String {
    return if (TextUtils.equals("无", deliverPort)) {
        ""
    } else {
        deliverPort
    }
}

/**
 * 计算大承运管理费
 */
fun EWaybill?.calcBigCarrierManageMoney(weight: String): String {
    if (this == null) {
        return ""
    }
    // Commas are stripped; a fee or weight that won't parse yields an empty string, not zero.
    var bigDecimal = bigCarrierManageMoney.trim().replace(",", "").toBigDecimalOrNull() ?: return ""
    // Only freight type "1" multiplies by weight, e.g. "1,200.5" × "2" gives "2401.00".
    if (TextUtils.equals("1", freightType)) {
        val bigDecimal1 = weight.trim().replace(",", "").toBigDecimalOrNull() ?: return ""
        bigDecimal = bigDecimal.multiply(bigDecimal1)
    }
    return bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString()
}
