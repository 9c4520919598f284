/*
 * Initializes BusManager with a new BusInit at launch, timed under initTPBusTask, and lists only
 * CTFoundationTask in its BaseTask set.
 */
package com.eltatro.base.init.launch.task

import com.eltatro.base.init.BusInit
import com.eltatro.base.init.launch.BaseTask
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.bus.BusManager

class TPBusTask
    : BaseTask("TPBusTask", 99, setOf("CTFoundationTask")) {

    override fun run() {
        Tick.start("initTPBusTask")
        val application = application
        BusManager.init(BusInit())
        Tick.end()
    }
}
