package com.zalravo.shipping.waybill.req

import android.text.TextUtils

/**
 * payNodeType 为 "4" 时返回 true
 */
fun EPayApply?.showPlanMoney():Boolean = TextUtils.equals("4",this?.payNodeType)
