/*
 * Runs the application's startup in two calls. initContext fills the shared context, locale,
 * version and debug holders. startApp then sets up the lifecycle observer, the bus, WebView data
 * directories, per-process reporters and the base launch tasks. The two calls share the
 * isStartupTransform flag of the listed providers: initContext raises it and startApp lowers it
 * again right after hotfix setup. onTrimMemory clears the startup tracker once the UI is hidden.
 */
package app.startup2

import android.app.Application
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.content.ComponentName
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.ServerEnvConfig
import app.debug.PackageDownloadStopper
import app.debug.floatwindow.FloatWindowController
import app.launch.BaseLaunchTasks
import app.startup.AppStartupTracker
import com.ctrip.ibu.framework.cmpc.CMPC
import com.ctrip.ibu.framework.common.AppInitCountDownManager
import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager
import com.ctrip.ibu.framework.common.util.AppLauncherInfoProvider
import com.ctrip.ibu.patch.HotFixContext
import com.ctrip.ibu.utility.ActivityStack
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.RuntimeBuildTypeUtil
import com.ctrip.ibu.utility.appvisibility.AppVisibilityInitializer
import com.ctrip.ibu.utility.log.Logger
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.application.TPApplicationLifecycleObserver
import com.eltatro.base.common.fragment.HomeModuleAbsFragment
import com.eltatro.base.common.livedata.AppUserLiveData
import com.eltatro.base.crn.preinstall.BundlePreinstaller
import com.eltatro.base.init.HotfixInit
import com.eltatro.base.init.PalBusObjectProvider
import com.eltatro.base.util.TPDebugUtils
import com.eltatro.common.business.home.activity.LaunchActivity
import ctrip.android.basebusiness.env.Package
import ctrip.android.basebusiness.utils.AppBootUtil
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.bus.Bus
import ctrip.android.bus.BusManager
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.AppInfoUtil
import ctrip.foundation.util.LogUtil
import lifecycle2.ActivityLifecycleTracker
import memory.oom.OomReporter
import java.util.Locale

/**
 * 应用启动代理
 *
 */
object AppStartupProxy {

    /**
     * Every PatchProxy.proxy call in this object reads this field.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Each name must be a class on the classpath with a static field isStartupTransform, which
     * setStartupTransform writes by reflection.
     */
    private var providerClassNames = mutableListOf(
        "com.google.firebase.provider.FirebaseInitProvider",
        "com.mapbox.android.telemetry.provider.MapboxTelemetryInitProvider",
        "com.facebook.internal.FacebookInitProvider"
    )

    /**
     * 设置webView的沙盒路径
     */
    private fun setWebViewDirSuffix(application: Application) {
        if (PatchProxy.proxy(
                arrayOf<Any>(application),
                this,
                changeQuickRedirect,
                false,
                32669,
                arrayOf<Class<*>>(Application::class.java)
            ).isSupported
        ) {
            return
        }
        // Data directory suffixes exist from Android P on. From then, processes cannot share a
        // WebView data directory, and the suffix must be set before WebView is first used in the
        // process, or the call throws IllegalStateException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if ("com.eltatro.train" != processName) {
                WebView.setDataDirectorySuffix(processName)
            } else {
                // The main process gets a per-version directory: version code 1234 gives
                // "com.eltatro.train-main-1234".
                WebView.setDataDirectorySuffix("com.eltatro.train-main-${ServerEnvConfig.getVersionCode()}")
            }
        }
    }

    private fun setStartupTransform(isSkip: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(if (isSkip) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                32670,
                arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!)
            ).isSupported
        ) {
            return
        }

        try {
            // The loop sits inside one try, so the first class that is missing or lacks the field
            // ends it. For example, if the second name fails, the first class is set and the third
            // is skipped. The failure is ignored.
            for (i in 0 until providerClassNames.size) {
                val cla = Class.forName(providerClassNames[i])
                cla.getDeclaredField("isStartupTransform").set(null, isSkip)
            }
        } catch (ignored: Exception) {
        }
    }

    private fun initCoreModules(application: Application) {
        if (PatchProxy.proxy(
                arrayOf<Any>(application),
                this,
                changeQuickRedirect,
                false,
                32668,
                arrayOf<Class<*>>(Application::class.java)
            ).isSupported
        ) {
            return
        }
        //动态监听应用状态
        ProcessLifecycleOwner.get().lifecycle.addObserver(TPApplicationLifecycleObserver())
        // The returned object is cast to HomeModuleAbsFragment. A failed call or a failed cast is
        // only printed, so startup goes on. The bus needs its provider here, before the base tasks run.
        BusManager.init(PalBusObjectProvider())
        try {
            Bus.callData(application, "flight/initServerTimeCheck") as HomeModuleAbsFragment<*>
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //CMPC默认初始化
        CMPC.init(application, ServerEnvConfig.isDebug())
        ActivityStack.init(application)
        // App visibility: work held for the foreground (ForegroundRunner) waits on it.
        AppVisibilityInitializer.init(application)

        PackageDownloadStopper.stopDebugDownloads(application)
    }

    private fun runBaseTasks(application: Application) {
        if (PatchProxy.proxy(
                arrayOf<Any>(application),
                this,
                changeQuickRedirect,
                false,
                32667,
                arrayOf<Class<*>>(Application::class.java)
            ).isSupported
        ) {
            return
        }
        // If launchBaseRocket throws, Tick.end and the count-down are skipped and the exception
        // reaches the catch in startApp. The count-down runs only after the base tasks return.
        Tick.start("lunchBaseTasks")
        BaseLaunchTasks.launchBaseRocket()
        Tick.end()
        AppInitCountDownManager.get().activityCountDown()
    }

    fun initContext(application: Application, extra: Map<String, Any?>) {
        if (PatchProxy.proxy(
                arrayOf(application, extra),
                this,
                changeQuickRedirect,
                false,
                32664,
                arrayOf(Application::class.java, MutableMap::class.java)
            ).isSupported
        ) {
            return
        }

        // The flag raised here is lowered in startApp after HotfixInit, so it stays raised through
        // this whole method and the first part of startApp.
        AppStartupTracker.recordCreate(application)
        setStartupTransform(isSkip = true)

        FoundationContextHolder.context = application
        FoundationContextHolder.setApplication(application)

        // ContextHolder and FoundationContextHolder both receive the same application, so code
        // that reads either one sees it.
        ContextHolder.sContext = application
        ContextHolder.sApplication = application
        ContextHolder.sDebug = ServerEnvConfig.isDebug()
        // The framework's notifications open the app's own launch screen.
        AppLauncherInfoProvider.launcherInfoProvider = { ComponentName(application, LaunchActivity::class.java) }

        // Configuration.getLocales needs API 24 or later, and element 0 is the user's first
        // locale. defaultLocale instead holds the JVM default as text, for example en_US.
        ContextHolder.sSystemLocale = application.resources.configuration.locales[0]
        IBUThemeManager.getInstance().setMode("IBUThemeModeNone")

        ContextHolder.defaultLocale = Locale.getDefault().toString()

        ContextHolder.sVersionName = ServerEnvConfig.getVersionName()
        ContextHolder.ibuInnerVersionName = ServerEnvConfig.getInnerVersion()
        ContextHolder.sBuildParams = ContextHolder.BuildParams(
            Package.getPackageBuildID(),
            RuntimeBuildTypeUtil.RuntimeBuildType.RELEASE,
            23
        )
        // Passes the debug flag that was stored into ContextHolder a few lines above.
        Logger.initInterceptor(ContextHolder.sDebug)
        HotFixContext.context = application
        AppBootUtil.setupBootInstallStatus(application)
    }

    fun startApp(application: Application, extra: Map<String, Any?>) {
        if (PatchProxy.proxy(
                arrayOf(application, extra),
                this,
                changeQuickRedirect,
                false,
                32665,
                arrayOf(Application::class.java, MutableMap::class.java)
            ).isSupported
        ) {
            return
        }


        // This record is written in every process that calls startApp, before the main-process
        // check.
        AppStartupTracker.recordMainProcessCreate(application)
        initCoreModules(application)
        LogUtil.isCanShowLog = (ServerEnvConfig.isDebug())
        // Initialize PIE for Android P.
        try {
            Tick.start("initPieWebView")
            // setWebViewDirSuffix throws if WebView is already in use in this process. The
            // exception is dropped, and Tick.end is skipped along with it.
            setWebViewDirSuffix(application)
            Tick.end()
        } catch (ignored: Exception) {
        }
        // Non-main processes start the OOM reporter, while the main process registers the bundle
        // caches instead.
        if (!AppInfoUtil.isMainProcess(application)) {
            try {
                OomReporter.init(application)
            } catch (e: Exception) {
                Log.e("CTApplicationProxy", "KoomInit.init except: " + e.message)
            }
        } else {
            Tick.start("CRNBundlePreLoadHelper.startPreLoad")
            BundlePreinstaller.registerCaches()
            Tick.end()
        }

        // A failure in hotfix setup or user data loading is logged and startup goes on. Any other
        // exception in this block skips every step after it, including runBaseTasks.
        try {
            Tick.start("modifyContentProviderStart...")
            try {
                HotfixInit.initHotfix(application)
            } catch (e: Exception) {
                Log.e("CTApplicationProxy", "HotfixInit.initHotfix except: " + e.message)
            }
            setStartupTransform(isSkip = false)
            try {
                AppUserLiveData.load()
            } catch (e: Exception) {
                Log.e("CTApplicationProxy", "AppUserLiveData.load except: " + e.message)
            }
            // Debug mode adds the activity lifecycle tracker and the float window callbacks.
            if (TPDebugUtils.isDebugMode()) {
                application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
                FloatWindowController.registerCallbacks()
            }
            Tick.end()
            Tick.start("App startRocket")
            // runBaseTasks is the last step, so it runs only if nothing above threw outside the
            // inner catches.
            runBaseTasks(application)
            Tick.end()
        } catch (e: Exception) {
            Log.e("CTApplicationProxy", "startApp except: " + e.message)
        }


    }

    fun onTrimMemory(level: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(level),
                this,
                changeQuickRedirect,
                false,
                32666,
                arrayOf<Class<*>>(Integer.TYPE)
            ).isSupported
        ) {
            return
        }
        // Only exactly TRIM_MEMORY_UI_HIDDEN clears the tracker; every other level, including more
        // severe ones, leaves it as it is.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            AppStartupTracker.clear()
        }
    }
}
