/*
 * Formats categorized log lines and passes them to the DisplayManager config's printLog, so
 * nothing is printed while that config is null.
 */
package com.app.lib.display.utils

import com.app.lib.display.DisplayManager
import com.app.lib.display.model.DisplayExt

object DisplayLog {
    private const val TAG = "DisplayLog"


    var debug: Boolean = false

    fun log(cat: String, msg: String) {
        DisplayManager.config?.printLog("$cat => $msg")
    }

    /**
     * Puts the DisplayExt key after the category so lines for one item can be matched; success and
     * fail add a ✅ or ❎ marker after it.
     */
    fun log(cat: String, ext: DisplayExt, msg: String) {
        DisplayManager.config?.printLog("$cat => key:${ext.key}, $msg")
    }


    fun success(cat: String, ext: DisplayExt, msg: String) {
        DisplayManager.config?.printLog("$cat => key:${ext.key}, ✅ $msg")
    }

    fun fail(cat: String, ext: DisplayExt, msg: String) {
        DisplayManager.config?.printLog("$cat => key:${ext.key}, ❎ $msg")
    }

    fun error(cat: String, msg: String) {
        DisplayManager.config?.printLog("$cat => ❎ $msg")
    }

    fun warning(msg: String) {
        DisplayManager.config?.printLog("⚠️$msg")
    }

}
