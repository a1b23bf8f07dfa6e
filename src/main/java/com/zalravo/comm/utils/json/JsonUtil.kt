package com.zalravo.comm.utils.json

import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Gson conversions. Text that is empty or is not JSON of the asked shape gives null, not an
 * exception.
 */
object JsonUtil {

    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> toJsonObject(json: String?, type: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    /** A JSON array of [type] items. */
    @JvmStatic
    fun <T> toJsonArray(json: String?, type: Class<T>): MutableList<T>? {
        if (json.isNullOrEmpty()) return null
        return try {
            val array = JsonParser.parseString(json).asJsonArray
            array.mapTo(ArrayList(array.size())) { gson.fromJson(it, type) }
        } catch (e: Exception) {
            null
        }
    }
}

fun Any?.toJson(): String = JsonUtil.toJson(this)
