/*
 * Exposes TGLivePreviewView to React Native under the same name. When a view is created, its
 * flash-button callback is wired to send an onFlashClick direct event with an "enable" boolean.
 * The token prop registers the view in TGLivePreviewViewInstancePool. Dropping the view removes it
 * by its current token, so a pool entry lasts from the token prop until the view is dropped. The
 * cameraRect prop converts a JS {x, y, width, height} object into a left/top/right/bottom RectF.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.livepreview

import android.graphics.RectF
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class TGLivePreviewViewManager : ViewGroupManager<TGLivePreviewView>() {
    override fun getName() = "TGLivePreviewView"
    override fun createViewInstance(reactContext: ThemedReactContext): TGLivePreviewView {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(reactContext), this, changeQuickRedirect, false, 10935, arrayOf<Class<*>?>(ThemedReactContext::class.java))
        if (result.isSupported) {
            return result.result as TGLivePreviewView
        }
        val view = TGLivePreviewView(reactContext)
        // Each torch toggle becomes a JS event with the payload {enable: true|false}.
        view.setOnFlashClickListener { enabled: Boolean ->
            if (PatchProxy.proxy(arrayOf<Any>(this, view, (if (enabled) 1 else 0).toByte()), null, changeQuickRedirect, true, 10941, arrayOf<Class<*>>(TGLivePreviewViewManager::class.java, TGLivePreviewView::class.java, Boolean::class.javaPrimitiveType!!)).isSupported) {
                return@setOnFlashClickListener
            }
            sendEvent(view, EVENT_ON_FLASH_CLICK, Arguments.makeNativeMap(mapOf("enable" to enabled)))
        }
        return view
    }

    @ReactProp(name = "token")
    fun setToken(view: TGLivePreviewView, token: String) {
        if (PatchProxy.proxy(arrayOf(view, token), this, changeQuickRedirect, false, 10936, arrayOf<Class<*>>(TGLivePreviewView::class.java, String::class.java)).isSupported) {
            return
        }
        // The token is stored on the view first so onDropViewInstance can later find the pool
        // entry to remove.
        view.token = token
        TGLivePreviewViewInstancePool.putView(token, view)
    }

    @ReactProp(name = "cameraRect")
    fun setCameraRect(view: TGLivePreviewView, cameraRect: ReadableMap) {
        if (PatchProxy.proxy(arrayOf(view, cameraRect), this, changeQuickRedirect, false, 10937, arrayOf<Class<*>>(TGLivePreviewView::class.java, ReadableMap::class.java)).isSupported) {
            return
        }
        try {
            // Width and height are added onto the origin to get right and bottom. For example,
            // x=10, y=20, width=100, height=50 gives RectF(10, 20, 110, 70).
            val x = cameraRect.getDouble("x").toFloat()
            val y = cameraRect.getDouble("y").toFloat()
            val width = cameraRect.getDouble("width").toFloat()
            val height = cameraRect.getDouble("height").toFloat()
            view.setCameraRect(RectF(x, y, x + width, y + height))
        } catch (e: Exception) {
            e.printStackTrace()
            // If reading any of the four values throws, the view gets an all-zero rect instead.
            view.setCameraRect(RectF(0f, 0f, 0f, 0f))
        }
    }

    @Suppress("RedundantNullableReturnType", "UNCHECKED_CAST")
    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10939, arrayOfNulls<Class<*>>(0))
        return if (result.isSupported) {
            result.result as MutableMap<String, Any>?
        } else mutableMapOf(
                EVENT_ON_FLASH_CLICK to mutableMapOf(
                        "registrationName" to EVENT_ON_FLASH_CLICK
                )
        )
    }

    private fun sendEvent(view: TGLivePreviewView, eventName: String, eventData: WritableMap) {
        if (PatchProxy.proxy(arrayOf(view, eventName, eventData), this, changeQuickRedirect, false, 10940, arrayOf<Class<*>>(TGLivePreviewView::class.java, String::class.java, WritableMap::class.java)).isSupported) {
            return
        }
        // The event is dropped if the view's context is not a ThemedReactContext.
        val reactContext = view.context as? ThemedReactContext ?: return
        // An id of -1 means the view has not been given a React tag yet, so there is no target to
        // send to.
        if (view.id != -1) {
            reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(view.id, eventName, eventData)
        }
    }

    override fun onDropViewInstance(view: TGLivePreviewView) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 10938, arrayOf<Class<*>?>(TGLivePreviewView::class.java)).isSupported) {
            return
        }
        super.onDropViewInstance(view)
        // The token is null if the prop was never set, and removeView ignores a null token.
        TGLivePreviewViewInstancePool.removeView(view.token)
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        const val EVENT_ON_FLASH_CLICK = "onFlashClick"
    }
}
