/*
 * Exposes TGFullOrSemiContainerView to React Native under the name "TGFullOrSemiContainerView". It
 * creates a view instance for each component and forwards the displayMode prop to setMode, which
 * registers that view for full or semi events.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.containerview

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class TGFullOrSemiContainerViewManager : ViewGroupManager<TGFullOrSemiContainerView>() {

    override fun getName() = "TGFullOrSemiContainerView"

    override fun createViewInstance(context: ThemedReactContext): TGFullOrSemiContainerView {
        return TGFullOrSemiContainerView(context)
    }

    @ReactProp(name = "displayMode")
    fun setDisplayMode(view: TGFullOrSemiContainerView, displayMode: String) {
        view.setMode(displayMode)
    }

}
