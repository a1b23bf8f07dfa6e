package com.zalravo.shipping.waybill.module.unload.model

/**
 * Shows 请选择 only when both ends are null or empty; otherwise start~end.
 */
fun DemurrageTime.getTime():String = if (demurrageTimeStart.isNullOrEmpty() && demurrageTimeEnd.isNullOrEmpty()) "请选择" else "$demurrageTimeStart~$demurrageTimeEnd"
