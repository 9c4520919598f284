/*
 * Gives an open base for Application.ActivityLifecycleCallbacks where subclasses override only the
 * events they need. The created, started, stopped, save-state and destroyed callbacks first offer
 * the call to PatchProxy with the shared changeQuickRedirect. They return early if the proxy
 * reports it handled, and otherwise do nothing. Resumed and paused are plain empty methods. Every
 * exit path closes AppMethodBeat.i with AppMethodBeat.o using the same number, so a new early
 * return must keep that pairing.
 */
package com.eltatro.base.attribution.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

open class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppMethodBeat.i(189)
        // The argument array and the Class array list this method's parameters in the same order
        // as the signature, so a change to the signature has to be made in both arrays.
        if (PatchProxy.proxy(arrayOf<Any?>(activity, savedInstanceState), this, changeQuickRedirect, false, 18793, arrayOf<Class<*>>(Activity::class.java, Bundle::class.java)).isSupported) {
            AppMethodBeat.o(189)
            return
        }
        AppMethodBeat.o(189)
    }

    override fun onActivityStarted(activity: Activity) {
        AppMethodBeat.i(190)
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 18794, arrayOf<Class<*>>(Activity::class.java)).isSupported) {
            AppMethodBeat.o(190)
            return
        }
        AppMethodBeat.o(190)
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        AppMethodBeat.i(193)
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 18797, arrayOf<Class<*>>(Activity::class.java)).isSupported) {
            AppMethodBeat.o(193)
            return
        }
        AppMethodBeat.o(193)
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        AppMethodBeat.i(194)
        if (PatchProxy.proxy(arrayOf<Any?>(activity, outState), this, changeQuickRedirect, false, 18798, arrayOf<Class<*>>(Activity::class.java, Bundle::class.java)).isSupported) {
            AppMethodBeat.o(194)
            return
        }
        AppMethodBeat.o(194)
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppMethodBeat.i(195)
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 18799, arrayOf<Class<*>>(Activity::class.java)).isSupported) {
            AppMethodBeat.o(195)
            return
        }
        AppMethodBeat.o(195)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
