/*
 * Shares one Gson instance for serializing JsonConvert objects and for parsing JSON into classes
 * or generic types.
 */
package com.sytenix.ticloudrtc.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private val gson = Gson()

fun getGson(): Gson = gson

fun JsonConvert.toJson(): String {
    return gson.toJson(this)
}

inline fun <reified T> String.toBean(): T = getGson().fromJson(this, T::class.java)

/**
 * The TypeToken keeps generic arguments that a plain class would lose.
 */
fun <T> String.jsonStringToBeanWithType(typeToken: TypeToken<T>): T = getGson().fromJson(this, typeToken.type)
