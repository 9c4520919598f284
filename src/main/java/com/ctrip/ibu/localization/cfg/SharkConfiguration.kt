/*
 * Holds the settings for a localization client and builds them through a nested Builder. The
 * Builder keeps its own private copy of each setting, starting from defaults, and every setter
 * returns the same Builder so calls can be chained. build() creates a new configuration through
 * the private constructor and copies each value across. After build, every property except log
 * stays publicly writable, so any code holding the instance can still change it.
 * useArabicNumberForLanguageCode reads a stored switch through Shark each time it is called, so
 * its answer can change at runtime.
 */
package com.ctrip.ibu.localization.cfg

import android.text.TextUtils
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.log.UbtLogger
import com.ctrip.ibu.localization.network.INetworkProxy
import com.ctrip.ibu.localization.network.OKHttpSender
import com.ctrip.ibu.localization.network.SharkUrlMapHostProxy
import java.util.concurrent.Executor
import okhttp3.Dns

/**
 * The constructor is private, so instances come from Builder.build() or from code inside this
 * class. Of the property defaults below, only those for log and networkProxy can survive a build,
 * because build overwrites every other field.
 */
class SharkConfiguration private constructor(appVersion: String, defaultAppid: String) {

    /**
     * shark客户端版本信息
     */
    var appVersion: String = appVersion
    /**
     * Copied from the Builder as is, so it stays null unless setInnerVersionName was given a
     * value.
     */
    var innerVersionName: String? = null
    /**
     * shark当前的appid
     */
    var defaultAppid: String = defaultAppid
    /**
     * shark日志开关
     */
    var logcat: Boolean? = false
    /**
     * shark环境变量,比如来源支持dev\fat等不同环境的分发
     */
    var nameSuffixForEnv: String = ""
    /**
     * shark日志接口
     */
    var log: LogIntercepter = UbtLogger()
        /**
         * The private setter limits replacement to code inside this class. Builder.build is nested
         * here, so it can install a custom interceptor, while outside callers can only read the
         * field.
         */
        private set
    /**
     * 默认locale
     */
    var defaultLocale: String = "en_XX"
    /**
     * shark环境
     */
    var sharkEnv: SharkEnvType = SharkEnvType.PROD
    var uid: String? = null
    var manifestPackageName: String? = null
    var isDebug = false
    var useBaseDb = false
    var enableOverseasAcceleration = false
    var enableLazyInit = false
    var executorProxy: Executor? = null
    var clientIDStore: ClientIDStore? = null
    var enableBatchSearch = true
    var reflectR = false
    var reflectRInXml = false
    var appProxy: AppProxy? = null
    /**
     * A new OKHttpSender is created for each configuration. It is kept whenever the Builder
     * received no non-null proxy.
     */
    var networkProxy: INetworkProxy = OKHttpSender()
    var sharkUrlMapHostProxy: SharkUrlMapHostProxy? = null
    var useSyncFallBackForRNGet: Boolean = false
    var dns: Dns? = null
    var useGoogle: Boolean = false
    var useZstd: Boolean = false
    var preloadCommonKey = true
    /**
     * This is the only volatile field. A write from one thread becomes visible to reads on other
     * threads without locking.
     */
    @Volatile
    var useEmptyMemoryCache: Boolean = false
    var canUseTwelveTimeFormat: Boolean = false
    var usePreloadJson: Boolean = false
    var enableDoubleLengthPseudolanguage: Boolean = false
    /**
     * 特定阿语的透传数字需求
     */
    fun useArabicNumberForLanguageCode(languageCode: String): Boolean {
        // Because of the short-circuit &&, Shark is queried only when languageCode is "ar" in any
        // letter case. For example, "AR" with a stored value of "1" gives true, while "ar_SA"
        // gives false without any lookup.
        return "ar".equals(languageCode, ignoreCase = true) && "1".equals(Shark.getStringWithAppid("6002",
                "key.arabic.numeral.switch"), ignoreCase = true)
    }

    /**
     * Both constructor arguments are required. The other settings are optional and fall back to
     * the defaults set in init.
     */
    class Builder(appVersion: String, defaultAppid: String) {
        private val appVersion: String
        private val defaultAppid: String
        /**
         * Nullable by type, but init sets it to false and setLogcat takes a non-null Boolean, so
         * build never copies a null.
         */
        private var logcat: Boolean? = null
        private var nameSuffixForEnv: String
        /**
         * A null here tells build to keep the configuration's default UbtLogger.
         */
        private var logIntercepter: LogIntercepter? = null
        private var sharkEnv: SharkEnvType
        private var uid: String? = null
        private var isDebug = false
        private var useSyncFallBackForRNGet: Boolean = false
        /**
         * A null here tells build to keep the configuration's default OKHttpSender.
         */
        private var networkProxy: INetworkProxy? = null
        private var enableLazyInit = false
        private var defaultLocale: String
        private var manifestPackageName: String? = null
        private var executorProxy: Executor? = null
        private var clientIDStore: ClientIDStore? = null
        private var enableOverseasAcceleration = false
        /**
         * Declared false, but the init block runs after this initializer and sets it to true, so
         * true is the effective default.
         */
        private var enableBatchSearch = false
        private var reflectR = false
        private var reflectRInXml = false
        private var appProxy: AppProxy? = null
        private var dns: Dns? = null
        private var useGoogle: Boolean = false
        private var useZstd: Boolean = false
        private var sharkUrlMapHostProxy: SharkUrlMapHostProxy? = null
        private var useBaseDb = false
        /**
         * As with enableBatchSearch, init overrides this to true.
         */
        private var preloadCommonKey = false
        private var useEmptyMemoryCache: Boolean = false
        private var canUseTwelveTimeFormat: Boolean = false
        private var innerVersionName: String? = null
        private var usePreloadJson: Boolean = false

        /**
         * Property initializers and init blocks run in declaration order, so the values set here
         * win over the earlier ones. appVersion, defaultAppid, nameSuffixForEnv, sharkEnv and
         * defaultLocale have no initializer and must be assigned here.
         */
        init {
            this.appVersion = appVersion
            this.defaultAppid = defaultAppid
            logcat = false
            nameSuffixForEnv = ""
            sharkEnv = SharkEnvType.PROD
            enableBatchSearch = true
            defaultLocale = "en_XX"
            preloadCommonKey = true
        }

        fun setUid(uid: String): Builder {
            this.uid = uid
            return this
        }

        /**
         * This is the only getter on the Builder. It returns the suffix currently held, which is
         * an empty string unless it has been set.
         */
        fun getNameSuffixForEnv(): String {
            return nameSuffixForEnv
        }

        fun setLogcat(logcat: Boolean): Builder {
            this.logcat = logcat
            return this
        }

        /**
         * shark 环境指定，默认  PROD
         */
        fun setSharkEnv(sharkEnv: SharkEnvType): Builder {
            this.sharkEnv = sharkEnv
            return this
        }
        fun enableReflectR(reflectR: Boolean): Builder {
            this.reflectR = reflectR
            return this
        }

        fun enableReflectRInXml(reflectRInXml: Boolean): Builder {
            this.reflectRInXml = reflectRInXml
            return this
        }

        /**
         * A null proxy is ignored, so a proxy set by an earlier call is kept.
         */
        fun setNetWorkProxy(proxy: INetworkProxy?): Builder {
            if (proxy != null) {
                this.networkProxy = proxy
            }
            return this
        }

        fun setNameSuffixForEnv(nameSuffixForEnv: String): Builder {
            this.nameSuffixForEnv = nameSuffixForEnv
            return this
        }

        /**
         * Only one interceptor is stored, so a later call replaces the earlier one.
         */
        fun addLogIntercepter(logIntercepter: LogIntercepter): Builder {
            this.logIntercepter = logIntercepter
            return this
        }


        fun setDebugMode(isDebug: Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        fun setUseSyncFallBackForRNGet(useSyncFallBackForRNGet: Boolean): Builder {
            this.useSyncFallBackForRNGet = useSyncFallBackForRNGet
            return this
        }

        fun enableLazyInit(enable: Boolean): Builder {
            this.enableLazyInit = enable
            return this
        }

        /**
         * An empty string is ignored, which keeps "en_XX" or whatever locale an earlier call set.
         */
        fun setDefaultLocale(defaultLocale: String): Builder {
            if (!TextUtils.isEmpty(defaultLocale)) {
                this.defaultLocale = defaultLocale
            }
            return this
        }

        fun setManifestPackageName(packageName: String): Builder {
            this.manifestPackageName = packageName
            return this
        }

        fun setExecutorProxy(executor: Executor): Builder {
            executorProxy = executor
            return this
        }

        fun setClientIDStore(clientIDStore: ClientIDStore): Builder {
            this.clientIDStore = clientIDStore
            return this
        }

        fun setEnableOverseasAcceleration(enableOverseasAcceleration: Boolean): Builder {
            this.enableOverseasAcceleration = enableOverseasAcceleration
            return this
        }

        fun enableBatchSearch(enable: Boolean): Builder {
            enableBatchSearch = enable
            return this
        }

        fun setAppProxy(appProxy: AppProxy): Builder {
            this.appProxy = appProxy
            return this
        }

        fun setDns(dns: Dns): Builder {
            this.dns = dns
            return this
        }

        fun setUseGoogle(useGoogle: Boolean): Builder {
            this.useGoogle = useGoogle
            return this
        }

        fun setUseZstd(useZstd: Boolean): Builder {
            this.useZstd = useZstd
            return this
        }

        fun setSharkUrlMapHostProxy(sharkUrlMapHostProxy: SharkUrlMapHostProxy): Builder {
            this.sharkUrlMapHostProxy = sharkUrlMapHostProxy
            return this
        }

        fun setUseBaseDb(useBaseDb: Boolean): Builder {
            this.useBaseDb = useBaseDb
            return this
        }

        fun setPreloadCommonKey(preloadCommonKey: Boolean): Builder {
            this.preloadCommonKey = preloadCommonKey
            return this
        }

        fun setUseEmptyMemoryCache(useEmptyMemoryCache: Boolean): Builder {
            this.useEmptyMemoryCache = useEmptyMemoryCache
            return this
        }

        fun setCanUseTwelveTimeFormat(canUseTwelveTimeFormat: Boolean): Builder {
            this.canUseTwelveTimeFormat = canUseTwelveTimeFormat
            return this
        }

        fun setInnerVersionName(innerVersionName: String?): Builder {
            this.innerVersionName = innerVersionName
            return this
        }

        fun setUsePreloadJson(usePreloadJson: Boolean): Builder {
            this.usePreloadJson = usePreloadJson
            return this
        }

        /**
         * Each call creates a fresh instance, so the Builder can be reused to make several
         * configurations. log and networkProxy are replaced only when the Builder holds a non-null
         * value. Every other field is copied as is, including nulls.
         */
        fun build(): SharkConfiguration {
            val configuration = SharkConfiguration(appVersion, defaultAppid)
            configuration.uid = uid
            configuration.logcat = logcat
            configuration.nameSuffixForEnv = nameSuffixForEnv
            configuration.sharkEnv = sharkEnv
            logIntercepter?.let { configuration.log = it }
            configuration.isDebug = isDebug
            configuration.useSyncFallBackForRNGet = useSyncFallBackForRNGet
            networkProxy?.let { configuration.networkProxy = it }
            configuration.enableLazyInit = enableLazyInit
            configuration.defaultLocale = defaultLocale
            configuration.manifestPackageName = manifestPackageName
            configuration.executorProxy = executorProxy
            configuration.clientIDStore = clientIDStore
            configuration.enableOverseasAcceleration = enableOverseasAcceleration
            configuration.enableBatchSearch = enableBatchSearch
            configuration.reflectR = reflectR
            configuration.reflectRInXml = reflectRInXml
            configuration.appProxy = appProxy
            configuration.dns = dns
            configuration.useGoogle = useGoogle
            configuration.sharkUrlMapHostProxy = sharkUrlMapHostProxy
            configuration.useZstd = useZstd
            configuration.useBaseDb = useBaseDb
            configuration.preloadCommonKey = preloadCommonKey
            configuration.useEmptyMemoryCache = useEmptyMemoryCache
            configuration.canUseTwelveTimeFormat = canUseTwelveTimeFormat
            configuration.innerVersionName = innerVersionName
            configuration.usePreloadJson = usePreloadJson
            return configuration
        }
    }

}
