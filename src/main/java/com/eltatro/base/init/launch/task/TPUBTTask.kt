/*
 * Prepares UBT for the application, running pre_init_UBT before initAppEnvironment, inside a Tick
 * timing window.
 */
package com.eltatro.base.init.launch.task

import com.eltatro.base.init.launch.BaseTask
import com.eltatro.base.ubt.UbtUtil
import ctrip.android.basebusiness.utils.Tick

class TPUBTTask : BaseTask("TPUBTTask", 60,setOf("CTFoundationTask","NetworkTask")){

    override fun run() {
        Tick.start("initTPUBTTask")
        val application=application
        UbtUtil.pre_init_UBT(application)
        UbtUtil.initAppEnvironment(application)
        Tick.end()

    }
}
