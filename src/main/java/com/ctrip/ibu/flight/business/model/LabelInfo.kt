/*
 * Plain holder for a label's link, target, text and notice strings plus an in-app flag. All
 * default to empty or false, and the four string setters can be intercepted by PatchProxy before
 * storing.
 */
package com.ctrip.ibu.flight.business.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LabelInfo {

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var href: String = ""
        set(value) {
            // If the proxy reports isSupported, the setter returns early and the backing field
            // keeps its old value; otherwise the new value is stored.
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1913, arrayOf<Class<*>>(String::class.java)).isSupported) {
                return
            }

            field = value
        }

    var target: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1914, arrayOf<Class<*>>(String::class.java)).isSupported) {
                return
            }

            field = value
        }

    var content: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1915, arrayOf<Class<*>>(String::class.java)).isSupported) {
                return
            }

            field = value
        }

    var notice: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1916, arrayOf<Class<*>>(String::class.java)).isSupported) {
                return
            }

            field = value
        }
    /**
     * Unlike the strings, no hook runs on assignment.
     */
    var isOpenInApp: Boolean = false
}
