/*
 * Converts objects into string-keyed maps by turning them into JSON and parsing that JSON back
 * with one shared Gson instance.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object DataCovert {
    private val gson = Gson()

    /**
     * 将对象转换成 map
     */
    fun Any?.dataClassToMap(): Map<String, Any>? = runCatching {
        // A null receiver gives an empty map, while any exception thrown during conversion makes
        // the result null.
        if (this == null) emptyMap() else serializeToMap()
    }.getOrNull()


    /**
     * 将一个对象序列化成 map
     */
    private inline fun <reified T> T.serializeToMap(): Map<String, Any> {
       return convert()
    }

    /**
     * 将 map 数据转换成一个对象
     */
    private inline fun <reified T> Map<String, Any?>.toDataClass(): T {
        return convert()
    }

    /**
     * 将一个对象转成另外一个对象
     */
    private inline fun <reified I, reified O> I.convert(): O {
        // The reified O is captured in an anonymous TypeToken, so Gson parses the JSON into the
        // full target type.
        return gson.fromJson(
            gson.toJson(this),
            object : TypeToken<O>() {}.type
        )
    }
}
