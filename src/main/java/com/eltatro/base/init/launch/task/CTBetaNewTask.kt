/*
 * Runs at priority 90, after CTFoundationTask and NetworkTask. It hands the Application and the
 * number 5086 to SecurityUtil.initContext, with that work wrapped in Tick.start and Tick.end under
 * initCTBetaNewTask.
 */
package com.eltatro.base.init.launch.task

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.init.launch.BaseTask
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.basebusiness.utils.Tick
import ctrip.android.security.SecurityUtil

class CTBetaNewTask : BaseTask("CTBetaNewTask", 90, setOf("CTFoundationTask", "NetworkTask")) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        AppMethodBeat.i(67960)
        AppMethodBeat.o(67960)
    }

    override fun run() {
        AppMethodBeat.i(67961)
        val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7009, arrayOf<Class<*>>(), Void.TYPE)
        if (redirect.isSupported) {
            AppMethodBeat.o(67961)
            return
        }

        Tick.start("initCTBetaNewTask")
        // The same 5086 also goes to FoundationLibConfig and DeviceProfileManager as a string.
        application.let { SecurityUtil.getInstance().initContext(it, 5086) }
        Tick.end()
        AppMethodBeat.o(67961)
    }
}
