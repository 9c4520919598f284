package com.eltatro.base.ext

import android.net.Uri
import org.json.JSONArray

/** Adds each query parameter the URI does not have yet; parameters already present keep their value. */
fun Uri.appendMissingQueryParams(params: Map<String, String>): Uri {
    val builder = buildUpon()
    for ((name, value) in params) {
        if (getQueryParameter(name) == null) {
            builder.appendQueryParameter(name, value)
        }
    }
    return builder.build()
}

/** The array's items as strings, in order. */
fun JSONArray.toStringList(): List<String> = List(length()) { optString(it) }
