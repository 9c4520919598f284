package com.ctrip.ibu.framework.common.util

import android.graphics.Rect
import android.view.View

/**
 * Visible share of the area, 0 when not visible. For example, a 200x100 view showing 200x50 gives
 * 10000/20000 = 0.5.
 */
val View.exposureRatio: Float
    get() {
        val v00 = (width * height)
            .takeIf { it >= 0 }
            ?.toFloat()
            ?: return 0f

        val exposedRect = Rect()
        val hasExposedRect = this.getGlobalVisibleRect(exposedRect)
        if (!hasExposedRect) return 0f

        val v01 = exposedRect.width() * exposedRect.height()

        return v01 / v00
    }
