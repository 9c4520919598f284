/*
 * Keeps one callback per display mode, so registering a mode again replaces its earlier callback;
 * sendEvent passes "full" or "semi" to every stored callback.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.containerview

object TGContainerViewHelper {

    private val callbacks = mutableMapOf<String, (String) -> Unit>()

    fun register(mode: String, callback: (String) -> Unit) {
        callbacks[mode] = callback
    }

    fun sendEvent(isFullMode: Boolean) {
        for ((_, callback) in callbacks) {
            callback(if (isFullMode) "full" else "semi")
        }
    }
}
