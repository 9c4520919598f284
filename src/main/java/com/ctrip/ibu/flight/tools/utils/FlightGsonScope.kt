/*
 * Collects Gson helpers built on the app's default Gson from JsonUtil. useFlightGson runs a block
 * with FlightGsonScope as receiver, so asJson and the asObject extensions can be called without
 * qualification. Each asObject builds a TypeToken from the reified type, which keeps generic
 * arguments such as List<Foo> at runtime.
 */
package com.ctrip.ibu.flight.tools.utils

import com.ctrip.ibu.utility.JsonUtil
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

inline fun <R> useFlightGson(block: FlightGsonScope.() -> R): R = FlightGsonScope.block()

object FlightGsonScope {
    inline val defaultGson: Gson get() = JsonUtil.getDefaultGson()

    inline fun Any.asJson(): String = defaultGson.toJson(this)

    @Throws(JsonSyntaxException::class)
    inline fun <reified T> JsonElement.asObject(): T = defaultGson.fromJson(this, object : TypeToken<T>() {}.type)

    @Throws(JsonSyntaxException::class)
    inline fun <reified T> String.asObject(): T = defaultGson.fromJson(this, object : TypeToken<T>() {}.type)

    // runCatching catches any Throwable thrown while parsing, not only JsonSyntaxException, and
    // turns it into null.
    inline fun <reified T> String.asObjectOrNull(): T? {
        return runCatching {
            asObject<T>()
        }.getOrNull()
    }

    @Throws(JsonSyntaxException::class)
    inline fun <reified T> JsonReader.asObject(): T = defaultGson.fromJson(this, object : TypeToken<T>() {}.type)
}
