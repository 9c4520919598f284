package app.launch

import android.app.Application
import ctrip.base.launcher.rocket4j.RocketTask
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.AppInfoUtil
import kotlin.jvm.JvmOverloads

/**
 * dependsOn defaults to an empty set, so a task built without it declares no prerequisites.
 */
abstract class LaunchTask @JvmOverloads constructor(
    taskName: String,
    priority: Int,
    dependsOn: Set<String> = setOf()
) :
    RocketTask(taskName, priority, dependsOn) {


    fun getApplication(): Application {
        return FoundationContextHolder.getApplication()
    }

    /**
     * Checks the process that this task is running in.
     */
    fun isMainProcess(): Boolean {
        return AppInfoUtil.isMainProcess(getApplication())
    }
}
