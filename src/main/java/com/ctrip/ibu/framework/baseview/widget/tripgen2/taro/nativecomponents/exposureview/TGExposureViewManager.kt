/*
 * Exposes TGExposureView to React Native as "TripGenieExposureView". It creates the view and
 * passes the ubtData prop on to it as a plain map.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.exposureview

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class TGExposureViewManager : ViewGroupManager<TGExposureView>() {

    override fun getName() = "TripGenieExposureView"

    @ReactProp(name = "ubtData")
    fun setUbtData(view: TGExposureView, ubtData: ReadableMap) {
        // toHashMap turns the ReadableMap into Kotlin-readable values, so nested objects can be
        // read with the Map casts used in setUbtData.
        view.setUbtData(ubtData.toHashMap())
    }

    override fun createViewInstance(context: ThemedReactContext): TGExposureView {
        return TGExposureView(context)
    }
}
