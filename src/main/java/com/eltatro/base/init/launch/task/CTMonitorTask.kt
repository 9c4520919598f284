/*
 * Starts monitoring at priority 0, once CTFoundationTask and NetworkTask are done.
 * CTMonitorManager and OomReporter (imported as KoomInit) are set up in every process. The UI
 * watch and the Java leak check are added only in the main process.
 */
package com.eltatro.base.init.launch.task

import android.app.Application

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.init.BaseLibsInit
import com.eltatro.base.init.CTMonitorManager
import com.eltatro.base.init.launch.BaseTask
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.basebusiness.utils.Tick
import memory.oom.OomReporter as KoomInit

/**
 * 监控相关SDK
 */
class CTMonitorTask : BaseTask("CTMonitorTask", 0, setOf("CTFoundationTask", "NetworkTask")) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        AppMethodBeat.i(67972)
        AppMethodBeat.o(67972)
    }

    override fun run() {
        AppMethodBeat.i(67973)
        val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7018, arrayOf<Class<*>>(), Void.TYPE)
        if (redirect.isSupported) {
            AppMethodBeat.o(67973)
            return
        }

        Tick.start("initCTMonitorTask")
        val application: Application = application
        CTMonitorManager.init(application)
        KoomInit.init(application)
        // Secondary processes stop after the two init calls above; in the main process,
        // initJavaLeak runs after KoomInit.init.
        if (isMainProcess) {
            BaseLibsInit.initUIWatch(application)
            KoomInit.initJavaLeak()
        }
        Tick.end()
        AppMethodBeat.o(67973)
    }
}
