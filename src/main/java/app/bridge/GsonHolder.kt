/*
 * Holds one shared Gson, writing dates as year-month-day hour:minute:second, and serializes
 * objects to JSON with it.
 */
package app.bridge

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Gson access wrapper for framework consumers.
 */
object GsonHolder {

    private val gson: Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    fun getGson(): Gson = gson

    fun toJson2(obj: Any): String {
        return gson.toJson(obj)
    }
}
