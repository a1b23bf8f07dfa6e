/*
 * Extensions on nullable strings that split delimited text into lists, parse year-month or full
 * dates, and turn empty text into null.
 */
@file:JvmName("StringUtilV1")
@file:JvmMultifileClass

package com.zalravo.comm.util

import android.annotation.SuppressLint
import android.text.TextUtils
import com.zalravo.comm.data.entity.EImage
import java.text.SimpleDateFormat
import java.util.Date

fun String?.splitComma() =
    arrayListOf<EImage>().apply {
        // A null or empty receiver gives an empty list.
        this@splitComma?.takeIf { it.isNotEmpty() }?.split(",")?.forEach {
            add(EImage(null, it, null, false, null, null, null))
        }
    }

/**
 * Unlike the EImage overload, an empty receiver yields one empty string, because split keeps it;
 * only null yields an empty list.
 */
fun String?.splitComma(symbol: String = ",") =
    arrayListOf<String>().apply {
        this@splitComma?.split(symbol)?.forEach {
            add(it)
        }
    }

/**
 * Null or empty gives null; other text must begin with a valid date or parse throws.
 */
@SuppressLint("SimpleDateFormat")
fun String?.toDateMonth() =
    SimpleDateFormat("yyyy-MM").run { if (this@toDateMonth.isNullOrEmpty()) null else parse(this@toDateMonth) }


@SuppressLint("SimpleDateFormat")
fun String?.toDateDay() =
    SimpleDateFormat("yyyy-MM-dd").run { if (this@toDateDay.isNullOrEmpty()) null else parse(this@toDateDay) }

fun String?.toNull(): String? = if (TextUtils.isEmpty(this)) null else this
