/*
 * Wraps a value so getContentIfNotHandled returns it only on the first call and null afterwards,
 * while peekContent always returns it.
 */
package com.ctrip.ibu.framework.common.arch.result

import com.meituan.robust.ChangeQuickRedirect

open class Event<T>(private val content: T) {

    /**
     * Set by the first getContentIfNotHandled call and never reset; peekContent leaves it
     * untouched.
     */
    var hasBeenHandled = false
        private set

    fun peekContent(): T = content

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
