/*
 * Flat key-value trace store; a repeated key keeps only its last value.
 */
package diag

class TraceCollection {
    private val map : MutableMap<String, Any> = mutableMapOf()

    fun put(key: String, value: Any) {
        map[key] = value
    }

    fun getValues() = map
}
