/*
 * Reads an evaluation item's string score as an integer rating.
 */
package com.zalravo.shipping.waybill.module.evaluate.req

import android.text.TextUtils
import com.zalravo.comm.utils.ex.AnyUtil

/**
 * 评分
 */
fun RspToEvaluationPageV2.ratingCount(): Int {
    // A null or empty score gives 0; non-integer text makes toInt throw.
    return if (itemScore.isNotNullOrNotEmpty()) itemScore?.toInt() ?: 0 else 0
}


fun String?.isNotNullOrNotEmpty(): Boolean {
    return !AnyUtil.isNull(this) && !TextUtils.isEmpty(this)
}
