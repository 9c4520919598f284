/*
 * Callback for exposure events, given either a view alone or a view with its visible rectangle.
 */
package app.tracking2

import android.graphics.Rect
import android.view.View

interface ExposureCallback {
    fun onExposure(event: String, oid: String, view: View?)
    fun onExposureRect(event: String, oid: String, view: View?, visibleRect: Rect)
}
