/*
 * Runs three setup steps in order, timed under TPBackgroundTask: it loads the CRN library through
 * BaseLibsInit, calls TPBusObjectHelper.initPririRiaEnv and then TrainDBUtil.updateClearOrder.
 */
package com.eltatro.base.init.launch.task

import com.eltatro.base.db.TrainDBUtil
import com.eltatro.base.helper.TPBusObjectHelper
import com.eltatro.base.init.BaseLibsInit
import com.eltatro.base.init.launch.BaseTask
import ctrip.android.basebusiness.utils.Tick

class TPBackgroundTask
    : BaseTask("TPBackgroundTask", 0, setOf()) {

    override fun run() {
        Tick.start("TPBackgroundTask")
        BaseLibsInit.initCRNLoadLibrary(application)
        TPBusObjectHelper.initPririRiaEnv()
        TrainDBUtil.updateClearOrder()
        Tick.end()
    }

}
