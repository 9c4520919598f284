/*
 * Exposes IBUCMTV2 to React Native as IBUAndroidCRNCMT. The data prop parses the JSON under
 * "value" and pushes it into the view with its page name. Each created view gets a Choreographer
 * callback that re-measures it every frame and emits its height to JS as IBUCMTHeight when it
 * changes. mHeight, the last emitted height, is shared by all views of this manager.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.crn

import android.view.Choreographer
import android.view.View
import android.view.ViewGroup

import com.ctrip.ibu.framework.baseview.util.getScreenHeight
import com.ctrip.ibu.framework.baseview.util.px2dp
import com.ctrip.ibu.framework.baseview.widget.cmtv2.IBUCMTV2
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.GetCmtV2ResponseType
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.google.gson.Gson

class IBUCRNCMTV2Manager : ViewGroupManager<IBUCMTV2>() {
    private val REACT_CLASS = "IBUAndroidCRNCMT"
    private var mHeight: Int = 0
    private var response: GetCmtV2ResponseType? = null
    /**
     * Keyed by view so onDropViewInstance can stop that view's self-reposting callback, which
     * otherwise runs every frame indefinitely.
     */
    private val mFrameCallbacks = HashMap<ViewGroup, Choreographer.FrameCallback>()

    override fun createViewInstance(reactContext: ThemedReactContext): IBUCMTV2 {
        val view = IBUCMTV2(reactContext)
        view.setContainerElevation(0f)
        setupLayoutHack(view)
        return view
    }

    @ReactProp(name = "data")
    public fun setData(view: IBUCMTV2, data: ReadableMap) {
        // Resetting mHeight makes the next frame emit the height even if it is unchanged.
        mHeight = 0
        val response = Gson().fromJson(data.getString("value"), GetCmtV2ResponseType::class.java)
        this.response = response
        this.response?.let {
            view.update(data.getString("page") ?: "", it)
        }
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun onDropViewInstance(view: IBUCMTV2) {
        mFrameCallbacks.remove(view)?.let { Choreographer.getInstance().removeFrameCallback(it) }
        super.onDropViewInstance(view)
    }

    // Re-measures and lays out the native view on every frame
    private fun setupLayoutHack(mView: ViewGroup) {
        val callback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                manuallyLayoutChildren(mView)
                mView.viewTreeObserver.dispatchOnGlobalLayout()
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
        mFrameCallbacks[mView] = callback
        Choreographer.getInstance().postFrameCallback(callback)
    }

    private fun manuallyLayoutChildren(mView: ViewGroup) {
        val width = View.MeasureSpec.makeMeasureSpec(mView.measuredWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = getScreenHeight(mView.context)
        // Width stays at the current measured width, while height may grow up to the screen
        // height.
        val height = View.MeasureSpec.makeMeasureSpec(heightSpec, View.MeasureSpec.AT_MOST)
        mView.measure(width, height)
        // Emits only a positive, changed height, padded by 40 px before conversion: a 600 px
        // measurement sends px2dp(640).
        if (mView.measuredHeight > 0 && mView.measuredHeight != mHeight) {
            ((mView.context as ThemedReactContext).getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)).emit("IBUCMTHeight", px2dp(mView.context, (mView.measuredHeight + 40)))
            mHeight = mView.measuredHeight
        }
        // Re-runs layout at the view's current bounds so its children are placed against the new
        // measurement.
        mView.layout(mView.left, mView.top, mView.right, mView.bottom)
    }


}
