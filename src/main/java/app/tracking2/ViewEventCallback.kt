/*
 * Single-method callback for view events. It is a fun interface, so a lambda can implement it.
 */
package app.tracking2

import android.view.View

fun interface ViewEventCallback {
    fun onViewEvent(event: String, view: View?)
}
