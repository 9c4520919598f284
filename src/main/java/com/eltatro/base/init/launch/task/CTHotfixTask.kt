/*
 * Runs at priority 99, after CTFoundationTask, and calls HotFixInitializer.init with the
 * Application only in the main process. Other processes just pass through the Tick bracket.
 */
package com.eltatro.base.init.launch.task

import android.app.Application

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.init.HotFixInitializer
import com.eltatro.base.init.launch.BaseTask
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.basebusiness.utils.Tick

class CTHotfixTask : BaseTask("CTHotfixTask", 99, setOf("CTFoundationTask")) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        AppMethodBeat.i(67970)
        AppMethodBeat.o(67970)
    }

    override fun run() {
        AppMethodBeat.i(67971)
        val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7017, arrayOf<Class<*>>(), Void.TYPE)
        if (redirect.isSupported) {
            AppMethodBeat.o(67971)
            return
        }

        Tick.start("initCTHotfixTask")
        val application: Application = application
        // isMainProcess reads application again through its own proxy check; it does not use the
        // local copy above.
        if (isMainProcess) {
            HotFixInitializer.init(application)
        }
        Tick.end()
        AppMethodBeat.o(67971)
    }
}
