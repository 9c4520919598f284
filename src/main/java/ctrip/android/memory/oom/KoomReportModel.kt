package ctrip.android.memory.oom

import ctrip.foundation.config.AppInfoConfig

/**
 * One leak path of a heap analysis report, with the running state of the app when it was dumped.
 */
class KoomReportModel {
    var appVersion: String? = AppInfoConfig.getAppVersionName()
    var analysisReason: String? = null
    var buildModel: String? = null
    var manufacture: String? = null
    var dumpReason: String? = null
    var jvmMax: Float = 0f
    var jvmUsed: Float = 0f
    var nowTime: String? = null
    var fdCount: String? = null
    var fdDetail: String? = null
    var threadCount: String? = null
    var fileName: String? = null
    var leakReason: String? = null
    var instanceCount: Int = 0
    var gcRoot: String? = null
    var leakReference: String? = null
    var path: String? = null
    var pathMD5: String? = null
}
