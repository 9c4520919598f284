/*
 * Runs the React Native (CRN) startup work, but only in the main process: it loads native
 * libraries, applies CRN config, pre-initialises Cargo with the IBU delegates and upgrades the
 * hybrid package workspace, timing each step in a nested Tick section. It then installs two hooks
 * on BaseViewManager. The extend hook drives text-check ignore tags and transition names, and the
 * test-ID hook drives exposure tracking. Last, it may schedule a delayed preload, based on mobile
 * config. The nested hooks and the preloader are singleton objects with no state of their own.
 * Every method first passes the companion's changeQuickRedirect to PatchProxy.
 */
package com.eltatro.base.init.launch.task

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import app.common.ServerEnvConfig
import app.launch.LaunchTask
import com.alibaba.fastjson.JSON
import com.ctrip.ibu.cargo.Cargo
import com.ctrip.ibu.cargo.delegate.CargoCompleteDelegate
import com.ctrip.ibu.framework.common.cargo.IBUCargoConfigurations
import com.ctrip.ibu.framework.common.cargo.IBUCargoExecutor
import com.ctrip.ibu.framework.common.cargo.IBUCargoNetwork
import com.ctrip.ibu.framework.common.cargo.IBUCargoStatistic
import com.ctrip.ibu.framework.languagedetect.aidetect.DetectConfigUtil
import com.facebook.react.uimanager.BaseViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.basebusiness.utils.AppBootUtil
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.pkg.PackageCacheManager
import ctrip.android.reactnative.manager.CRNInstanceManager
import ctrip.android.service.exposure.ExposureItem
import ctrip.android.service.exposure.ViewExposureWeapon
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.threadUtils.ThreadUtils
import exposure.ExposureManager
import com.eltatro.base.init.CRNInitializer
import org.json.JSONException
import org.json.JSONObject

/**
 * 初始化CRN
 */
class CRNInitTask :
    LaunchTask("TPCRNTask", 70, setOf("CTFoundationTask", "NetworkTask")) {

    override fun doWork() {
        // When PatchProxy reports the call as supported, the body is skipped entirely, including
        // the Tick bookkeeping. Every PatchProxy guard in this class follows this pattern.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 23520, arrayOfNulls<Class<*>?>(0) as Array<Class<*>>).isSupported) {
            return
        }
        Tick.start(taskName)
        val application = application
        // Other processes get no CRN setup, but they still record the task's outer Tick pair.
        if (isMainProcess) {
            application.let {
                Tick.start("TPCRNTask>initCRNLoadLibrary")
                // The steps run in sequence on the calling thread. Each is wrapped in its own Tick
                // start/end, so its timing nests under the task's outer section.
                CRNInitializer.initSoLoader(it)
                Tick.end()
                Tick.start("TPCRNTask>initCRN")
                CRNInitializer.initCRNConfig(it)
                Tick.end()
                Tick.start("TPCRNTask>Cargo.preInit")
                // Cargo gets one delegate each for configurations, network, statistics and
                // execution. Its debuggable flag follows the server environment's debug setting.
                Cargo.preInit(
                    it,
                    CargoCompleteDelegate.Builder()
                        .configurationsDelegate(IBUCargoConfigurations())
                        .networkDelegate(IBUCargoNetwork())
                        .statisticDelegate(IBUCargoStatistic())
                        .executorDelegate(IBUCargoExecutor())
                        .debuggable(ServerEnvConfig.isDebug())
                        .build()
                )
                Tick.end()
                Tick.start("TPCRNTask>upgradeHybridWorkspaceForAppStart")
                // Passes the flag AppBootUtil reports for whether this is the first boot for the
                // installed package.
                PackageCacheManager.upgradeHybridWorkspaceForAppStart(AppBootUtil.isFirstBootForThisPackage)
                Tick.end()
                // The section labelled initTestId also covers scheduling the preload. Scheduling
                // only reads config and may post a Runnable, so it returns without waiting for the
                // preload.
                Tick.start("TPCRNTask>initTestId")
                registerViewHooks(it)
                scheduleCRNPreLoad()
                Tick.end()
            }
        }
        Tick.end()
    }

    /**
     * 调度CRN预加载
     */
    private fun scheduleCRNPreLoad() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 23522, arrayOfNulls<Class<*>?>(0) as Array<Class<*>>).isSupported) {
            return
        }
        // A missing config, missing content or malformed JSON leaves configJsonObj null. The
        // defaults then apply: preload off, 1000 ms delay.
        val configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("HomeRNPreLoad")
        val configJsonObj = if (configModel?.configContent != null) {
            try {
                JSONObject(configModel.configContent)
            } catch (e: JSONException) {
                null
            }
        } else null

        var allowPreLoad = false
        var delayTime = 1000L
        configJsonObj?.let { jsonObject ->
            if (jsonObject.has("allowPreLoad")) {
                allowPreLoad = jsonObject.optBoolean("allowPreLoad")
            }
            if (jsonObject.has("loadDelayTime")) {
                delayTime = jsonObject.optLong("loadDelayTime")
            }
        }

        if (allowPreLoad) {
            // The same singleton CRNPreLoader instance is posted each time; nothing is posted
            // unless the config explicitly enables preload.
            ThreadUtils.postDelayed(CRNPreLoader, delayTime)
        }
    }

    /**
     * 注册视图钩子
     *
     * @param app 应用程序
     */
    private fun registerViewHooks(app: Application) {
        if (PatchProxy.proxy(arrayOf(app), this, changeQuickRedirect, false, 23523, arrayOf<Class<*>>(Application::class.java) as Array<Class<*>>).isSupported) {
            return
        }
        // 注册ReactNative UI 自定义属性
        BaseViewManager.addViewHooker(ExtendViewHooker)
        // 初始化曝光与TestId
        initExposureAndTestId(app)
    }

    /**
     * 初始化曝光和TestId
     *
     * @param app 应用程序
     */
    fun initExposureAndTestId(app: Application) {
        if (PatchProxy.proxy(arrayOf(app), this, changeQuickRedirect, false, 23521, arrayOf<Class<*>>(Application::class.java) as Array<Class<*>>).isSupported) {
            return
        }
        // The test-ID hook is registered before the exposure machinery is set up. ExposureManager
        // is then bound to the application's lifecycle, and ViewExposureWeapon is initialised with
        // the application. This method is public, unlike the other helpers, and registerViewHooks
        // calls it after adding the extend hook.
        BaseViewManager.addTestIDHooker(TestIdHooker)
        ExposureManager.getInstance().registerLifecycle(app)
        ViewExposureWeapon.getInstance().initialize(app, object : ViewExposureWeapon.ExposureListener {
            override fun onItemExposed(exposureViewInfo: ExposureItem) {
                if (PatchProxy.proxy(arrayOf(exposureViewInfo), this, changeQuickRedirect, false, 23526, arrayOf<Class<*>>(ExposureItem::class.java) as Array<Class<*>>).isSupported) {
                    return
                }
            }

            override fun onItemUnexposed(exposureViewInfo: ExposureItem) {
                if (PatchProxy.proxy(arrayOf(exposureViewInfo), this, changeQuickRedirect, false, 23527, arrayOf<Class<*>>(ExposureItem::class.java) as Array<Class<*>>).isSupported) {
                    return
                }
            }
        })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * ReactNative预加载器
     */
    private object CRNPreLoader : Runnable {
        /**
         * Each run delegates the preload entirely to CRNInstanceManager.preLoadCRNCommon.
         */
        override fun run() {
            if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 23524, arrayOfNulls<Class<*>?>(0) as Array<Class<*>>).isSupported) {
                return
            }
            CRNInstanceManager.preLoadCRNCommon()
        }
    }

    /**
     * 测试ID钩子
     */
    private object TestIdHooker : BaseViewManager.TestIDHooker {
        /**
         * Called for a React Native view that receives a test ID. The optional config in testData
         * feeds the text-check tag, and the resolved Activity feeds exposure tracking.
         */
        override fun onSetTestId(
            view: View,
            testId: String?,
            testData: BaseViewManager.TestData?,
            map: MutableMap<String, String>?
        ) {
            if (PatchProxy.proxy(arrayOf(view, testId, testData, map), this, changeQuickRedirect, false, 23525, arrayOf<Class<*>>(View::class.java, String::class.java, BaseViewManager.TestData::class.java, MutableMap::class.java) as Array<Class<*>>).isSupported) {
                return
            }
            // Without testData, neither the ignore tag nor exposure tracking is set, even when
            // testId is non-null.
            val testData1 = testData ?: return
            try {
                if (view is TextView) {
                    val config = testData1.config
                    // Only TextViews get the ignore tag. Boolean.parseBoolean treats only a
                    // case-insensitive "true" as true, so any other value, including null, sets it
                    // false.
                    if (config != null && config.containsKey("ignoreCheckText")) {
                        DetectConfigUtil.setIgnoreTag(view, java.lang.Boolean.parseBoolean(config["ignoreCheckText"]))
                    }
                }
                // The hosting Activity is resolved from the view's context. A React context gives
                // its current Activity, or else its base context if that is an Activity. An
                // application context falls back to the foundation holder's current Activity. Any
                // other context, or a null result, returns without tracking.
                val activity = view.context?.let {
                    when (it) {
                        is ThemedReactContext -> {
                            it.currentActivity ?: (it.baseContext as? Activity)
                        }
                        is Application -> FoundationContextHolder.getCurrentActivity()
                        is Activity -> it
                        else -> null
                    }
                } ?: return
                ViewExposureWeapon.getInstance().trackExposure(view, activity, testId, map)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 视图钩子
     */
    private object ExtendViewHooker : BaseViewManager.ViewHooker {
        /**
         * The extend string is read as a fastjson object. The two keys are optional and
         * independent: {"transitionName":"hero"} sets only the transition name and leaves the
         * ignore tag untouched.
         */
        override fun onSetExtend(view: View, extend: String?) {
            if (PatchProxy.proxy(arrayOf(view, extend), this, changeQuickRedirect, false, 23528, arrayOf<Class<*>>(View::class.java, String::class.java) as Array<Class<*>>).isSupported) {
                return
            }
            val json = JSON.parseObject(extend) ?: return
            if (json.containsKey("ignoreTextCheck")) {
                // getString returns the value as text, so a JSON true and the string "true" both
                // set the tag.
                DetectConfigUtil.setIgnoreTag(view, java.lang.Boolean.parseBoolean(json.getString("ignoreTextCheck")))
            }
            if (json.containsKey("transitionName")) {
                view.transitionName = json.getString("transitionName")
            }
        }
    }
}
