/*
 * Exposes the IBUSlider range widget to React Native as a native view. JS props set through the
 * ReactProp setters configure each slider, and slider movement is reported back to JS as a
 * "topChange" event carrying progress and isUpper. Every method first passes its arguments and a
 * numeric index to PatchProxy.proxy. When the returned result reports isSupported, the method
 * returns that result, or just returns, instead of running its own body. The changeQuickRedirect
 * field in the companion object is the shared handle each of these calls hands to PatchProxy.
 */
package com.ctrip.ibu.crnplugin.slider

import com.ctrip.ibu.framework.baseview.widget.slider.IBUSlider
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class IBUSliderManager : SimpleViewManager<IBUSlider>() {

    /**
     * JavaScript looks up this component by this name, so it must match the name used on the JS
     * side.
     */
    override fun getName(): String {
        return "IBUSliderAndroid"
    }

    /**
     * React Native calls this once per slider instance. The formatter attached here captures both
     * context and slider, so the events it sends carry this slider's view id.
     */
    override fun createViewInstance(context: ThemedReactContext): IBUSlider {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 1730, arrayOf<Class<*>>(ThemedReactContext::class.java))
        if (patchResult.isSupported) {
            return patchResult.result as IBUSlider
        }
        val slider = IBUSlider(context)
        slider.setHintFormatter(object : IBUSlider.HintFormatter {
            override fun formatHint(progress: Int, isUpper: Boolean): String? {
                // Here "this" is the anonymous formatter, while changeQuickRedirect resolves to
                // the manager's companion field. The Boolean is passed to the proxy as a byte, 1
                // for true and 0 for false.
                val hintResult = PatchProxy.proxy(arrayOf<Any?>(progress, (if (isUpper) 1 else 0).toByte()), this, changeQuickRedirect, false, 1739, arrayOf<Class<*>>(Int::class.java, Boolean::class.java))
                if (hintResult.isSupported) {
                    return hintResult.result as String?
                }
                // The hint is rendered on the JS side, so only the change event is sent here
                val writableMap = Arguments.createMap()
                writableMap.putInt("progress", progress)
                writableMap.putBoolean("isUpper", isUpper)
                // The event is sent from formatHint, so JS receives it each time the slider asks
                // for a hint text. The view id lets React route the event to the matching JS
                // component.
                context.getJSModule(RCTEventEmitter::class.java).receiveEvent(slider.id, "topChange", writableMap)
                return null
            }
        })
        return slider
    }

    @ReactProp(name = "hintText")
    fun setHintText(slider: IBUSlider, hintText: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(slider, hintText), this, changeQuickRedirect, false, 1737, arrayOf<Class<*>>(IBUSlider::class.java, String::class.java)).isSupported) {
            return
        }
        // A null prop, as when JS removes it, is stored as an empty string rather than null. The
        // same holds for maxText and minText below.
        slider.setHintText(hintText ?: "")
    }

    @ReactProp(name = "hideHint")
    fun setHintHidden(slider: IBUSlider, isHintHidden: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(slider, (if (isHintHidden) 1 else 0).toByte()), this, changeQuickRedirect, false, 1731, arrayOf<Class<*>>(IBUSlider::class.java, java.lang.Boolean.TYPE)).isSupported) {
            return
        }
        slider.isHintHidden = isHintHidden
    }

    @ReactProp(name = "maxText")
    fun setMaxText(slider: IBUSlider, maxText: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(slider, maxText), this, changeQuickRedirect, false, 1736, arrayOf<Class<*>>(IBUSlider::class.java, String::class.java)).isSupported) {
            return
        }
        slider.maxText = maxText ?: ""
    }

    @ReactProp(name = "minText")
    fun setMinText(slider: IBUSlider, minText: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(slider, minText), this, changeQuickRedirect, false, 1735, arrayOf<Class<*>>(IBUSlider::class.java, String::class.java)).isSupported) {
            return
        }
        slider.minText = minText ?: ""
    }

    @ReactProp(name = "dimensions")
    fun setDimensions(slider: IBUSlider, map: ReadableMap) {
        if (PatchProxy.proxy(arrayOf<Any?>(slider, map), this, changeQuickRedirect, false, 1734, arrayOf<Class<*>>(IBUSlider::class.java, ReadableMap::class.java)).isSupported) {
            return
        }
        // All five keys are read with getInt, so the JS dimensions object must give each one as a
        // number, e.g. {max: 100, min: 0, intervalRange: 10, upperProgress: 80, lowerProgress:
        // 20}. The bounds are set before the two progress values.
        slider.max = map.getInt("max")
        slider.min = map.getInt("min")
        slider.intervalRange = map.getInt("intervalRange")
        slider.upperProgress = map.getInt("upperProgress")
        slider.lowerProgress = map.getInt("lowerProgress")
    }

    @ReactProp(name = "hideMinAndMax")
    fun setMinAndMaxHidden(slider: IBUSlider, isMinAndMaxHidden: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(slider, (if (isMinAndMaxHidden) 1 else 0).toByte()), this, changeQuickRedirect, false, 1733, arrayOf<Class<*>>(IBUSlider::class.java, java.lang.Boolean.TYPE)).isSupported) {
            return
        }
        slider.setMinAndMaxHidden(isMinAndMaxHidden)
    }

    @ReactProp(name = "hideLowerThumb")
    fun setLowerThumbHidden(slider: IBUSlider, isLowerThumbHidden: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(slider, (if (isLowerThumbHidden) 1 else 0).toByte()), this, changeQuickRedirect, false, 1732, arrayOf<Class<*>>(IBUSlider::class.java, java.lang.Boolean.TYPE)).isSupported) {
            return
        }
        slider.isLowerThumbHidden = isLowerThumbHidden
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
