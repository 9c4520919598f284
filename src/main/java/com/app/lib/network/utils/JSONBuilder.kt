/*
 * Wraps an org.json JSONObject so entries can be added in a chained sequence. add() writes into
 * the one object this builder holds, and build() returns that same object, so later add() calls
 * still change it.
 */
package com.app.lib.network.utils

import com.tencent.matrix.trace.core.AppMethodBeat
import org.json.JSONException
import org.json.JSONObject

class JSONBuilder {
    private val mJSONObject: JSONObject

    init {
        AppMethodBeat.i(17746)
        mJSONObject = JSONObject()
        AppMethodBeat.o(17746)
    }

    /**
     * Returns a new, empty builder that is separate from this one; it does not reset this builder
     * or return it.
     */
    fun get(): JSONBuilder {
        AppMethodBeat.i(17747)
        val builder = JSONBuilder()
        AppMethodBeat.o(17747)
        return builder
    }

    /**
     * A JSONException from put is printed and swallowed, so the chain continues without setting
     * that key.
     */
    fun add(key: String, value: Any?): JSONBuilder {
        AppMethodBeat.i(17748)
        try {
            mJSONObject.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AppMethodBeat.o(17748)
        return this
    }

    fun build(): JSONObject {
        return mJSONObject
    }
}
