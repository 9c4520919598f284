/*
 * A React Native container that shows itself only while the mode sent by
 * TGContainerViewHelper.sendEvent equals its own displayMode, and hides itself (GONE) otherwise.
 * Setting a non-empty mode registers a visibility callback with the shared helper.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.containerview

import android.content.Context
import android.view.View
import com.facebook.react.views.view.ReactViewGroup
import java.lang.ref.WeakReference

class TGFullOrSemiContainerView(context: Context) : ReactViewGroup(context) {

    private var displayMode = ""

    private fun register(mode: String) {
        // The helper is a singleton that holds callbacks indefinitely, so only a weak reference is
        // captured; once the view is collected, the callback does nothing.
        val viewRef = WeakReference(this)
        TGContainerViewHelper.register(mode) {
            val view = viewRef.get()
            view?.visibility =
                if (it == view?.displayMode) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    fun setMode(mode: String) {
        this.displayMode = mode
        // An empty mode registers nothing, so the view ignores mode events and keeps its current
        // visibility.
        if (this.displayMode != "") {
            register(this.displayMode)
        }
    }
}
