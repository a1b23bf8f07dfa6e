/*
 * Splits a comma-separated string into EImage items.
 */
@file:JvmName("StringUtilV1")
@file:JvmMultifileClass

package com.zalravo.shipping

import com.zalravo.comm.data.entity.EImage

/**
 * Null or empty input gives an empty list; "a,,b" gives three items, the middle one empty.
 */
fun String?.splitComma(): ArrayList<EImage> {
    val list = arrayListOf<EImage>();
    this?.takeIf { it.isNotEmpty() }?.split(",")?.let { array ->
        array.forEach {
            list.add(EImage(null,it,null,false,null,null,null));
        }
    }
    return list;
}
