/*
 * Routes activity touch events to the CTMonitor "hitch" module and caches that module after the
 * first successful lookup. createHitchConfig installs this handler's class on CtripBaseActivity
 * when page summary V2 is enabled.
 */
package com.eltatro.base.init

import android.app.Activity
import android.view.MotionEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.business.performance.CTMonitor
import ctrip.business.performance.HitchMonitor
import ctrip.business.performance.TouchEventHandler

object TouchMonitorHandler : TouchEventHandler {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Shared across all activities because this is a singleton. It remains null, and is looked up
     * again on each event, until CTMonitor provides a "hitch" module.
     */
    private var hitchMonitor: HitchMonitor? = null

    private fun findHitchMonitor(): HitchMonitor? {
        AppMethodBeat.i(4237)
        val result = PatchProxy.proxy(
            arrayOfNulls(
                0
            ), this, changeQuickRedirect, false, 23425, arrayOf<Class<*>?>()
        )
        if (result.isSupported) {
            return (result.result as HitchMonitor?).also {
                AppMethodBeat.o(4237)
            }
        }
        if (hitchMonitor == null) {
            val module = CTMonitor.getModule("hitch")
            if (module != null) {
                hitchMonitor = module as HitchMonitor
            }
        }
        return hitchMonitor.also {
            AppMethodBeat.o(4237)
        }
    }

    override fun onTouchEvent(action: Int, ev: MotionEvent?, touchActivity: Activity?) {
        AppMethodBeat.i(4238)
        if (PatchProxy.proxy(
                arrayOf<Any?>(action, ev, touchActivity),
                this,
                changeQuickRedirect,
                false,
                23426,
                arrayOf<Class<*>>(
                    Integer.TYPE,
                    MotionEvent::class.java,
                    Activity::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(4238)
            return
        }
        // Drops the event when no hitch module exists yet. Once a module is found, ev and
        // touchActivity must be non-null, because the !! assertions throw NullPointerException
        // otherwise.
        val hitchMonitor = findHitchMonitor()
        if (hitchMonitor != null) {
            hitchMonitor.onTouchEvent(action, ev!!, touchActivity!!)
        }
        AppMethodBeat.o(4238)
    }
}
