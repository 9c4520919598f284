/*
 * Runs at launch to set up the hybrid H5 framework and WebView storage. Only in the main process
 * does it post an empty runnable to the IO thread, initialize HybridConfigV2 with the view,
 * business and URL configs, and set the common cookies. In every process on Android P and later,
 * it then gives WebView a per-process data directory suffix.
 */
package com.eltatro.base.init.launch.task

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.eltatro.base.environment.TPEnvConfig
import com.eltatro.base.init.launch.BaseTask
import com.eltatro.base.web.core.TPCookieManager
import com.eltatro.base.web.core.config.TPHybridBusinessConfig
import com.eltatro.base.web.core.config.TPHybridUrlConfig
import com.eltatro.base.web.core.config.TPHybridViewConfig
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.view.h5v2.HybridConfigV2
import ctrip.foundation.util.threadUtils.ThreadUtils

/**
 *初始化Hybrid H5框架、WebView相关
 */
class HybridTask : BaseTask("HybridTask", 40,
    setOf("CTFoundationTask", "NetworkTask")) {

    override fun run() {
        Tick.start("initHybridTask")
        if (isMainProcess) {
            ThreadUtils.runOnIOThread(NoOpRunnable)
            HybridConfigV2.init(TPHybridViewConfig(), TPHybridBusinessConfig(), TPHybridUrlConfig())
            TPCookieManager.setCommonCookie()
        }
        // Application.getProcessName and WebView.setDataDirectorySuffix exist only from API 28.
        // The suffix must be set before the process creates any WebView, or the call throws
        // IllegalStateException, which the catch below swallows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val processName = Application.getProcessName()
                if ("com.eltatro.train" != processName) { // 各个进程使用自己的 WebView 数据目录
                    // 非主进程，使用进程名作为后缀
                    WebView.setDataDirectorySuffix(processName)
                } else {
                    // 主进程，使用包名加版本号作为后缀
                    WebView.setDataDirectorySuffix("com.eltatro.train-main-" + TPEnvConfig.getAppVersionCode())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Tick.end()
    }

    /**
     * 空任务，提交到IO线程执行
     */
    private object NoOpRunnable : Runnable {
        override fun run() {
        }
    }
}
