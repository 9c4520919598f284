/*
 * Holds the url, request text and response text of one request as strings that start empty. Each
 * setter first passes its argument to PatchProxy.proxy along with the shared changeQuickRedirect.
 * When the result reports isSupported, the setter returns and the field keeps its old value.
 */
package com.eltatro.debug.doraemon.entities

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RequestItem {
    var url: String = ""
        set(url) {
            if (PatchProxy.proxy(arrayOf<Any>(url), this, RequestItem.changeQuickRedirect, false, 15259, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = url
        }
    var request: String = ""
        set(request) {
            if (PatchProxy.proxy(arrayOf<Any>(request), this, RequestItem.changeQuickRedirect, false, 15260, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = request
        }
    var response: String = ""
        set(response) {
            if (PatchProxy.proxy(arrayOf<Any>(response), this, RequestItem.changeQuickRedirect, false, 15261, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = response
        }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
