/*
 * Initializes the UBT component in two timed steps, preInit and then init, each in its own Tick
 * span nested inside the task's outer span.
 */
package com.eltatro.base.init.launch.task

import app.launch.LaunchTask

class UbtTask : LaunchTask("TPUBTTask", 60, setOf("CTFoundationTask", "NetworkTask", "TPSharkTask")) {

    override fun doWork() {
        ctrip.android.basebusiness.utils.Tick.start(getTaskName())
        val application2 = application
        // The inner spans open and close in order. The last Tick.end closes the outer span opened
        // with the task name.
        ctrip.android.basebusiness.utils.Tick.start("TPUBTTask>pre_init_UBT")
        com.eltatro.base.component.ubt.UbtUtil.preInit(application2)
        ctrip.android.basebusiness.utils.Tick.end()
        ctrip.android.basebusiness.utils.Tick.start("TPUBTTask>initAppEnvironment")
        com.eltatro.base.component.ubt.UbtUtil.init(application2)
        ctrip.android.basebusiness.utils.Tick.end()
        ctrip.android.basebusiness.utils.Tick.end()
    }
}
