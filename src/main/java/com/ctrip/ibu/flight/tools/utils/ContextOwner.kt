/*
 * Gives implementers dp conversions on Int and Float, worked out from the display metrics of
 * _context or from its ctdp helper.
 */
package com.ctrip.ibu.flight.tools.utils

import android.content.Context
import android.util.TypedValue
import com.ctrip.ibu.framework.baseview.util.ctdp
import kotlin.math.roundToInt

interface ContextOwner {
    val _context:Context

    val Float.dpf: Float
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            _context.resources.displayMetrics
        )

    val Int.dpf: Float
        get() = this.toFloat().dpf

    /**
     * Rounds to the nearest pixel, so 0.3f at density 2.0 gives 0.6, which becomes 1.
     */
    val Float.dp: Int
        get() = this.dpf.roundToInt()

    val Int.dp: Int
        get() = this.toFloat().dp

    val Int.ctdp: Int
        get() = _context.ctdp(this)

    val Int.ctdpf: Float
        get() = this.ctdp.toFloat()
}
