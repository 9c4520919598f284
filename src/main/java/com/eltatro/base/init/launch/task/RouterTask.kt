/*
 * Sets up the ARouter router at launch, inside a Tick timing span.
 */
package com.eltatro.base.init.launch.task

import app.launch.LaunchTask
import app.locale.HelpUrls

class RouterTask : LaunchTask("TPRouterTask", 45, setOf("CTFoundationTask", "CTHotfixTask")) {

    override fun doWork() {
        ctrip.android.basebusiness.utils.Tick.start(getTaskName())
        val application2 = application
        // Logging and debug mode are switched on only when HelpUrls.featureEnabled is false. They
        // have to be set before init to take effect.
        if (!HelpUrls.featureEnabled) {
            com.alibaba.android.arouter.launcher.ARouter.openLog()
            com.alibaba.android.arouter.launcher.ARouter.openDebug()
        }
        com.alibaba.android.arouter.launcher.ARouter.init(application2)
        ctrip.android.basebusiness.utils.Tick.end()
    }
}
