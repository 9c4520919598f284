/*
 * Holds one shared Gson instance that reads and writes dates in the "yyyy-MM-dd HH:mm:ss" pattern,
 * and exposes it for JSON conversion.
 */
package com.eltatro.base.helper

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonHelper {
    /**
     * The date pattern applies to java.util.Date fields in both directions.
     */
    private val gson: Gson =
        GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()

    fun <T> fromJson(json: String, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }

    fun getGson(): Gson {
        return gson
    }

    fun toJson(obj: Any): String {
        return gson.toJson(obj)
    }
}
