/*
 * Host settings: isLogin feeds the login interceptor, and printLog discards messages unless
 * overridden.
 */
package com.app.lib.display.init

abstract class DisplayConfig {
    abstract fun isLogin(): Boolean

    /**
     * 打印log
     */
    open fun printLog(msg: String) {
    }
}
