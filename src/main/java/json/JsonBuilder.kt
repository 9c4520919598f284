/*
 * Chainable wrapper that fills one JSONObject; getJson returns that same object, not a copy.
 */
package json

import org.json.JSONException
import org.json.JSONObject

class JsonBuilder {
    private val json: JSONObject = JSONObject()

    fun put(key: String, value: Any?): JsonBuilder {
        try {
            json.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return this
    }

    fun getJson(): JSONObject {
        return json
    }

    /**
     * Starts an empty builder; it doesn't copy this one's entries.
     */
    fun newBuilder(): JsonBuilder = JsonBuilder()
}
