/*
 * Keeps one process-wide map from callback names to pay callbacks, created on the first
 * registration. Until then, lookups return null and removals do nothing. Registering an existing
 * name replaces its callback, and a null callback may be stored.
 */
package trip.pay.sdk.transaction

import java.util.LinkedHashMap

import trip.pay.sdk.app.ITripPayCallback

/**
 * description : callback manager
 */
object PririRiaCallbackManager {
    private var mPayCallbackMap: MutableMap<String?, ITripPayCallback?>? = null

    fun getPayCallback(callbackName: String?): ITripPayCallback? =
        mPayCallbackMap?.get(callbackName)

    fun registerPayCallback(callbackName: String, callbackValue: ITripPayCallback?) {
        if (mPayCallbackMap == null) {
            mPayCallbackMap = LinkedHashMap()
        }
        mPayCallbackMap?.put(callbackName, callbackValue)
    }

    fun removeAllCallback() {
        mPayCallbackMap?.clear()
    }

    fun removePayCallback(callbackName: String) {
        mPayCallbackMap?.remove(callbackName)
    }

}
