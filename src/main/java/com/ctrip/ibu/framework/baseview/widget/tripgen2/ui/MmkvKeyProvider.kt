/*
 * Returns the same fixed key string on every call, as a zero-argument function.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

class MmkvKeyProvider(private val key: String) : Function0<String> {
    override fun invoke(): String {
        return key
    }
}
