/*
 * Sets up crash reporting at launch and, on Android 13 and later, wraps the default
 * uncaught-exception handler. run() gives CtripCrashManager an app ID chosen by environment, a
 * fixed config and an anonymous CrashContextProvider. The provider answers each question on demand
 * from live app and login state: process, foreground state, log switch, source, client ID, build
 * ID, user ID and extra page data. The handler wrapping runs after the crash manager's init, so it
 * wraps whichever default handler is installed at that point. As in the CRN task, each method and
 * provider callback first defers to a Robust patch and keeps its AppMethodBeat.i and o calls
 * paired.
 */
package com.eltatro.base.init.launch.task

import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.constant.common.Login
import com.eltatro.base.init.launch.BaseTask
import com.eltatro.base.ubt.TPUbtExtraInfo
import app.crash.SafeUncaughtExceptionHandler
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.env.Env
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.crash.CrashContextProvider
import ctrip.android.crash.CtripCrashConfig
import ctrip.android.crash.CtripCrashManager
import ctrip.android.service.clientinfo.ClientID
import ctrip.android.view.h5.util.H5Global
import ctrip.foundation.pageflow.CTUserPageFlow
import ctrip.foundation.util.AppInfoUtil
import ctrip.foundation.util.StringUtil

class TPCrashTask : BaseTask(
    "TPCrashTask",
    50,
    setOf("CTFoundationTask", "NetworkTask")
) {

    companion object {
        /**
         * Holds the patch redirect consulted by run() and by every provider callback, since the
         * anonymous provider resolves this name to the companion field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        AppMethodBeat.i(68040)
        AppMethodBeat.o(68040)
    }

    override fun run() {
        AppMethodBeat.i(68041)
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7061, arrayOfNulls<Class<*>>(0), Void.TYPE
            ).isSupported
        ) {
            AppMethodBeat.o(68041)
            return
        }
        // Tick.start and Tick.end bracket the timed work; an exception from CtripCrashManager.init
        // skips Tick.end.
        Tick.start("initTPCrashTask")
        // The application captured here is used later by the provider for isMainProcess and
        // getUserId, so those calls read it at report time, not at init time.
        val application = this.application
        // Init ctrip crash manager
        CtripCrashManager.init(
            application,
            if (Env.isProductEnv()) "YOUR_PROD_CRASH_APP_ID" else "YOUR_TEST_CRASH_APP_ID", // production and test environments use separate app ids
            CtripCrashConfig(
                20,
                300000L,
                true,
                4,
                0L
            ),
            object : CrashContextProvider() {
                // Each override returns the patch's result, cast to the declared type, when the
                // patch supports the call. Otherwise it computes the value fresh each time the
                // crash manager asks, so answers can change between calls.
                override fun isMainProcess(): Boolean {
                    AppMethodBeat.i(68036)
                    // The Class argument tells PatchProxy the expected return type, and the cast
                    // below relies on a supported patch returning a Boolean.
                    val result: PatchProxyResult = PatchProxy.proxy(
                        arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7066, arrayOfNulls<Class<*>>(0), Boolean::class.java
                    )
                    if (result.isSupported) {
                        AppMethodBeat.o(68036)
                        return result.result as Boolean
                    }
                    val isMainProcess = AppInfoUtil.isMainProcess(application)
                    AppMethodBeat.o(68036)
                    return isMainProcess
                }

                override fun isAppOnForeground(): Boolean {
                    AppMethodBeat.i(68037)
                    val result: PatchProxyResult = PatchProxy.proxy(
                        arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7067, arrayOfNulls<Class<*>>(0), Boolean::class.java
                    )
                    if (result.isSupported) {
                        AppMethodBeat.o(68037)
                        return result.result as Boolean
                    }
                    val isAppOnForeground = AppInfoUtil.isAppOnForeground()
                    AppMethodBeat.o(68037)
                    return isAppOnForeground
                }

                override fun isLogOpen(): Boolean {
                    AppMethodBeat.i(68038)
                    val result: PatchProxyResult = PatchProxy.proxy(
                        arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7068, arrayOfNulls<Class<*>>(0), Boolean::class.java
                    )
                    if (result.isSupported) {
                        AppMethodBeat.o(68038)
                        return result.result as Boolean
                    }
                    // Logging is open in every environment where Env.isProEnv() returns false.
                    val z = !Env.isProEnv()
                    AppMethodBeat.o(68038)
                    return z
                }

                override fun getSourceId(): String? {
                    AppMethodBeat.i(68035)
                    val result: PatchProxyResult = PatchProxy.proxy(
                        arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7065, arrayOfNulls<Class<*>>(0), String::class.java
                    )
                    if (result.isSupported) {
                        AppMethodBeat.o(68035)
                        // A patch may return null here, which is passed through because the return
                        // type is nullable.
                        return result.result as String?
                    }
                    val source = TPUbtExtraInfo.getInstance().getSource()
                    AppMethodBeat.o(68035)
                    return source
                }

                override fun getClientID(): String? {
                    AppMethodBeat.i(68034)
                    val result: PatchProxyResult = PatchProxy.proxy(
                        arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7064, arrayOfNulls<Class<*>>(0), String::class.java
                    )
                    if (result.isSupported) {
                        AppMethodBeat.o(68034)
                        return result.result as String?
                    }
                    val clientID = ClientID.getClientID()
                    AppMethodBeat.o(68034)
                    return clientID
                }

                override fun getBuildId(): String? {
                    AppMethodBeat.i(68032)
                    val result: PatchProxyResult = PatchProxy.proxy(
                        arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7062, arrayOfNulls<Class<*>>(0), String::class.java
                    )
                    if (result.isSupported) {
                        AppMethodBeat.o(68032)
                        return result.result as String?
                    }
                    val packageBuildID = ctrip.android.basebusiness.env.Package.getPackageBuildID()
                    AppMethodBeat.o(68032)
                    return packageBuildID
                }

                override fun getUserId(): String? {
                    AppMethodBeat.i(68033)
                    val result: PatchProxyResult = PatchProxy.proxy(
                        arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7063, arrayOfNulls<Class<*>>(0), String::class.java
                    )
                    if (result.isSupported) {
                        AppMethodBeat.o(68033)
                        return result.result as String?
                    }
                    // The user ID is looked up from the login state at each call, so a crash after
                    // login or logout reports the user current at that moment.
                    val userId = Login.getUserId(application)
                    AppMethodBeat.o(68033)
                    return userId
                }

                // Builds a new map on every call with three keys: the current launch page flow,
                // and the URLs of the visible CRN view and hybrid view.
                override fun extData(): Map<String, Any?> {
                    AppMethodBeat.i(68039)
                    val result: PatchProxyResult = PatchProxy.proxy(
                        arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7069, arrayOfNulls<Class<*>>(0), Map::class.java
                    )
                    if (result.isSupported) {
                        // The cast is unchecked, so a patch returning a map with other key types
                        // fails only when a key is later used as a String.
                        @Suppress("UNCHECKED_CAST")
                        val patched = result.result as Map<String, Any?>
                        AppMethodBeat.o(68039)
                        return patched
                    }
                    val map =
                        mapOf<String, Any?>(
                            "pageFlow" to CTUserPageFlow.INSTANCE()
                                .getCurrentLaunchPageFlow(),
                            "crnURL" to if (StringUtil.isEmpty(H5Global.getGlobalVisiableCRNViewURL())) "" else H5Global.getGlobalVisiableCRNViewURL(),
                            "hybridURL" to if (StringUtil.isEmpty(H5Global.getGlobalVisiableHybridViewURL())) "" else H5Global.getGlobalVisiableHybridViewURL()
                        )
                    AppMethodBeat.o(68039)
                    return map
                }
            })

        // The handler is wrapped only on API 33 and up; when no default handler exists, nothing is
        // installed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The handler is read after CtripCrashManager.init returns, so
            // SafeUncaughtExceptionHandler wraps whatever handler is the default at that point and
            // receives it as its delegate.
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            if (defaultUncaughtExceptionHandler != null) {
                Thread.setDefaultUncaughtExceptionHandler(
                    SafeUncaughtExceptionHandler(
                        defaultUncaughtExceptionHandler
                    )
                )
            }
        }
        // Closes the timing opened by Tick.start once the crash manager and handler setup are
        // done.
        Tick.end()
        AppMethodBeat.o(68041)
    }
}
