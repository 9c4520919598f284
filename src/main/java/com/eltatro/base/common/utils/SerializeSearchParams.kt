/*
 * Turns a search params map into a JSON string using a new Gson instance.
 */
package com.eltatro.base.common.utils

import com.google.gson.Gson

fun Map<String, Any>.serializeSearchParams(): String {
    return Gson().toJson(this)
}
