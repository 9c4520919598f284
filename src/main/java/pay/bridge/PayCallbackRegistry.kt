/*
 * Keeps named result callbacks in a process-wide, insertion-ordered map that is created on the
 * first put.
 */
package pay.bridge

import pririria.ResultCallback

object PayCallbackRegistry {
    private var callbacks: MutableMap<String?, ResultCallback?>? = null

    fun getCallback(callbackName: String?): ResultCallback? {
        // Before any put, every lookup returns null, and a stored null value reads back the same
        // way.
        return if (null != callbacks) callbacks!![callbackName] else null
    }

    fun putCallback(callbackName: String, callbackValue: ResultCallback?) {
        if (callbacks == null) {
            callbacks = LinkedHashMap()
        }
        if (callbacks != null) callbacks!![callbackName] = callbackValue
    }

    fun clear() {
        if (callbacks != null) callbacks!!.clear()
    }

    fun removeCallback(callbackName: String) {
        if (callbacks != null) callbacks!!.remove(callbackName)
    }
}
