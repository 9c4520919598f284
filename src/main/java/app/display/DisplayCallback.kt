/*
 * Callback that receives Displayable objects and page events with optional keys.
 */
package app.display

import com.eltatro.lib.display.core.Displayable

interface DisplayCallback {
    fun onDisplay(display: Displayable)
    fun onPageEvent(pageName: String, key: String?)
}
