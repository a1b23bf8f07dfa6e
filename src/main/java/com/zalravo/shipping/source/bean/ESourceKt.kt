@file:JvmName("ESourceKt")

package com.zalravo.shipping.source.bean

import android.text.TextUtils

fun ESource.getDispatchProvincePort(): String = "$despatchProvince ${getDespatchPort()}"

/**
 * A port of "无" becomes empty, leaving a trailing space after the province.
 */
fun ESource.getDespatchPort(): String = if (TextUtils.equals("无", despatchPort)) "" else despatchPort

fun ESource.getDeliverProvincePort(): String = "$deliverProvince ${getDeliverPort()}"

/**
 * Same "无" rule as the despatch port.
 */
fun ESource.getDeliverPort(): String = if (TextUtils.equals("无", deliverPort)) "" else deliverPort
