/*
 * Holds the fully qualified class name of the platform Button widget.
 */
package com.ctrip.ibu.flight.tools.extensions

/**
 * 控件类名
 */
object ClassNames {
    const val BUTTON = "android.widget.Button"
}
