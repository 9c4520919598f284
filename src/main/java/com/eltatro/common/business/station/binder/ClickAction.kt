/*
 * Declares a single-method, argument-free callback for a click.
 */
package com.eltatro.common.business.station.binder

fun interface ClickAction {
    fun onClick()
}
