package app.view

import android.view.View

/**
 * Holds a view for someone else: reports a visibility, hands the view to a listener, and lets go
 * of it on reset.
 */
interface VisibilityController {
    fun getVisibility(): Int

    fun dispatchVisibility(listener: VisibilityListener?)

    fun reset()
}

/**
 * Receives the view a [VisibilityController] holds.
 */
fun interface VisibilityListener {
    fun onViewAvailable(view: View)
}
