/*
 * Base for startup tasks that passes the name, priority and dependency names to the runner task
 * and adds application and main-process lookups.
 */
package app.launch

import android.app.Application
import ctrip.base.launcher.rocket4j.RocketTask
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.AppInfoUtil
import kotlin.jvm.JvmOverloads

abstract class LaunchTask @JvmOverloads constructor(
    name: String,
    priority: Int,
    dependencies: Set<String> = setOf()
) :
    RocketTask(name, priority, dependencies) {


    /**
     * Read on each access, not stored.
     */
    val application: Application
        get() = FoundationContextHolder.getApplication()

    val isMainProcess: Boolean
        get() = AppInfoUtil.isMainProcess(application)
}
