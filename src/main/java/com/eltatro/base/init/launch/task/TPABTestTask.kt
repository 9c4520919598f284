/*
 * Starts the A/B-testing manager at launch, but only in the main process, timed between Tick.start
 * and Tick.end under the label initTPABTestTask.
 */
package com.eltatro.base.init.launch.task

import com.eltatro.base.init.launch.BaseTask
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.service.abtest.ABTestFilter

class TPABTestTask
    : BaseTask("TPABTestTask", 40, setOf("CTFoundationTask", "NetworkTask")) {

    override fun run() {
        Tick.start("initTPABTestTask")
        val application = application
        if (isMainProcess) {
            // The filter returns null for every key and status map, so it adds no result model of
            // its own.
            ctrip.android.service.abtest.CtripABTestingManager.getInstance().init(object : ABTestFilter {
                override fun extABTestfilter(key: String?, status: Map<String, Any>?): ctrip.android.service.abtest.CtripABTestingManager.CtripABTestResultModel? {
                    return null
                }
            })
        }
        Tick.end()
    }

}
