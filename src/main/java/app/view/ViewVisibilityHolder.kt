package app.view

import android.view.View

/**
 * A class that holds a view and hands it to a listener on request.
 */
class ViewVisibilityHolder : VisibilityController {

    private var view: View? = null

    /**
     * Gets the visibility reported by this holder.
     *
     * @return Always [View.GONE].
     */
    override fun getVisibility(): Int {
        return View.GONE
    }

    /**
     * Dispatches the held view to a given listener.
     *
     * If both the view and the listener are not null, the listener receives the view.
     * Otherwise nothing happens.
     *
     * @param listener The listener to receive the view.
     */
    override fun dispatchVisibility(listener: VisibilityListener?) {
        val currentView = view ?: return
        listener?.onViewAvailable(currentView)
    }

    /**
     * Sets the view to be managed.
     *
     * @param view The view to manage.
     */
    fun setView(view: View) {
        this.view = view
    }

    /**
     * Resets the holder by clearing the view reference.
     */
    override fun reset() {
        view = null
    }
}
