/*
 * Launch task that, in the main process only, initializes the CtripABTestingManager singleton with
 * a filter that returns no result. The work sits inside one Tick.start/Tick.end pair.
 */
package com.eltatro.base.init.launch.task

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.service.abtest.ABTestFilter
import ctrip.android.service.abtest.CtripABTestingManager
import app.launch.LaunchTask

class ABTestInitTask : LaunchTask("TPABTestTask", 40, setOf("CTFoundationTask", "NetworkTask")) {
    override fun doWork() {
        // When PatchProxy reports the call as supported, the body is skipped before Tick.start, so
        // no Tick pair is left open.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23499, arrayOfNulls<Class<*>>(0)).isSupported) return
        Tick.start(getTaskName())

        application
        if (isMainProcess) {
            CtripABTestingManager.getInstance().init(NullABTestFilter)
        }

        Tick.end()
    }

    /**
     * Returns null for every key and params map, including null ones.
     */
    object NullABTestFilter : ABTestFilter {
        override fun extABTestfilter(key: String?, params: MutableMap<String, Any>?): CtripABTestingManager.CtripABTestResultModel? {
            return null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
