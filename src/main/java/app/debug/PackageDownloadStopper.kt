/*
 * When the app runs in auto-test mode, this copies the server environment's version code into the
 * feature version code and then stops package downloads, printing and swallowing any exception. A
 * PatchProxy redirect that reports support replaces the whole body, and both return paths close
 * the AppMethodBeat.i(7868) trace with its matching o call.
 */
package app.debug

import android.app.Application
import app.common.ServerEnvConfig
import app.util2.AppConfig
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.util.TPDebugUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.pkg.PackageManager

object PackageDownloadStopper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun stopDebugDownloads(app: Application) {
        AppMethodBeat.i(7868)
        if (PatchProxy.proxy(arrayOf<Any>(app), this, changeQuickRedirect, false, 27053, arrayOf<Class<*>>(
                Application::class.java
            )).isSupported
        ) {
            AppMethodBeat.o(7868)
            return
        }
        try {
            if (TPDebugUtils.isAutoTestMode()) {
                val version = ServerEnvConfig.getVersionCode()
                AppConfig.setFeatureVersionCode(version)
                PackageManager.stopDownloadPackage(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(7868)
    }
}
