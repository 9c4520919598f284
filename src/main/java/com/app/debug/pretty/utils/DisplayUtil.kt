/*
 * Converts dp and sp values to pixels and reports screen orientation, reading all three from the
 * application context's resources.
 */
package com.app.debug.pretty.utils

import android.content.res.Configuration
import android.util.TypedValue
import ctrip.foundation.FoundationContextHolder

object DisplayUtil {
    @JvmStatic
    fun dpToPx(dpValue: Int): Int {
        val scale: Float = FoundationContextHolder.context.getResources().displayMetrics.density
        // Adding 0.5 before truncation rounds non-negative values to the nearest pixel, e.g. 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun spToPx(spValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            spValue,
            FoundationContextHolder.context.getResources().displayMetrics
        )
    }

    @JvmStatic
    fun isPortrait(): Boolean {
        val configuration = FoundationContextHolder.context.getResources()
            .getConfiguration()
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }
}
