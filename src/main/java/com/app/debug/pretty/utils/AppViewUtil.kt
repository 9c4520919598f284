/*
 * Converts between dp, px and sp using the display metrics of the context held by
 * FoundationContextHolder, and reports whether that context's configuration is portrait; every
 * call reads the current metrics and configuration again.
 */
package com.app.debug.pretty.utils

import android.content.res.Configuration
import android.util.TypedValue

import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.foundation.FoundationContextHolder

object AppViewUtil {
    @JvmStatic
    fun dp2px(dpValue: Int): Int {
        AppMethodBeat.i(17083)
        val scale = FoundationContextHolder.context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        val dp2px = (dpValue * scale + 0.5f).toInt()
        AppMethodBeat.o(17083)
        return dp2px
    }

    @JvmStatic
    fun px2dp(px: Int): Int {
        AppMethodBeat.i(17084)
        val scale = FoundationContextHolder.context.resources.displayMetrics.density
        // Same rounding in reverse: 28 px at density 2.75 gives about 10.18 + 0.5, truncated to 10
        // dp.
        val px2dp = (px / scale + 0.5f).toInt()
        AppMethodBeat.o(17084)
        return px2dp
    }

    @JvmStatic
    fun sp2px(spValue: Float): Float {
        AppMethodBeat.i(17085)
        val sp2px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spValue, FoundationContextHolder.context.resources.displayMetrics)
        AppMethodBeat.o(17085)
        return sp2px
    }

    @JvmStatic
    fun isPortrait(): Boolean {
        AppMethodBeat.i(17086)
        val result = FoundationContextHolder.context.resources.configuration.orientation ==
                Configuration.ORIENTATION_PORTRAIT
        AppMethodBeat.o(17086)
        return result
    }
}
