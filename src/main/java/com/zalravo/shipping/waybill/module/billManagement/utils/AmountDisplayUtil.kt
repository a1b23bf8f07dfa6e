/*
 * Turns a numeric string into a display amount with thousands grouping and at most two decimals,
 * or an empty string when blank.
 */
package com.zalravo.shipping.waybill.module.billManagement.utils

import android.text.TextUtils
import java.text.DecimalFormat

class AmountDisplayUtil {

    fun formatAmount(amount: String?): String {
        val decimalFormat = DecimalFormat("#,###.##")

        if (TextUtils.isEmpty(amount)) return ""

        return decimalFormat.format(amount?.toDouble())
    }

}
