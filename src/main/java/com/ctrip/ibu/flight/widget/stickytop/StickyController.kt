/*
 * Declares the scrolling and release operations of a sticky-top controller. The offset defaults to
 * zero.
 */
package com.ctrip.ibu.flight.widget.stickytop

interface StickyController {
    fun smoothScrollToPosition(position: Int)
    fun scrollToPositionWithOffset(position: Int, offset: Int = 0)
    fun smoothScrollToPositionHeader(stickPosition: Int)
    fun release()
}
