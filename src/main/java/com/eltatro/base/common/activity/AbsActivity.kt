/*
 * Extends AbsActivityV1 with a startup-time measurement taken when the window gains focus while
 * AppBootUtil.v2_record is false. The measurement runs before super.onWindowFocusChanged, and only
 * release environments record it as a home-page boot time.
 */
package com.eltatro.base.common.activity

import android.os.SystemClock
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.utils.AppBootUtil
import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.foundation.util.LogUtil
import app.common.ServerEnvConfig
import app.startup.AppStartupTracker

abstract class AbsActivity : AbsActivityV1() {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        AppMethodBeat.i(238)
        if (PatchProxy.proxy(arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 18842, arrayOf<Class<*>>(Boolean::class.java)).isSupported) {
            AppMethodBeat.o(238)
        } else {
            if (!AppBootUtil.v2_record && hasFocus) {
                // Example: attach recorded at 10,000 ms and focus at 11,250 ms of elapsedRealtime
                // gives costTime 1,250. elapsedRealtime is unaffected by wall-clock changes.
                val costTime = SystemClock.elapsedRealtime() - AppStartupTracker.getAttachTime()
                if (ServerEnvConfig.isRelease()) {
                    // The new-install flag is recorded alongside the time. The toast is shown only
                    // when LogUtil.xlgEnabled() is true.
                    AppBootUtil.recordBootTimeV2(AppBootUtil.FromType.HOME, costTime, AppBootUtil.isNewInstall())
                    if (LogUtil.xlgEnabled()) CommonUtil.showSingleToast("启动耗时：" + costTime + "毫秒")
                }
                TAG
                StringBuilder().append("onWindowFocusChanged: costTime:").append(costTime)
            }

            super.onWindowFocusChanged(hasFocus)
            AppMethodBeat.o(238)
        }
    }

    abstract override fun getPageId(): String?

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
