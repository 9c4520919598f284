/*
 * Passes each visibility callback from observeVisibility on to the exposure listener, along with
 * the observed view.
 */
package com.eltatro.base.helper.exposure

import android.view.View

fun observeExposure(view: View, exposure: ExposureListener) {
    view.observeVisibility { _, isVisible ->
        exposure.onExposureChanged(view, isVisible)
    }
}
