/*
 * Treats each upstream value as a nullable adapter position and forwards the Int? that
 * headerOffset computes from it for the given StickyTopView.
 */
package com.ctrip.ibu.flight.widget.stickytop

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.FlowCollector

class BindToHeaderOffsetCollector<T>(
    private val downstream: FlowCollector<Int?>,
    private val hostLayoutManager: LinearLayoutManager,
    private val view: StickyTopView,
) : FlowCollector<T> {

    // A missing header position is passed through as null.
    override suspend fun emit(value: T) {
        // A value that is neither null nor an Int makes the cast throw.
        downstream.emit(
            hostLayoutManager.headerOffset(
                view = view,
                position = value as Int?,
            )
        )
    }
}
