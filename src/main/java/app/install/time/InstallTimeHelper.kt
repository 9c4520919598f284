/*
 * Reads the app's first install time from the package manager and reports it, together with a
 * first-open time kept in key-value storage, as monitoring metrics. Both members start with a
 * PatchProxy.proxy check against changeQuickRedirect; when the proxy reports it is supported, its
 * result replaces the normal body. Every path, early returns included, is bracketed by
 * AppMethodBeat.i and AppMethodBeat.o with the same id, so entry and exit stay paired.
 */
package app.install.time

import android.content.pm.PackageManager
import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.application.PalApplication
import com.eltatro.base.component.ubt.UbtUtil
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage

object InstallTimeHelper {
    /**
     * Shared by both members' proxy checks.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    val appInstallTime: Long
        /**
         * 获取安装时间戳
         *
         * @return 时间戳
         */
        get() {
            AppMethodBeat.i(154)
            val proxy =
                PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 18742, arrayOf<Class<*>>())
            if (proxy.isSupported) {
                // The proxy's result is taken as the install time and the package lookup is
                // skipped.
                val longValue = (proxy.result as Long)
                AppMethodBeat.o(154)
                return longValue
            }
            // Stays 0 when the package lookup throws NameNotFoundException, so callers see 0 when
            // the time is unknown.
            var firstInstallTime: Long = 0
            try {
                val packageManager = FoundationContextHolder.getContext().packageManager
                // From API 33 the PackageInfoFlags overload is used, and older versions use the
                // int form; flags of 0 request no extra package data.
                val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(
                        FoundationContextHolder.getContext().packageName,
                        PackageManager.PackageInfoFlags.of(0L)
                    )
                } else {
                    packageManager.getPackageInfo(
                        FoundationContextHolder.getContext().packageName, 0
                    )
                }
                firstInstallTime = packageInfo.firstInstallTime
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            AppMethodBeat.o(154)
            return firstInstallTime
        }

    fun reportOpenTimes() {
        AppMethodBeat.i(153)
        val proxy =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 18741, arrayOf<Class<*>>())
        if (proxy.isSupported) {
            AppMethodBeat.o(153)
            return
        }
        // Reading appInstallTime here runs the getter, and with it the getter's own proxy check
        // and trace pair.
        UbtUtil.trackMonitor("clientInstallTime", appInstallTime, null)
        // The flag defaults to true, so only the first call stores APP_BIRTH_TIME. The time is
        // written before the flag is cleared, so a failure in between leaves the flag set and the
        // next call writes the time again.
        if (CTKVStorage.getInstance().getBoolean("AppOpenEvent", "AppOpenEventIsFirstOpen", true)) {
            CTKVStorage.getInstance().setLong(
                "AppOpenEvent",
                "AppOpenEventFirstOpenTime",
                PalApplication.getInstance().APP_BIRTH_TIME
            )
            CTKVStorage.getInstance().setBoolean("AppOpenEvent", "AppOpenEventIsFirstOpen", false)
        }
        // Reads back the stored value, so every call reports the same first-open time; it is 0
        // only if nothing was stored.
        UbtUtil.trackMonitor(
            "clientFirstOpenTime",
            CTKVStorage.getInstance().getLong("AppOpenEvent", "AppOpenEventFirstOpenTime", 0),
            null
        )
        AppMethodBeat.o(153)
    }
}
