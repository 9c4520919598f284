/*
 * Sets up crash reporting at launch. It initialises CtripCrashManager with an app ID that depends
 * on the environment, a fixed CrashConfig and an anonymous CrashContextProvider. The provider
 * supplies build, user, client and source IDs, extra data on page flow and the visible CRN and
 * hybrid URLs, process and foreground state, and the log switch. Each provider getter asks
 * PatchProxy first and returns the proxied result when the call is supported; otherwise it
 * computes its own value. On Android 13 and above, the handler that is the default after init is
 * then wrapped in SafeUncaughtExceptionHandler.
 */
package com.eltatro.base.init.launch.task

import android.os.Build
import app.crash.SafeUncaughtExceptionHandler
import app.launch.LaunchTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import ctrip.android.basebusiness.env.Env
import ctrip.android.basebusiness.env.Package
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.crash.CrashConfig
import ctrip.android.crash.CrashContextProvider
import ctrip.android.crash.CtripCrashManager
import ctrip.android.service.clientinfo.ClientID
import ctrip.android.view.h5.util.H5Global
import ctrip.foundation.pageflow.CTUserPageFlow
import ctrip.foundation.util.AppInfoUtil
import ctrip.foundation.util.StringUtil
import trace.ubt.SourceProvider
import app.locale.UserProfileStore
import java.util.concurrent.TimeUnit

/**
 * Registered as TPCrashTask. The set passed to LaunchTask names three other tasks, including
 * TPPackageTask, which the CRN task's set does not list.
 */
class CrashInitTask :
    LaunchTask("TPCrashTask", 50, setOf("CTFoundationTask", "NetworkTask", "TPPackageTask")) {

    override fun doWork() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 23529, arrayOfNulls<Class<*>?>(0) as Array<Class<*>>).isSupported) {
            return
        }
        Tick.start(taskName)
        val application = application
        // The app ID string is chosen by Env.isProductEnv(). The fourth CrashConfig argument is
        // five minutes converted to 300000 ms.
        CtripCrashManager.init(
            application,
            if (Env.isProductEnv()) "PROD_CRASH_APP_ID" else "TEST_CRASH_APP_ID",
            CrashConfig(20, TimeUnit.MINUTES.toMillis(5), true, 4, 0L),
            object : CrashContextProvider() {
                // A supported proxy result replaces the getter's value outright. The cast assumes
                // the proxy returns the getter's own type, and every getter below repeats this
                // pattern.
                override fun getBuildId(): String? {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 23530, arrayOfNulls<Class<*>?>(0) as Array<Class<*>>)
                    if (result.isSupported) {
                        return result.result as String?
                    }
                    return Package.getPackageBuildID()
                }

                override fun getUserId(): String? {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 23531, arrayOfNulls<Class<*>?>(0) as Array<Class<*>>)
                    if (result.isSupported) {
                        return result.result as String?
                    }
                    // Uses the application captured from doWork, so the provider holds that
                    // reference for as long as the crash manager keeps the provider.
                    return UserProfileStore.getUserId(application)
                }

                override fun getClientID(): String? {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 23532, arrayOfNulls<Class<*>?>(0) as Array<Class<*>>)
                    if (result.isSupported) {
                        return result.result as String?
                    }
                    return ClientID.getClientID()
                }

                override fun getSourceId(): String? {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 23533, arrayOfNulls<Class<*>?>(0) as Array<Class<*>>)
                    if (result.isSupported) {
                        return result.result as String?
                    }
                    return SourceProvider.getInstance().getSourceId()
                }

                @Suppress("UNCHECKED_CAST")
                override fun extData(): Map<String, Any?>? {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 23537, arrayOfNulls<Class<*>?>(0) as Array<Class<*>>)
                    if (result.isSupported) {
                        return result.result as Map<String, Any?>?
                    }
                    // A URL that StringUtil.isEmpty judges empty is replaced by "", so both URL
                    // keys are always present in the map. pageFlow is passed through exactly as
                    // returned.
                    return mapOf(
                        "pageFlow" to CTUserPageFlow.INSTANCE().getCurrentLaunchPageFlow(),
                        "crnURL" to if (StringUtil.isEmpty(H5Global.getGlobalVisiableCRNViewURL())) "" else H5Global.getGlobalVisiableCRNViewURL(),
                        "hybridURL" to if (StringUtil.isEmpty(H5Global.getGlobalVisiableHybridViewURL())) "" else H5Global.getGlobalVisiableHybridViewURL()
                    )
                }

                override fun isMainProcess(): Boolean {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 23534, arrayOfNulls<Class<*>?>(0) as Array<Class<*>>)
                    if (result.isSupported) {
                        return result.result as Boolean
                    }
                    // Evaluated on every call rather than cached.
                    return AppInfoUtil.isMainProcess(application)
                }

                override fun isLogOpen(): Boolean {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 23536, arrayOfNulls<Class<*>?>(0) as Array<Class<*>>)
                    if (result.isSupported) {
                        return result.result as Boolean
                    }
                    // Logging is on in every environment but production.
                    return !Env.isProEnv()
                }

                override fun isAppOnForeground(): Boolean {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 23535, arrayOfNulls<Class<*>?>(0) as Array<Class<*>>)
                    if (result.isSupported) {
                        return result.result as Boolean
                    }
                    return AppInfoUtil.isAppOnForeground()
                }
            }
        )
        // Android 13及以上包装默认的未捕获异常处理器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If no default handler is set, nothing is wrapped. Otherwise the current handler
            // becomes the wrapper's delegate, and the wrapper replaces it as the default.
            Thread.getDefaultUncaughtExceptionHandler()?.let { handler ->
                Thread.setDefaultUncaughtExceptionHandler(SafeUncaughtExceptionHandler(handler))
            }
        }
        Tick.end()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
