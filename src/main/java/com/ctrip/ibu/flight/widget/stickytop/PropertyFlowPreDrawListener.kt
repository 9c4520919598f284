/*
 * Turns pre-draw callbacks into flow values by reading a view property before each draw.
 */
package com.ctrip.ibu.flight.widget.stickytop

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.ProducerScope

/**
 * ViewTreeObserver.OnPreDrawListener的flow实现
 */
internal class PropertyFlowPreDrawListener(
    private val producerScope: ProducerScope<Any?>,
    private val property: (View?) -> Any?,
    private val propertyFlowView: View
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // trySend doesn't suspend; a value the channel can't take is dropped.
        producerScope.trySend(property(propertyFlowView))
        return true
    }
}
