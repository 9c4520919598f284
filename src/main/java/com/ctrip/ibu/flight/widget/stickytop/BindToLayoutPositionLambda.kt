/*
 * Binds a position to the sticky view's single-item layout manager, assigning it only after a
 * global layout pass has completed.
 */
package com.ctrip.ibu.flight.widget.stickytop

import com.ctrip.ibu.flight.tools.extensions.awaitGlobalLayout

private class BindToLayoutPositionLambda(
    private val view: StickyTopView,
    private val layoutManager: SingleItemLayoutManager,
) : suspend (Int) -> Unit {
    override suspend fun invoke(position: Int) {
        view.awaitGlobalLayout()
        layoutManager.position = position
        // The position is assigned a second time after a further layout pass.
        view.awaitGlobalLayout()
        layoutManager.position = position
    }
}
