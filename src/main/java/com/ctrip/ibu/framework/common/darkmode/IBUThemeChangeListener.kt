/*
 * Declares a callback for receiving a theme change as a mode string.
 */
package com.ctrip.ibu.framework.common.darkmode

interface IBUThemeChangeListener {
    fun onThemeChange(mode: String)
}
