/*
 * Launch task that starts monitoring once the foundation, network and database tasks are in place.
 * Performance monitoring and OOM reporting start in every process, UI watch and Java leak
 * reporting start only in the main process, and code coverage collection starts when a mobile
 * config switches it on.
 */
package com.eltatro.base.init.launch.task

import app.coverage.CodeCoverageCollector
import app.launch.LaunchTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import com.eltatro.base.init.CRNInitializer
import com.eltatro.base.init.MonitorInitializer
import ctrip.android.basebusiness.utils.Tick
import memory.oom.OomReporter

class MonitorTask : LaunchTask(
    name = "CTMonitorTask",
    priority = 0,
    dependencies = setOf("CTFoundationTask", "NetworkTask", "DatabaseTask")
) {

    /**
     * 流程主体操作
     */
    override fun doWork() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23476,
                emptyArray<Class<*>>()
            ).isSupported
        ) return

        Tick.start(name)
        val application = application
        // 初始化性能监控
        MonitorInitializer.init(application)
        OomReporter.init(application)

        // 只在主进程初始化
        if (isMainProcess) {
            CRNInitializer.initUIWatch(application)
            OomReporter.initJavaLeak()
        }

        // 代码覆盖率收集
        val codeCoverage = AppMobileConfigLiveData.findConfigByCategory("CodeCoverageCollect")
        // Collection starts only when the category exists and its JSON has "enable" set to true. A
        // missing category, missing JSON or missing key leaves it off.
        if (codeCoverage?.configJSON()?.optBoolean("enable", false) == true) {
            CodeCoverageCollector.start()
        }

        Tick.end()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
