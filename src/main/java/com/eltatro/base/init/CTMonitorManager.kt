/*
 * Sets up the CTMonitor performance monitor, but only in the app's main process, using remote
 * mobile-config categories. init registers a callback for the TPMonitorConfig category. When that
 * callback fires, it builds the block/ANR settings from that category. It then adds hitch settings
 * from TPHitchMonitorConfig, memory settings from TPMemoryMonitorConfig, and an env callback, and
 * passes the built config to CTMonitor.init. The private properties hold no stored state: each
 * read re-queries mobile config or the clock.
 */
package com.eltatro.base.init

import android.app.Application
import com.eltatro.base.application.PalApplication
import ctrip.android.basebusiness.env.Env
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.business.performance.CTMonitor
import ctrip.business.performance.config.CTMonitorBlockConfig
import ctrip.business.performance.config.CTMonitorConfig
import ctrip.business.performance.config.CTMonitorHitchConfig
import ctrip.business.performance.config.CTMonitorMemoryConfigV2
import ctrip.foundation.util.AppInfoUtil
import ctrip.foundation.util.LogUtil

object CTMonitorManager {
    //region TpMonitor init

    fun init(app: Application) {
        // Other processes return before the callback is registered, so this method never reaches
        // CTMonitor.init from them.
        if (!AppInfoUtil.isMainProcess(app)) {
            return
        }
        // All the work happens in the callback once the category is ready, so CTMonitor.init runs
        // then, not during this call.
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(
            "TPMonitorConfig",
            object : CtripMobileConfigManager.AsyncCtripMobileConfigCallBack {
                override fun getCtripMobileConfigModel(tpMonitorConfig: CtripMobileConfigManager.CtripMobileConfigModel?) {

                    val configBuilder = CTMonitorConfig.Builder()

                    // If the model or its JSON is null, block setup is skipped with no log, and
                    // the builder carries no block config.
                    val json = tpMonitorConfig?.configJSON()
                    if (json != null) {
                        if (json.optBoolean("enable", false)) {
                            // When enable is true, each missing key falls back to these defaults:
                            // 5000 ms ANR, 1000 ms block threshold, ANR reporting on, block
                            // reporting off.
                            val anrMillis = json.optLong("anrMillis", 5000)

                            val reportAnr = json.optBoolean("reportAnr", true)
                            val reportBlock = json.optBoolean("reportBlock", false)
                            val blockTime = json.optLong("blockThresholdMillis", 1000)
                            configBuilder.setBlockConfig(
                                CTMonitorBlockConfig.Builder().setAnrTime(anrMillis)
                                    .setBlockTime(blockTime).reportAnr(reportAnr)
                                    .reportBlock(reportBlock).build()
                            )
                            LogUtil.e(
                                "CTMonitor",
                                "block detect enable reportAnr:$reportAnr reportBlock:$reportBlock"
                            )
                        } else {
                            LogUtil.e("CTMonitor", "block detect disable")
                        }
                    }

                    // Hitch and memory settings are read synchronously here. They reflect whatever
                    // those categories hold when the TPMonitorConfig callback runs.
                    if (isHitchDetectEnable) {
                        LogUtil.e("CTMonitor", "hitch detect enable")
                        configBuilder.setHitchConfig(CTMonitorHitchConfig.Builder().build())
                    } else {
                        LogUtil.e("CTMonitor", "hitch detect disable")
                    }
                    // This passes null when the memory category or its JSON is absent.
                    configBuilder.setMemoryConfigV2(memoryConfigV2)
                    CTMonitor.init(configBuilder.setEnvCallback(object : CTMonitorConfig.EnvCallback {
                        override fun getMCDAppId(): String {
                            // Env.isProductEnv is checked on every call, so the production or test
                            // id follows the current environment.
                            val appId: String = if (Env.isProductEnv()) {
                                "YOUR_MCD_APP_ID_PROD"
                            } else {
                                "YOUR_MCD_APP_ID_TEST"
                            }
                            return appId
                        }

                        override fun getApmExtMap(): Map<String, Any> {
                            // Each call builds a fresh map from the current clock rather than a
                            // cached one.
                            return monitorExtMap
                        }

                    }).build())
                }
            })
    }

    //region Hitch

    private val isHitchDetectEnable: Boolean
        get() {
            // The result stays false unless the category exists, has JSON, and its enable flag is
            // true.
            var isEnable = false
            val configModel =
                CtripMobileConfigManager.getMobileConfigModelByCategory("TPHitchMonitorConfig")
            if (configModel != null) {
                val json = configModel.configJSON()
                if (json != null) {
                    isEnable = json.optBoolean("enable", false)
                }
            }
            return isEnable
        }

    //endregion
    private val memoryConfigV2: CTMonitorMemoryConfigV2?
        get() {
            val configModel =
                CtripMobileConfigManager.getMobileConfigModelByCategory("TPMemoryMonitorConfig")
            if (null != configModel) {
                val json = configModel.configJSON()
                if (null != json) {
                    // Because enable defaults to false, a category without the flag still yields a
                    // config, just a disabled one. Every other key falls back to the literal
                    // shown.
                    val enable = json.optBoolean("enable", false)
                    val javaRate = json.optDouble("javaRate", 0.75)
                    val nativeUsed = json.optInt("nativeUsed", 200)
                    val totalUsed = json.optInt("totalUsed", 300)
                    val javaRapidGrowthThreshold =
                        json.optDouble("java_rapid_growth_threshold", 0.01)
                    val nativeRapidGrowthThreshold =
                        json.optDouble("native_rapid_growth_threshold", 0.04)
                    val deltaThreshold = json.optInt("delta_threshold", 20)
                    val checkedInterval = json.optLong("checkedInterval", 3000)

                    val listMaxSize = json.optInt("listMaxSize", 150)
                    val reportThreshold = json.optInt("reportThreshold", 5)
                    val reportSize = json.optInt("reportSize", 10)

                    LogUtil.e("CTMonitor", "memory v2 detect enable:$enable")
                    return CTMonitorMemoryConfigV2.ConfigBuilder()
                        .setEnabled(enable)
                        .setJavaRate(javaRate)
                        .setNativeUsed(nativeUsed)
                        .setTotalUsed(totalUsed)
                        .setCheckedTimeInterval(checkedInterval)
                        .setReportThreshold(reportThreshold)
                        .setReportSize(reportSize)
                        .setListMaxSize(listMaxSize)
                        .setJavaRapidGrowthThreshold(javaRapidGrowthThreshold)
                        .setNativeRapidGrowthThreshold(nativeRapidGrowthThreshold)
                        .setDeltaThreshold(deltaThreshold)
                        .build()
                }
            }
            // Null is returned only when the category or its JSON is missing.
            return null
        }

    private val monitorExtMap: Map<String, Any>
        get() {
            val apmExtMap: MutableMap<String, Any> = HashMap()
            // Foreground usage is divided by 1000.0 and turned into a string, so 12345 becomes
            // "12.345".
            apmExtMap["appForegroundTime"] = "" + PalApplication.getAppForegroundUsageTimes() / 1000.0
            // The age is clamped at zero, so a clock behind the boot timestamp reports 0, not a
            // negative value. For example, boot 1000 and now 4500 give "3500".
            val aliveTime = Math.max(
                0L,
                System.currentTimeMillis() - PalApplication.APP_BOOT_TIMESTAMP
            )
            apmExtMap["aliveTime"] = aliveTime.toString()
            return apmExtMap
        }

}
