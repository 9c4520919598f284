/*
 * Turns a Gson tree into a stable string for use as a preload key. dispatchElement recurses
 * through parseJsonObject and parseJsonArray, so equal content gives equal keys. Object keys are
 * sorted, and empty keys or null-valued keys are skipped. Strings are written unquoted, and
 * booleans become 1 or 0. For example, {"b":true,"a":[1,null]} becomes {a:[1,null],b:1}.
 */
package com.ctrip.ibu.flight.tools.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

object FlightPreloadKeyUtil {
    private const val VALUE_NULL = "null"

    private fun dispatchElement(element: JsonElement?): String = if (element != null && !element.isJsonNull) {
        when {
            element.isJsonPrimitive -> {
                val primitive = element.asJsonPrimitive
                when {
                    primitive.isBoolean -> if (primitive.asBoolean) "1" else "0"
                    primitive.isNumber -> primitive.asNumber.toString()
                    primitive.isString -> primitive.asString
                    else -> ""
                }
            }
            element.isJsonObject -> {
                parseJsonObject(element.asJsonObject)
            }
            element.isJsonArray -> {
                parseJsonArray(element.asJsonArray)
            }
            else -> ""
        }
    } else {
        // A null inside an array is written as the literal null, whereas null object fields never
        // reach here because they are filtered out first.
        VALUE_NULL
    }

    private fun parseJsonObject(jObject: JsonObject): String {
        val buffer = StringBuffer()
        with(buffer) {
            append("{")
            // Sorting makes the key independent of the field order in the source JSON.
            val keys = jObject.keySet().filter { it.isNotEmpty() && !jObject[it].isJsonNull }.sortedBy { it }
            keys.forEachIndexed { index, s ->
                append("$s:${dispatchElement(jObject[s])}")
                if (keys.size - 1 != index) {
                    append(",")
                }
            }
            append("}")
        }
        return buffer.toString()
    }

    private fun parseJsonArray(jArray: JsonArray): String {
        val buffer = StringBuffer()
        with(buffer) {
            append("[")
            // Array order is kept because position is meaningful in arrays.
            jArray.forEachIndexed { index, jsonElement ->
                append(dispatchElement(jsonElement))
                if (jArray.size() - 1 != index) {
                    append(",")
                }
            }
            append("]")
        }
        return buffer.toString()
    }

    fun toPreloadKey(jElement: JsonElement): String {
        return dispatchElement(jElement)
    }
}
