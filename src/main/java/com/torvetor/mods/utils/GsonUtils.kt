/*
 * JSON wrappers that build a new Gson on each call and accept null; reified T feeds a TypeToken,
 * so generic types keep their element type.
 */
package com.torvetor.mods.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtils {

    inline fun <reified T> fromJson(data: String?): T? = if (data == null) {
        null
    } else {
        Gson().fromJson(data, object : TypeToken<T>() {}.type)
    }

    /**
     * A null value gives an empty string, not "null".
     */
    inline fun <reified T> toJson(data: T?): String = if (data == null) {
        ""
    } else {
        Gson().toJson(data, object : TypeToken<T>() {}.type)
    }
}
