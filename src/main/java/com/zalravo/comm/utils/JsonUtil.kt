package com.zalravo.comm.utils

import com.zalravo.comm.utils.json.JsonUtil as Json

/**
 * The older home of the Gson conversions; it hands every call to utils.json.JsonUtil.
 */
object JsonUtil {

    @JvmStatic
    fun toJson(any: Any?): String = Json.toJson(any)

    @JvmStatic
    fun <T> toJsonObject(json: String?, type: Class<T>): T? = Json.toJsonObject(json, type)

    @JvmStatic
    fun <T> toJsonArray(json: String?, type: Class<T>): MutableList<T>? = Json.toJsonArray(json, type)
}

fun Any?.toJson(): String = Json.toJson(this)
