package com.eltatro.base.helper.exposure

import android.view.View

/**
 * Told by observeExposure each time the watched view is shown or hidden.
 */
interface ExposureListener {
    fun onExposureChanged(view: View, isVisible: Boolean)
}
