package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.containerview

import android.content.Context
import android.view.View
import com.facebook.react.views.view.ReactViewGroup

class TGFullOrSemiContainerView(context: Context) : ReactViewGroup(context) {

    private var displayMode = ""

    private fun register(mode: String) {
        TGContainerViewHelper.register(mode) {
            this.visibility =
                if (it == displayMode) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    fun setMode(mode: String) {
        this.displayMode = mode
        // An empty mode registers nothing, so the view keeps its visibility.
        if (this.displayMode != "") {
            register(this.displayMode)
        }
    }
}
