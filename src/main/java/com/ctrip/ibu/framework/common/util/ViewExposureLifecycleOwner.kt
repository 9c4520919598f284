/*
 * Declares an owner that tracks whether a view is attached, built through the companion's invoke.
 * It also measures what share of a view's area is visible.
 */
package com.ctrip.ibu.framework.common.util

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LifecycleOwner

internal interface ViewExposureLifecycleOwner: LifecycleOwner {
    var isViewAttached: Boolean

    companion object {
        operator fun invoke(view: View): ViewExposureLifecycleOwner {
            return ViewExposureLifecycleOwnerImpl(view)
        }
    }
}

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

        // A 100x200 view with a 100x50 visible rect gives 5000 / 20000 = 0.25.
        return v01 / v00
    }
