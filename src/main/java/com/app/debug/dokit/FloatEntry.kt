/*
 * Declares init, show or hide, detach and destroy calls for a floating entry.
 */
package com.app.debug.dokit

interface FloatEntry {

    fun init()

    fun showMain(show: Boolean)

    fun detach()

    fun destroy()
}
