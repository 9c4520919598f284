/*
 * Throttles encoding to at most one true result per 500 ms window counted from construction.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.camera

class EncodeFilter {

    private var initTime = System.currentTimeMillis()
    private var index = 0

    // 500ms
    fun shouldEncode(): Boolean {
        // At 1250 ms elapsed, delta is 2; with index 0 this returns true and stores 2.
        val delta = (System.currentTimeMillis() - initTime) / 500
        return if (delta > index) {
            index = delta.toInt()
            true
        } else {
            false
        }
    }
}
