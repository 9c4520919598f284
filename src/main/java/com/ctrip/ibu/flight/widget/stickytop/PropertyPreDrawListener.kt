/*
 * Before each draw pass, reads property from view and offers it to the producer channel with
 * trySend, always returning true so that drawing goes ahead.
 */
package com.ctrip.ibu.flight.widget.stickytop

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.ProducerScope

private class PropertyPreDrawListener<T>(
    private val scope: ProducerScope<T>,
    private val property: (View) -> T,
    private val view: View
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        scope.trySend(property(view))
        return true
    }
}
