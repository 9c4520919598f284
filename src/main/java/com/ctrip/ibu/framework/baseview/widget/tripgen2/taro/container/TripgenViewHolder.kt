/*
 * Keeps one process-wide React root view, its ReactInstanceManager and a MutableContextWrapper so
 * that the same rendered view can be reused across screens. Callers store the manager with
 * setReactCache and fetch the view with getReactRootView. On reuse, that method swaps the
 * wrapper's base context and removes the view from its old parent. hasCache first checks whether
 * the manager is ready. If it is not, hasCache logs the manager's error counts, unmounts and
 * detaches the view, and clears all three fields. clearCache also calls
 * TripGen2NativeApi.resetFlutterStarted.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.container

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.view.ViewGroup

import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TripGen2NativeApi
import com.ctrip.ibu.framework.cmpc.CMPC
import com.ctrip.ibu.utility.ContextHolder
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView

import ctrip.android.reactnative.manager.CRNInstanceManager
import ctrip.foundation.util.UBTLogUtil

@SuppressLint("StaticFieldLeak")
object TripgenViewHolder {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * This is set only through setReactCache, so hasCache stays false until a manager is stored.
     */
    private var instance: ReactInstanceManager? = null
    private var rootView: ReactRootView? = null
    /**
     * The root view is built on this wrapper, so a reused view can be pointed at a new context
     * without being recreated.
     */
    private var contextWrapper: MutableContextWrapper? = null

    private fun checkCRNStatus() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10792, arrayOf()).isSupported) {
            return
        }

        if (!CRNInstanceManager.isReactInstanceReady(instance)) {
            val extra = hashMapOf<String, String>()
            // Without crnInstanceInfo, the extra map is logged empty.
            instance?.crnInstanceInfo?.let {
                extra["managerState"] = "${it.instanceState}"
                extra["countJSFatalError"] = "${it.countJSFatalError}"
                extra["countLogFatalError"] = "${it.countLogFatalError}"
                extra["countNativeFatalError"] = "${it.countNativeFatalError}"
                extra["countTimeoutError"] = "${it.countTimeoutError}"
            }
            UBTLogUtil.logDevTrace("tripgen_crn_clear_info", extra)
            // Detaching must come before clearCache, because it reads rootView and instance, which
            // clearCache sets to null.
            detachInstance()
            clearCache()

        }
    }

    @JvmStatic
    @Synchronized
    fun clearCache() {
        if (PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 10788, arrayOf()).isSupported) {
            return
        }
        instance = null
        rootView = null
        contextWrapper = null
        TripGen2NativeApi.resetFlutterStarted()


    }

    private fun detachInstance() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10793, arrayOf()).isSupported) {
            return
        }
        rootView?.let {
            // Any throwable from removal, unmount or detach is swallowed, so the cache is still
            // cleared afterwards.
            try {
                it.parent?.let {
                    (it as ViewGroup).removeView(rootView)
                }
                rootView!!.unmountReactApplication()
                instance?.detachRootView(rootView)
            } catch (e: Throwable) {
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun getReactInstanceManager(): ReactInstanceManager? {
        return instance
    }

    @JvmStatic
    fun hasCache(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 10791, arrayOf())
        if (result.isSupported) {
            return result.result as Boolean
        }
        checkCRNStatus()
        // All three fields must be set. Example: after setReactCache but before any
        // getReactRootView call, rootView is null, so this returns false.
        return rootView != null && instance != null && contextWrapper != null
    }

    @JvmStatic
    @Synchronized
    fun setReactCache(instance: ReactInstanceManager) {
        if (PatchProxy.proxy(arrayOf(instance), null, changeQuickRedirect, true, 10787, arrayOf(ReactInstanceManager::class.java)).isSupported) {
            return
        }
        // Only the manager is stored here; it is not attached to any root view.
        this.instance = instance
    }

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun getReactRootView(context: Context, forceNew: Boolean = false): ReactRootView {
        // forceNew is passed to the proxy as the byte 1 or 0.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, if (forceNew) 1.toByte() else 0.toByte()), null, changeQuickRedirect, true, 10789, arrayOf(Context::class.java, Boolean::class.javaPrimitiveType))
        if (result.isSupported) {
            return result.result as ReactRootView
        }
        var cw = contextWrapper
        // Example: the first call, or any call with forceNew true, builds a new wrapper and a
        // gesture-handler root view. A later call with a different context reuses the existing
        // view.
        if (rootView == null || cw == null || forceNew) {
            cw = MutableContextWrapper(context)
            contextWrapper = cw
            rootView = RNGestureHandlerEnabledRootView(cw)
            if (ContextHolder.isDebug()) {
                CMPC.call("debug", "mockTripGen", null)
            }
        } else {
            // On reuse, the existing wrapper is pointed at the caller's context. The view is then
            // removed from its previous parent so the caller can add it elsewhere, and the flutter
            // api is told about the reuse.
            cw.baseContext = context
            (rootView?.parent as? ViewGroup)?.removeView(rootView)
            TripGen2NativeApi.flutterApi.onTripGenieReuse()
        }
        return rootView!!
    }
}
