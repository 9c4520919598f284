/*
 * Adapts the rocket4j Task so each launch task passes through its name, priority and set of
 * dependency names, and gains two helpers: the current Application and whether this is the main
 * process. Subclasses supply run(). Each helper first asks PatchProxy, using the shared
 * changeQuickRedirect, and falls back to its own logic only when no redirect answers.
 */
package com.eltatro.base.init.launch

import android.app.Application
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.application.PalApplication
import ctrip.base.launcher.rocket4j.Task
import ctrip.foundation.util.AppInfoUtil

/**
 * 将rocket-android原生Tasks. 增加 CT 系列一些处理
 */
abstract class BaseTask @JvmOverloads constructor(
        taskName: String,
        priority: Int = 0,
        dependsOn: Set<String>) : Task(taskName, priority, dependsOn) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Not cached: each read runs the proxy check and then calls PalApplication.getInstance().
     */
    val application: Application
        get() {
            val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7003, arrayOf<Class<*>>(), Application::class.java)
            return if (redirect.isSupported) redirect.result as Application else PalApplication.getInstance()
        }

    val isMainProcess: Boolean
        get() {
            val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7004, arrayOf<Class<*>>(), Boolean::class.java)
            return if (redirect.isSupported) redirect.result as Boolean else AppInfoUtil.isMainProcess(application)
        }

    abstract override fun run()

}
