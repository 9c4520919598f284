/*
 * Launch task named CTHotfixTask, depending only on CTFoundationTask, that initializes hotfix
 * support in the main process. In other processes it only records the Tick timing. As in the other
 * tasks, a call that PatchProxy reports as supported skips all of its work.
 */
package com.eltatro.base.init.launch.task

import app.launch.LaunchTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.init.HotfixInit
import ctrip.android.basebusiness.utils.Tick

class HotfixTask : LaunchTask("CTHotfixTask", 99, setOf("CTFoundationTask")) {
    override fun doWork() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23475,
                emptyArray<Class<*>>()
            ).isSupported
        ) return
        Tick.start(name)
        val application = application
        if (isMainProcess) {
            HotfixInit.initHotfix(application)
        }
        Tick.end()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
