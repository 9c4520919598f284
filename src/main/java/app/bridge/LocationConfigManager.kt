/*
 * Sets up the location component and feeds it settings read from the "locationConfig"
 * mobile-config category. init fixes the policy to GMS_System, hands the component a permission
 * handler, a locale callback and a config provider, then passes client identity parameters and
 * installs UbtLogBridge for reporting. Timeouts are read through a shared cache that is filled
 * once, while getLongConfig reads the category afresh on every call. Stored times are multiplied
 * by 1000 before they are returned.
 */
package app.bridge

import android.app.Activity
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.localization.site.ILocaleService
import com.ctrip.ibu.localization.site.model.IBULocale
import ctrip.android.basebusiness.env.Env
import ctrip.android.location.CTLocationCallback
import ctrip.android.location.CTLocationState
import ctrip.android.location.CTLocationState.CTLocationConfig
import ctrip.android.location.CTLocationState.CTLocationReporter
import ctrip.android.location.CTLocationUtil
import ctrip.android.location.ILocationPermissionHandler
import ctrip.android.location.LocationPolicy
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.UBTLogPrivateUtil
import ctrip.foundation.util.UBTLogUtil

/**
 * 位置组件配置管理器
 */
object LocationConfigManager {

    /**
     * Shared by getTimeout and getCacheTimeout; it stays empty while no config model is available,
     * so loading is tried again on later calls.
     */
    private var configCache: HashMap<String, Any> = HashMap()
    
    /**
     * 加载配置
     */
    private fun loadConfig(): HashMap<String, Any> {
        try {
            // Once filled, the cache is returned as is and never refreshed, so later changes to
            // the mobile config are not seen here.
            if (configCache.isNotEmpty()) return configCache
            
            val model = CtripMobileConfigManager.getMobileConfigModelByCategory("locationConfig")
            // A null model or JSON leaves the map empty; otherwise all four keys are stored, with
            // 0 or false for any key missing from the JSON.
            model?.configJSON()?.let { json ->
                configCache["locationCacheValidTime"] = json.optLong("locationCacheValidTime", 0)
                configCache["ctripCityCacheValidTime"] = json.optLong("ctripCityCacheValidTime", 0)
                configCache["compareToSystemLocation"] = json.optBoolean("compareToSystemLocation", false)
                configCache["openGoogleLocation"] = json.optLong("openGoogleLocation", 0)
            }
        } catch (e: Exception) {
            // Whatever was stored before the exception is still returned, which can be an empty or
            // partial map.
            e.printStackTrace()
        }
        return configCache
    }
    
    /**
     * 设置定位参数
     */
    private fun reportLocationParams() {
        // FAT is checked before UAT, and any other environment sends an empty string.
        val env = when {
            Env.isFAT() -> "FAT"
            Env.isUAT() -> "UAT"
            else -> ""
        }
        try {
            val commonInfo = JSONObject().apply {
                put("syscode", AppInfoConfig.getSystemCode())
                put("lang", AppInfoConfig.getAppLanguage())
                put("auth", AppInfoConfig.getUserAuth())
                put("cid", AppInfoConfig.getClientId())
                put("ctok", DeviceUtil.getAndroidID())
                put("cver", AppInfoConfig.getAppInnerVersionCode())
                put("sid", AppInfoConfig.getSourceId())
            }
            // The identity fields are sent as one JSON string; any exception is swallowed so that
            // init still goes on to install the reporter.
            CTLocationUtil.setCtripCityParams(
                env,
                "5086",
                commonInfo.toString(),
                FoundationContextHolder.getApplication()
            )
        } catch (e: Exception) {
        }
    }

    /**
     * 初始化位置组件配置
     */
    fun init() {
        // 设置定位策略
        CTLocationState.setPolicy(LocationPolicy.GMS_System)
        
        // 初始化定位组件
        CTLocationState.init(
            LocationPermissionHandler,
            LocationLocaleInitializer,
            LocationConfigProvider()
        )
        
        // 设置参数
        reportLocationParams()
        
        // 初始化上报接口
        CTLocationState.setReporter(UbtLogBridge())
    }
    
    /**
     * 处理位置权限
     */
    object LocationPermissionHandler : ILocationPermissionHandler {

        override fun handlePermission(
            activity: Activity?,
            listener: ILocationPermissionHandler.OnLocationPermissionHandleResultListener?
        ) {
            // Reports the permission as granted right away, without using the activity; a null
            // listener makes this a no-op.
            listener?.onPermissionGranted()
        }
    }

    /**
     * 初始化语言，监听语言变化
     */
    object LocationLocaleInitializer : CTLocationCallback {

        override fun onFinish() {
            // The language is set once when the component finishes and again on each locale
            // change; the listener reads the manager's current locale rather than its locale
            // argument.
            CTLocationUtil.setLanguage(IBULocaleManager.getInstance().getCurrentLocale().getLocaleHyphen());
            IBULocaleManager.getInstance().registerLocaleChangeListener(
                object : ILocaleService.LocaleChangeListener {
                    override fun onLocaleChange(locale: IBULocale?) {
                        CTLocationUtil.setLanguage(IBULocaleManager.getInstance().getCurrentLocale().getLocaleHyphen());
                    }
                }
            )
        }
    }
    
    /**
     * 位置组件配置
     */
    class LocationConfigProvider : CTLocationConfig {
        /**
         * Always false, whatever the config holds.
         */
        override fun isEnabled(): Boolean = false

        /**
         * For example, locationCacheValidTime 30 gives 30000, and a cache with no such key gives
         * 0.
         */
        override fun getTimeout(): Long {
            val config = loadConfig()
            return if (config.containsKey("locationCacheValidTime")) {
                (config["locationCacheValidTime"] as Long) * 1000
            } else 0L
        }
        
        override fun getCacheTimeout(): Long {
            val config = loadConfig()
            return if (config.containsKey("ctripCityCacheValidTime")) {
                (config["ctripCityCacheValidTime"] as Long) * 1000
            } else 0L
        }
        
        /**
         * A fresh map is built on each call, bypassing configCache. An empty or unknown key
         * returns defaultValue. compareToSystemLocation holds a Boolean, so casting it to Long
         * throws, and the catch block logs the error and returns defaultValue.
         */
        override fun getLongConfig(key: String, defaultValue: Long): Long {
            return try {
                val map = HashMap<String, Any>()
                val model = CtripMobileConfigManager.getMobileConfigModelByCategory("locationConfig")
                model?.configJSON()?.let { json ->
                    map["locationCacheValidTime"] = json.optLong("locationCacheValidTime", 0)
                    map["ctripCityCacheValidTime"] = json.optLong("ctripCityCacheValidTime", 0)
                    map["compareToSystemLocation"] = json.optBoolean("compareToSystemLocation", false)
                    map["openGoogleLocation"] = json.optLong("openGoogleLocation", 0)
                }
                if (!TextUtils.isEmpty(key) && map.containsKey(key)) {
                    map[key] as Long
                } else {
                    defaultValue
                }
            } catch (e: Exception) {
                LogUtil.e("CTLocationConfig", "getLocationConfigByKey exception", e)
                defaultValue
            }
        }
    }
}

/**
 * 上报接口
 */
class UbtLogBridge : CTLocationReporter {
    /**
     * Metric values go to the monitor log, events go to dev traces, and info sets environment
     * parameters; null arguments are passed through unchanged.
     */
    override fun reportValue(key: String?, value: Number?, extra: Map<String, Any?>?) {
        UBTLogPrivateUtil.logMonitor(key, value, extra)
    }

    override fun reportEvent(key: String?, params: Map<String, Any?>?) {
        UBTLogUtil.logDevTrace(key, params)
    }

    override fun reportInfo(params: Map<String, Any?>?) {
        UBTLogUtil.setEnvironmentWithParams(params)
    }
}
