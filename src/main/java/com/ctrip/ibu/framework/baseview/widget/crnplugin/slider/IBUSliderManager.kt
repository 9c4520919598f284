/*
 * Exposes a native range slider to React Native as "IBUSliderAndroid". Props map straight onto
 * slider properties. The slider's hint formatter serves as a hook that reports each thumb's
 * progress to JS as a "topChange" event and produces no text.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.slider

import com.ctrip.ibu.framework.baseview.widget.slider.IBUSlider
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter

class IBUSliderManager : SimpleViewManager<IBUSlider>() {
    override fun getName(): String {
        return "IBUSliderAndroid"
    }

    override fun createViewInstance(context: ThemedReactContext): IBUSlider {
        val slider = IBUSlider(context)
        slider.setHintFormatter(object : IBUSlider.HintFormatter {
            // The slider calls this with a thumb's progress and whether it is the upper thumb, and
            // both values go into the event map.
            override fun formatHint(progress: Int, isUpper: Boolean): String? {
                val event = Arguments.createMap()
                event.putInt("progress", progress)
                event.putBoolean("isUpper", isUpper)

                val reactContext = context
                // Sends the event to the slider's React tag, slider.id.
                reactContext.getJSModule(RCTEventEmitter::class.java)
                        .receiveEvent(slider.id, "topChange", event)

                // Produces no hint string, because this formatter exists only to send the event.
                return null
            }
        })

        return slider
    }

    @ReactProp(name = "maxText")
    fun setMaxText(slider: IBUSlider, maxText: String?) {
        // A null from JS becomes an empty string, and minText and hintText are handled the same
        // way.
        slider.maxText = maxText ?: ""
    }

    @ReactProp(name = "minText")
    fun setMinText(slider: IBUSlider, minText: String?) {
        slider.minText = minText ?: ""
    }

    @ReactProp(name = "hideLowerThumb")
    fun setLowerThumbHidden(slider: IBUSlider, hidden: Boolean) {
        slider.isLowerThumbHidden = hidden
    }

    @ReactProp(name = "hideMinAndMax")
    fun setMinAndMaxHidden(slider: IBUSlider, hidden: Boolean) {
        slider.setMinAndMaxHidden(hidden)
    }

    @ReactProp(name = "hideHint")
    fun setHintHidden(slider: IBUSlider, hidden: Boolean) {
        slider.isHintHidden = hidden
    }

    @ReactProp(name = "hintText")
    fun setHintText(slider: IBUSlider, hintText: String?) {
        slider.setHintText(hintText ?: "")
    }

    @ReactProp(name = "dimensions")
    fun setDimensions(slider: IBUSlider, map: ReadableMap) {
        // Reads all five keys as ints in a fixed order: bounds first, then the interval, then the
        // upper progress before the lower one.
        slider.max = map.getInt("max")
        slider.min = map.getInt("min")
        slider.intervalRange = map.getInt("intervalRange")
        slider.upperProgress = map.getInt("upperProgress")
        slider.lowerProgress = map.getInt("lowerProgress")
    }

}
