/*
 * Writes a TgIbuRequestPayload as one flat JSON object. The request head goes under Head, and each
 * dynamicMap entry becomes a top-level field, with every value serialized through the Gson
 * context.
 */
package com.ctrip.ibu.network.tgadapter

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.lang.reflect.Type

class TgIbuRequestBodySerializer : JsonSerializer<TgIbuRequestPayload> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun serialize(payload: TgIbuRequestPayload, type: Type?, context: JsonSerializationContext): JsonElement {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(payload, type, context), this, changeQuickRedirect, false, 18154, arrayOf<Class<*>>(TgIbuRequestPayload::class.java, Type::class.java, JsonSerializationContext::class.java))
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as JsonElement
        } else {
            val jsonObject = JsonObject()
            jsonObject.add("Head", context.serialize(payload.ibuRequestHead))
            // These entries are added after Head, so a dynamicMap key named Head replaces the
            // serialized head; a null value is written as JSON null.
            for (entry in payload.dynamicMap.entries) {
                jsonObject.add(entry.key, context.serialize(entry.value))
            }
            jsonObject
        }
    }
}
