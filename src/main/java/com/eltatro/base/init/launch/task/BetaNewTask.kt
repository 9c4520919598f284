/*
 * Registers a launch task that runs after the foundation, network and business tasks and
 * initializes mobile config, timing the work with Tick.
 */
package com.eltatro.base.init.launch.task

import app.launch.LaunchTask
import com.eltatro.base.init.TPBaseLinInitializer
import ctrip.android.basebusiness.utils.Tick

class BetaNewTask: LaunchTask(
    "CTBetaNewTask",
    priority = 90,
    dependencies = setOf("CTFoundationTask", "NetworkTask", "TPBusinessTask")
) {
    /**
     * 具体任务执行内容
     */
    override fun doWork() {
        Tick.start(name)
        TPBaseLinInitializer
            .initMobileConfig(application)
        Tick.end()
    }
}
