/*
 * Configures CTMonitor performance monitoring in the main process once the remote
 * "TPMonitorConfig" category is ready. init registers MonitorConfigCallback, which assembles one
 * CTMonitorConfig from several remote categories: block/ANR settings from the delivered model,
 * hitch settings from "TPHitchMonitorConfig" and "TPPagePerfSummary", and memory settings from
 * "TPMemoryMonitorConfig". It then attaches MonitorAppInfoProvider for the app id and usage data.
 * Most methods first ask PatchProxy whether to substitute a result, and return that result instead
 * of running their body; traced methods pair AppMethodBeat.i with AppMethodBeat.o on every exit.
 * When page summary V2 is on, createHitchConfig also installs HitchClickListener and
 * TouchMonitorHandler, which look up the "hitch" module on each event until it is found.
 */
package com.eltatro.base.init

import android.app.Activity
import android.app.Application
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.application.PalApplication
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.basebusiness.env.Env
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.base.ui.ctcalendar.CalendarSelectActivity
import ctrip.business.performance.CTMonitor
import ctrip.business.performance.HitchMonitor
import ctrip.business.performance.config.CTMonitorBlockConfig
import ctrip.business.performance.config.CTMonitorConfig
import ctrip.business.performance.config.CTMonitorHitchConfig
import ctrip.business.performance.config.CTMonitorMemoryConfigV2
import ctrip.foundation.collect.UbtCollectEvent
import ctrip.foundation.collect.UbtCollectEventListener
import ctrip.foundation.collect.UbtCollectManager
import ctrip.foundation.util.AppInfoUtil
import ctrip.foundation.util.LogUtil
import java.util.HashMap

object MonitorInitializer {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Monitoring is not started here. CTMonitor.init runs later, inside MonitorConfigCallback,
     * once the "TPMonitorConfig" category becomes available.
     */
    fun init(app: Application) {
        AppMethodBeat.i(4196)
        // When PatchProxy reports the call as supported, the original body is skipped, but
        // AppMethodBeat.o must still run to close the AppMethodBeat.i call above; every early
        // return below follows the same rule.
        if (PatchProxy.proxy(arrayOf<Any>(app), this, changeQuickRedirect, false, 23375, arrayOf<Class<*>>(
                Application::class.java
            )).isSupported
        ) {
            AppMethodBeat.o(4196)
            return
        }
        // Secondary processes return here, so they never register the callback or start any
        // monitor.
        if (!AppInfoUtil.isMainProcess(app)) {
            AppMethodBeat.o(4196)
            return
        }
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(
            "TPMonitorConfig",
            MonitorConfigCallback
        )
        AppMethodBeat.o(4196)
    }

    /**
     * A single shared instance handed to getMobileConfigModelByCategoryWhenReady. Its
     * changeQuickRedirect is separate from the outer object's field.
     */
    private object MonitorConfigCallback : CtripMobileConfigManager.AsyncCtripMobileConfigCallBack {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Block/ANR detection is added only when the model and its JSON are both present and
         * "enable" is true. A missing model or JSON adds no block config and logs nothing. Hitch
         * and memory configs are added independently of this check, and CTMonitor.init is called
         * on every invocation whatever the outcome.
         */
        override fun getCtripMobileConfigModel(ctripMobileConfigModel: CtripMobileConfigManager.CtripMobileConfigModel?) {
            AppMethodBeat.i(4195)
            if (PatchProxy.proxy(arrayOf<Any?>(ctripMobileConfigModel), this, changeQuickRedirect, false, 23385, arrayOf<Class<*>>(
                    CtripMobileConfigManager.CtripMobileConfigModel::class.java
                )).isSupported
            ) {
                AppMethodBeat.o(4195)
                return
            }
            val builder = CTMonitorConfig.Builder()
            if (ctripMobileConfigModel != null && ctripMobileConfigModel.configJSON() != null) {
                val json = ctripMobileConfigModel.configJSON()
                if (json!!.optBoolean("enable", false)) {
                    // Defaults when keys are absent: ANR after 5000 ms, blocks after 1000 ms, ANRs
                    // reported, blocks not reported. For example,
                    // {"enable":true,"reportBlock":true} gives 5000/1000 with both reports on.
                    val anrMillis = json.optLong("anrMillis", 5000L)
                    val reportAnr = json.optBoolean("reportAnr", true)
                    val reportBlock = json.optBoolean("reportBlock", false)
                    val blockThresholdMillis = json.optLong("blockThresholdMillis", 1000L)
                    builder.setBlockConfig(
                        CTMonitorBlockConfig.Builder()
                            .setAnrTime(anrMillis)
                            .setBlockTime(blockThresholdMillis)
                            .reportAnr(reportAnr)
                            .reportBlock(reportBlock)
                            .build()
                    )
                    LogUtil.e(
                        "CTMonitor",
                        "block detect enable reportAnr:$reportAnr reportBlock:$reportBlock"
                    )
                } else {
                    LogUtil.e("CTMonitor", "block detect disable")
                }
            }

            // Goes through the static-style wrapper rather than calling createHitchConfig
            // directly. Null means hitch detection was not enabled by TPHitchMonitorConfig.
            val hitchMonitorConfig = getHitchConfig(MonitorInitializer)
            if (hitchMonitorConfig != null) {
                LogUtil.e("CTMonitor", "hitch detect enable")
                builder.setHitchConfig(hitchMonitorConfig)
            } else {
                LogUtil.e("CTMonitor", "hitch detect disable")
            }
            // Passes null when the TPMemoryMonitorConfig model or its JSON is missing.
            builder.setMemoryConfigV2(getMemoryConfig(MonitorInitializer))
            // The env callback is attached last, so a single builder carries the block, hitch and
            // memory settings into one CTMonitorConfig.
            CTMonitor.init(builder.setEnvCallback(MonitorAppInfoProvider()).build())
            AppMethodBeat.o(4195)
        }

        /**
         * A new instance is created on each callback invocation and handed to CTMonitor as its env
         * callback.
         */
        private class MonitorAppInfoProvider : CTMonitorConfig.EnvCallback {
            companion object {
                @kotlin.jvm.JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }

            /**
             * Chooses between two fixed id strings according to Env.isProductEnv(). A substituted
             * PatchProxy result, which may be null, takes precedence over both.
             */
            override fun getMCDAppId(): String? {
                AppMethodBeat.i(4194)
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOfNulls(
                        0
                    ), this, changeQuickRedirect, false, 23387, arrayOf<Class<*>?>()
                )
                if (result.isSupported) {
                    val result1 = result.result as String?
                    AppMethodBeat.o(4194)
                    return result1
                }
                val s = if (Env.isProductEnv()) "YOUR_PRODUCT_APP_ID" else "YOUR_TEST_APP_ID"
                AppMethodBeat.o(4194)
                return s
            }

            /**
             * Delegates to getUsageInfo, so each call builds a fresh map with the current
             * foreground and alive times.
             */
            override fun getApmExtMap(): Map<String, Any?>? {
                AppMethodBeat.i(4193)
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOfNulls(
                        0
                    ), this, changeQuickRedirect, false, 23386, arrayOf<Class<*>?>()
                )
                if (result.isSupported) {
                    val result1 = result.result as Map<String, Any>?
                    AppMethodBeat.o(4193)
                    return result1
                }
                val map = getUsageInfo(MonitorInitializer)
                AppMethodBeat.o(4193)
                return map
            }
        }
    }

    /**
     * Receives the object as an explicit argument and calls PatchProxy with a null target and the
     * static flag set to true, so the hook treats it as a static method. Without substitution it
     * simply forwards to createHitchConfig.
     */
    private fun getHitchConfig(monitorInitializer: MonitorInitializer): CTMonitorHitchConfig? {
        val result = PatchProxy.proxy(
            arrayOf<Any>(monitorInitializer),
            null,
            changeQuickRedirect,
            true,
            23380,
            arrayOf<Class<*>>(MonitorInitializer::class.java)
        )
        return if (result.isSupported) {
            result.result as CTMonitorHitchConfig?
        } else monitorInitializer.createHitchConfig()
    }

    /**
     * Uses the same static-style PatchProxy pattern as getHitchConfig, falling back to
     * createMemoryConfig.
     */
    private fun getMemoryConfig(monitorInitializer: MonitorInitializer): CTMonitorMemoryConfigV2? {
        val result = PatchProxy.proxy(
            arrayOf<Any>(monitorInitializer),
            null,
            changeQuickRedirect,
            true,
            23381,
            arrayOf<Class<*>>(MonitorInitializer::class.java)
        )
        return if (result.isSupported) {
            result.result as CTMonitorMemoryConfigV2?
        } else monitorInitializer.createMemoryConfig()
    }

    /**
     * Uses the same static-style PatchProxy pattern, falling back to createUsageInfo.
     */
    private fun getUsageInfo(monitorInitializer: MonitorInitializer): Map<String, Any>? {
        val result = PatchProxy.proxy(
            arrayOf<Any>(monitorInitializer),
            null,
            changeQuickRedirect,
            true,
            23382,
            arrayOf<Class<*>>(MonitorInitializer::class.java)
        )
        return if (result.isSupported) {
            result.result as Map<String, Any>?
        } else monitorInitializer.createUsageInfo()
    }

    /**
     * Both values are stored as strings. appForegroundTime divides the foreground usage value by
     * 1000.0, so 12500 becomes "12.5". aliveTime is the difference from APP_BOOT_TIMESTAMP clamped
     * at zero, so a clock earlier than the boot stamp yields "0" rather than a negative number.
     */
    private fun createUsageInfo(): Map<String, Any>? {
        AppMethodBeat.i(4197)
        val result = PatchProxy.proxy(
            arrayOfNulls(
                0
            ), this, changeQuickRedirect, false, 23376, arrayOf<Class<*>>()
        )
        if (result.isSupported) {
            val result1 = result.result as Map<String, Any>?
            AppMethodBeat.o(4197)
            return result1
        }
        val map: MutableMap<String, Any> = HashMap()
        map["appForegroundTime"] =
            "" + PalApplication.getAppForegroundUsageTimes() / 1000.0
        map["aliveTime"] =
            Math.max(0L, System.currentTimeMillis() - PalApplication.APP_BOOT_TIMESTAMP)
                .toString()
        AppMethodBeat.o(4197)
        return map
    }

    /**
     * Returns null unless isHitchEnabled is true. The base builder carries only
     * CalendarActivityFilter. The click, touch and frame thresholds are set only when
     * TPPagePerfSummary has enablePageSummaryV2 set to true; otherwise the builder keeps its own
     * defaults.
     */
    private fun createHitchConfig(): CTMonitorHitchConfig? {
        AppMethodBeat.i(4199)
        val result = PatchProxy.proxy(
            arrayOfNulls(
                0
            ), this, changeQuickRedirect, false, 23378, arrayOf<Class<*>>()
        )
        if (result.isSupported) {
            val result1 = result.result as CTMonitorHitchConfig?
            AppMethodBeat.o(4199)
            return result1
        }
        if (isHitchEnabled()) {
            val config = CTMonitorHitchConfig.Builder()
                .setHitchCallback(CalendarActivityFilter)
            val model = CtripMobileConfigManager.getMobileConfigModelByCategory("TPPagePerfSummary")
            val json = model?.configJSON()
            if (json != null && json.optBoolean("enablePageSummaryV2", false)) {
                // Defaults when keys are absent: 500 ms for click and touch blocks, 100 ms for
                // frame blocks, and screenshots off.
                val clickBlockMillis = json.optLong("clickBlockMillis", 500L)
                val touchBlockMillis = json.optLong("touchBlockMillis", 500L)
                val frameBlockMillis = json.optLong("frameBlockMillis", 100L)
                val enableScreenShot = json.optBoolean("enableScreenShot", false)
                // These registrations are side effects of building the config. Click events reach
                // HitchClickListener, and CtripBaseActivity gets TouchMonitorHandler as its touch
                // handler class; both feed the hitch module.
                UbtCollectManager.getInstance().registerEventListener(HitchClickListener())
                CtripBaseActivity.setTouchEventHandlerClz(TouchMonitorHandler::class.java)
                config
                    .setClickBlockTime(clickBlockMillis)
                    .setTouchBlockTime(touchBlockMillis)
                    .setFrameBlockTime(frameBlockMillis)
                    .setOpenScreenShot(enableScreenShot)
            }
            val configResult = config.build()
            AppMethodBeat.o(4199)
            return configResult
        }
        AppMethodBeat.o(4199)
        return null
    }

    /**
     * Returns null when the TPMemoryMonitorConfig model or its JSON is missing. When both are
     * present a config is always built, and with no "enable" key it is built disabled.
     */
    private fun createMemoryConfig(): CTMonitorMemoryConfigV2? {
        AppMethodBeat.i(4200)
        val result = PatchProxy.proxy(
            arrayOfNulls(
                0
            ), this, changeQuickRedirect, false, 23379, arrayOf<Class<*>>()
        )
        if (result.isSupported) {
            val result1 = result.result as CTMonitorMemoryConfigV2?
            AppMethodBeat.o(4200)
            return result1
        }
        val model =
            CtripMobileConfigManager.getMobileConfigModelByCategory("TPMemoryMonitorConfig")
        if (model != null) {
            val json = model.configJSON()
            if (json != null) {
                val enabled = json.optBoolean("enable", false)
                val javaRate = json.optDouble("javaRate", 0.75)
                val nativeUsed = json.optInt("nativeUsed", 500)
                val totalUsed = json.optInt("totalUsed", 600)
                val javaRapidGrowthThreshold = json.optDouble("java_rapid_growth_threshold", 5.0)
                val javaStartRapidThreshold =
                    json.optDouble("java_start_rapid_growth_threshold", 0.1)
                val nativeRapidGrowthThreshold =
                    json.optDouble("native_rapid_growth_threshold", 5.0)
                val nativeStartRapidGrowthThreshold =
                    json.optDouble("native_start_rapid_growth_threshold", 100.0)
                val deltaThreshold = json.optInt("delta_threshold", 20)
                val checkedInterval = json.optLong("checkedInterval", 3000)
                val listMaxSize = json.optInt("listMaxSize", 150)
                val reportThreshold = json.optInt("reportThreshold", 5)
                val reportSize = json.optInt("reportSize", 10)
                val deltaJVMThreshold = json.optDouble("deltaJVMThreshold", 0.15)
                // The value is read as an int and then widened, so a fractional JSON value such as
                // 200.7 is truncated to 200.0. The same holds for deltaCIncOverThreshold.
                val deltaCThreshold = json.optInt("deltaCThreshold", 200).toDouble()
                val deltaJVMIncOverThreshold = json.optDouble("deltaJVMIncOverThreshold", 0.25)
                val deltaCIncOverThreshold = json.optInt("deltaCIncOverThreshold", 300).toDouble()
                val config = CTMonitorMemoryConfigV2.ConfigBuilder()
                    .setEnabled(enabled)
                    .setJavaRate(javaRate)
                    .setNativeUsed(nativeUsed)
                    .setTotalUsed(totalUsed)
                    .setCheckedTimeInterval(checkedInterval)
                    .setReportThreshold(reportThreshold)
                    .setReportSize(reportSize)
                    .setListMaxSize(listMaxSize)
                    .setJavaRapidGrowthThreshold(javaRapidGrowthThreshold)
                    .setJavaStartRapidGrowthThreshold(javaStartRapidThreshold)
                    .setNativeRapidGrowthThreshold(nativeRapidGrowthThreshold)
                    .setNativeStartRapidGrowthThreshold(nativeStartRapidGrowthThreshold)
                    .setDeltaThreshold(deltaThreshold)
                    .setDeltaJVMThreshold(deltaJVMThreshold)
                    .setDeltaJVMIncOverThreshold(deltaJVMIncOverThreshold)
                    .setDeltaCThreshold(deltaCThreshold)
                    .setDeltaCIncOverThreshold(deltaCIncOverThreshold)
                    .build()
                AppMethodBeat.o(4200)
                return config
            }
        }
        AppMethodBeat.o(4200)
        return null
    }

    /**
     * Returns false when TPHitchMonitorConfig, its JSON or its "enable" key is missing, because
     * the local enable keeps its initial false on each of those paths.
     */
    private fun isHitchEnabled(): Boolean {
        AppMethodBeat.i(4198)
        var enable = false
        val result = PatchProxy.proxy(
            arrayOfNulls(
                0
            ), this, changeQuickRedirect, false, 23377, arrayOf<Class<*>?>()
        )
        if (result.isSupported) {
            val booleanValue = result.result as Boolean
            AppMethodBeat.o(4198)
            return booleanValue
        }
        val model =
            CtripMobileConfigManager.getMobileConfigModelByCategory("TPHitchMonitorConfig")
        if (model != null) {
            val json = model.configJSON()
            if (json != null) {
                enable = json.optBoolean("enable", false)
            }
        }
        AppMethodBeat.o(4198)
        return enable
    }

    // Keeps the calendar picker out of hitch monitoring.
    private object CalendarActivityFilter : CTMonitorHitchConfig.HitchCallback {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * A null activity is not a CalendarSelectActivity, so detection stays enabled for it.
         */
        override fun isPageEnableDetect(activity: Activity?): Boolean {
            return activity !is CalendarSelectActivity
        }
    }

    /**
     * Forwards only click events, together with their xPath and bound, to the hitch module.
     */
    class HitchClickListener : UbtCollectEventListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Cached after the first successful lookup. It stays null, and the lookup is repeated,
         * while CTMonitor has no "hitch" module.
         */
        private var hitchMonitor: HitchMonitor? = null

        private fun findHitchMonitor(): HitchMonitor? {
            AppMethodBeat.i(4191)
            val result = PatchProxy.proxy(
                arrayOfNulls(
                    0
                ), this, changeQuickRedirect, false, 23383, arrayOf<Class<*>>()
            )
            if (result.isSupported) {
                val result1 = result.result as HitchMonitor?
                AppMethodBeat.o(4191)
                return result1
            }
            if (hitchMonitor == null) {
                val module = CTMonitor.getModule("hitch")
                if (module != null) {
                    // The cast assumes the "hitch" module is a HitchMonitor; a module of any other
                    // type throws ClassCastException here.
                    hitchMonitor = module as HitchMonitor
                }
            }
            val monitor = hitchMonitor
            AppMethodBeat.o(4191)
            return monitor
        }

        override fun onEvent(event: UbtCollectEvent) {
            AppMethodBeat.i(4192)
            if (PatchProxy.proxy(
                    arrayOf<Any>(event),
                    this,
                    changeQuickRedirect,
                    false,
                    23384,
                    arrayOf<Class<*>>(UbtCollectEvent::class.java)
                ).isSupported
            ) {
                AppMethodBeat.o(4192)
                return
            }
            // Other event types are ignored, and a click is dropped if the hitch module cannot be
            // found yet.
            if (event.collectEventType === UbtCollectEvent.CollectEventType.CLICK) {
                val hitchMonitor = findHitchMonitor()
                hitchMonitor?.onClickEvent(event.getxPath(), event.bound)
            }
            AppMethodBeat.o(4192)
        }
    }
}
