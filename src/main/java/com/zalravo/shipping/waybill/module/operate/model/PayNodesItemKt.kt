@file:JvmName("PayNodesItemKt")

package com.zalravo.shipping.waybill.module.operate.model

import android.text.TextUtils

/**
 * Only "1" reads as applied; null or any other state shows as not applied.
 */
val PayNodesItem.payApplyStateTxt: String
    get() = (if (TextUtils.equals("1", payApplyState)) "已申请" else "未申请")
