package ctrip.android.basebusiness.remote.triptools

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Pair
import android.view.WindowManager
import ctrip.android.basebusiness.remote.bean.RemoteLoadResult
import ctrip.android.basebusiness.remote.status.RemoteLoadStatus
import ctrip.android.basebusiness.remote.util.RemoteDataUtil
import ctrip.flipper.business.FlipperBusinessUtil
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.ProguardKeep
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import remote.loader.RemoteBundleLoader
import remote.loader.RemoteLoadListener

@ProguardKeep
object TripToolsManager {
    /**
     * When set, scan-code URLs are handed to it instead of loading or starting the bundle here.
     */
    private var mTripToolsHandler: TriToolsHandler? = null
    /**
     * Checked on each activity creation; an auto-test config suppresses the debug icon.
     */
    private var mTripToolsConfigProvider: TripToolsConfigProvider? = null
    /**
     * Ensures startTripTools registers its lifecycle callback only once.
     */
    private var mActivityCallbacksRegistered = false

    /**
     * Shown in the info dialog; it stays LOCAL unless startTripToolsLocal finds the bundle
     * installed.
     */
    var currentDevToolsVersion: String = "LOCAL"

    /**
     * Invokes a one-String-argument method on a class resolved by name; the null receiver requires
     * the method to be static. Any failure, including an absent class, is only logged.
     */
    private  fun enableTripToolsByReflect(url: String?) {
        try {
            var clazz = Class.forName(RemoteDataUtil.decodeBase64Str("Y3RyaXAuYW5kcm9pZC50cmlwdG9vbHMuVHJpcFRvb2xQbHVnaW5NYW5hZ2Vy"));

            val method = clazz.getDeclaredMethod(RemoteDataUtil.decodeBase64Str("ZW5hYmxlVHJpcFRvb2xzSW5Qcm9kdWN0"), String::class.java);
            method.invoke(null, url)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Uses the same reflective pattern to hand the listener to the bundle. If that fails, the
     * listener never gets a callback and the icon keeps no colour filter.
     */
    fun registerTripToolsConnectStatusByReflect(statusListener: TripToolsStatusListener) {
        try {
            val clazz = Class.forName(RemoteDataUtil.decodeBase64Str("Y3RyaXAuYW5kcm9pZC50cmlwdG9vbHMuVHJpcFRvb2xQbHVnaW5NYW5hZ2Vy"))
            clazz.getDeclaredMethod(RemoteDataUtil.decodeBase64Str("cmVnaXN0ZXJUcmlwVG9vbHNDb25uZWN0U3RhdHVz"), TripToolsStatusListener::class.java).invoke(null, statusListener)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @JvmStatic
    fun handleTripToolsUrl(url: String?): Boolean {
        // Only URLs with this prefix are claimed, and they return true whichever path runs. Null
        // and every other URL return false.
        if (url != null && url.startsWith("devtools://scanCode")) {
            if (mTripToolsHandler != null) {
                mTripToolsHandler?.handleToolUrl(url)
            } else {
                // When the tools are not enabled locally, the bundle is fetched first, and only a
                // successful load starts it. Progress and status changes are only logged.
                if (!FlipperBusinessUtil.isTripToolsEnable()) {
                    val remoteLoadListener = object : RemoteLoadListener {
                        override fun onProgress(progress: Float) {
                            LogUtil.d("TripToolsManager", "onDownloadProgress..progress == $progress")
                        }

                        override fun onStatusChanged(status: RemoteLoadStatus, name: String, errorMessage: String?, data: String?) {
                            LogUtil.d("TripToolsManager", "onStatusChange..status == $status, name == $name, errorMessage == $errorMessage, data == $data")
                        }

                        override fun onLoadResult(result: RemoteLoadResult, name: String, errorMessage: String?, data: String?) {
                          if (result == RemoteLoadResult.RESULT_SUCCESS) {
                              // The same scanned URL is forwarded to startTripTools.
                              TripToolsManager.startTripTools(url)
                          }
                        }
                    }
                    // Uses the same bundle name that startTripToolsLocal checks for installation.
                    RemoteBundleLoader.getInstance().loadBundle(FoundationContextHolder.getCurrentActivity(), "CTTripTools", remoteLoadListener)
                } else {
                    // 本地启动TripTools
                    startTripToolsLocal()
                }
            }
            return true
        }
        return false
    }

    @JvmStatic
    fun setTripDevToolsHandler(tripToolsHandler: TriToolsHandler) {
        mTripToolsHandler = tripToolsHandler
    }

    @JvmStatic
    fun setTripToolsConfigProvider(tripToolsConfigProvider: TripToolsConfigProvider) {
        mTripToolsConfigProvider = tripToolsConfigProvider
    }

    /**
     * Every call, not just the first, ends by passing url, which may be null, to the bundle.
     */
    @JvmStatic
    fun startTripTools(url: String? = null) {
        // The callback is registered once, on the first call, and never removed. Only activities
        // created after that point are affected.
        if (!mActivityCallbacksRegistered) {
        mActivityCallbacksRegistered = true
        FoundationContextHolder.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // An auto-test config skips the icon for this activity; a null provider never
                // skips.
                if(mTripToolsConfigProvider != null && mTripToolsConfigProvider?.isAutoTestConfig() == true) {
                    return
                }
                // Checked per activity, so only activities created while the tools are enabled get
                // the icon and keep the screen on.
                if (FlipperBusinessUtil.isTripToolsEnable()) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    // Attaching goes through ThreadUtils.runOnUiThread because it changes the view
                    // hierarchy.
                    ThreadUtils.runOnUiThread(DebugViewAttacher(activity))
                }
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, p1: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
        }

        enableTripToolsByReflect(url);
    }

    /**
     * Starts at once when the tools are enabled; otherwise it starts only if the remote bundle is
     * already installed. If neither holds, it does nothing.
     */
    @JvmStatic
    fun startTripToolsLocal(url: String? = null) {
        if (FlipperBusinessUtil.isTripToolsEnable()) {
            startTripTools(url)
        } else {
            if (RemoteBundleLoader.getInstance().isBundleInstalled(FoundationContextHolder.getContext(), "CTTripTools")) {
                startTripTools(url)
                // Only this branch changes the version from LOCAL, and it does so after
                // startTripTools returns.
                currentDevToolsVersion = RemoteDataUtil.decodeBase64Str("NDliMWFiOGJhYjgzY2NlNzI5NzU3ZjE5ODQ1NzI3Zjc=")
            }
        }
    }

    /**
     * Asks the bundle through reflection. Any exception, including an absent class or a null or
     * non-Boolean result failing the cast, yields false.
     */
    @JvmStatic
    fun tripToolsBundleLoaded(): Boolean {
        return try {
            val clazz = Class.forName(RemoteDataUtil.decodeBase64Str("Y3RyaXAuYW5kcm9pZC50cmlwdG9vbHMuVHJpcFRvb2xQbHVnaW5NYW5hZ2Vy"));
            clazz.getDeclaredMethod(RemoteDataUtil.decodeBase64Str("dHJpcFRvb2xzQnVuZGxlTG9hZGVk")).invoke(null) as Boolean
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    /**
     * Same as startTripToolsLocal with no URL.
     */
    @JvmStatic
    fun tryStartTripTools() {
        startTripToolsLocal()
    }

    /**
     * handleTripToolsUrl ignores the Boolean result.
     */
    @ProguardKeep
    interface TriToolsHandler {
        fun handleToolUrl(urlStr: String?): Boolean
    }

    /**
     * The pair's first value is true when connected; the listeners here never read the String.
     */
    @ProguardKeep
    interface TripToolsStatusListener {
        fun connectStatusCallback(status: Pair<Boolean, String>?)
    }

    /**
     * Read each time an activity is created, so a changed answer affects later activities only.
     */
    @ProguardKeep
    interface TripToolsConfigProvider {
        fun isAutoTestConfig(): Boolean
    }
}
