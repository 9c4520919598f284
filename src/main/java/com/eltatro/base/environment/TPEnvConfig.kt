/*
 * Gives the rest of the app two things: build flags read once from BuildConfig, and the current
 * server environment with the URLs built from it. Each flag is read by reflection inside its own
 * lazy block, and a fixed default takes over when the field is missing or holds another type. The
 * environment, sub env, region and https switch are never cached here: every getter asks
 * ServerEnvConfig again, and every setter writes straight to it. buildUrl, gatewayUrl and wsUrl
 * read those values on each call, and a non-empty local host from ServerEnvConfig overrides the
 * usual domains.
 */
package com.eltatro.base.environment

import com.eltatro.app.BuildConfig
import app.common.ServerEnvConfig

import java.util.Locale

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 接口环境配置
 *
 * 用于切换接口环境
 *
 */
object TPEnvConfig {

    /**
     * Runs once, on first read; Kotlin's default lazy is synchronized, so concurrent first reads
     * still get one value. Any exception during the lookup, such as a missing VERSION_NAME field,
     * falls back to "1.0.0".
     */
    private val appVersionNameLazy = lazy {
        try {
            val field = BuildConfig::class.java.getDeclaredField("VERSION_NAME")
            field.isAccessible = true
            // The safe cast gives null when the field is not a String, so a wrong type also ends
            // at the default.
            field.get(null) as? String
        } catch (_: Exception) {
            null
        } ?: "1.0.0"
    }

    private val appVersionCodeLazy = lazy {
        try {
            val field = BuildConfig::class.java.getDeclaredField("VERSION_CODE")
            field.isAccessible = true
            // Reflection returns an int field boxed as Integer, so the cast succeeds; a missing
            // field or another type gives 1.
            field.get(null) as? Int
        } catch (_: Exception) {
            null
        } ?: 1
    }
    private val ctripInnerVersionLazy = lazy {
        try {
            val field = BuildConfig::class.java.getDeclaredField("CTRIP_INNER_VERSION")
            field.isAccessible = true
            field.get(null) as? String
        } catch (_: Exception) {
            null
        } ?: ""
    }
    /**
     * When DEBUG cannot be read, the build counts as debug.
     */
    private val isAppDebugLazy = lazy {
        try {
            val field = BuildConfig::class.java.getDeclaredField("DEBUG")
            field.isAccessible = true
            field.get(null) as? Boolean
        } catch (_: Exception) {
            null
        } ?: true
    }
    private val isAppDynamicBuildLazy = lazy {
        try {
            val field = BuildConfig::class.java.getDeclaredField("APP_DYNAMIC_BUILD")
            field.isAccessible = true
            field.get(null) as? Boolean
        } catch (_: Exception) {
            null
        } ?: false
    }
    /**
     * Reads DEBUG again with the same default of true and negates it, so isAppDebug and
     * isAppRelease are always opposite; a missing flag makes isAppRelease false.
     */
    private val isAppReleaseLazy = lazy {
        !(try {
            val field = BuildConfig::class.java.getDeclaredField("DEBUG")
            field.isAccessible = true
            field.get(null) as? Boolean
        } catch (_: Exception) {
            null
        } ?: true)
    }
    private val preInstallPackageLazy = lazy {
        try {
            val field = BuildConfig::class.java.getDeclaredField("PRE_INSTALL_PACKAGE")
            field.isAccessible = true
            field.get(null) as? String
        } catch (_: Exception) {
            null
        } ?: ""
    }
    private val sharkEnvLazy = lazy {
        try {
            val field = BuildConfig::class.java.getDeclaredField("APP_SHARK_ENV")
            field.isAccessible = true
            field.get(null) as? String
        } catch (_: Exception) {
            null
        } ?: "PROD"
    }

    /**
     * The environment, sub env, bastion region and https switch are kept by ServerEnvConfig under the
     * same keys; reading them there lets a switch made through either object show in both at once.
     */
    private val envValue: TPEnv get() = ServerEnvConfig.getEnv()
    private val subEnvValue: String get() = ServerEnvConfig.getSubEnv()
    private val baoleiRegionValue: String get() = ServerEnvConfig.getBaoleiRegion()
    private val ignoreHttpsValue: Boolean get() = ServerEnvConfig.isIgnoreHttps()

    /**
     * Each call reads ServerEnvConfig afresh, so a setEnv made anywhere shows on the next call.
     */
    @JvmStatic
    fun getEnv(): TPEnv {
        return envValue
    }

    fun getSubEnv(): String {
        return subEnvValue
    }

    fun getBaoleiRegion(): String {
        return baoleiRegionValue
    }

    fun getIgnoreHttps(): Boolean {
        return ignoreHttpsValue
    }

    // The getter's JVM name steps aside for getAppVersionName() below.
    @get:JvmName("buildAppVersionName")
    val appVersionName: String
        //构建的版本名称
        get() = appVersionNameLazy.value
    /**
     * This property reads the compiled flag, while getAppVersionCode() asks ServerEnvConfig; the
     * two can differ.
     */
    @get:JvmName("buildAppVersionCode")
    val appVersionCode: Int
        //构建的版本code
        get() = appVersionCodeLazy.value
    val ctripInnerVersion: String
        //构建的内部版本号
        get() = ctripInnerVersionLazy.value
    @JvmStatic
    val isAppDebug: Boolean
        get() = isAppDebugLazy.value
    @JvmStatic
    val isAppDynamicBuild: Boolean
        get() = isAppDynamicBuildLazy.value
    @JvmStatic
    val isAppRelease: Boolean
        get() = isAppReleaseLazy.value
    val preInstallPackage: String
        get() = preInstallPackageLazy.value
    val sharkEnv: String
        get() = sharkEnvLazy.value

    /**
     * Forwards to ServerEnvConfig.setSubEnv, a different call from the saveSubEnv that setSubEnv
     * below uses.
     */
    fun setSubEnvValue(subEnvValue: String) {
        ServerEnvConfig.setSubEnv(subEnvValue)
    }


    fun setBaoleiRegion(region: String) {
        ServerEnvConfig.saveBaoleiRegion(region)
    }

    fun setEnv(env: TPEnv) {
        ServerEnvConfig.switchEnv(env)
    }

    fun setIgnoreHttps(ignore: Boolean) {
        ServerEnvConfig.saveIgnoreHttps(ignore)
    }

    fun setSubEnv(subEnv: String) {
        ServerEnvConfig.saveSubEnv(subEnv)
    }

    /**
     * 用于H5拼接url
     * @param path 拼接的链接
     * @param protocol 可以为空，为空时FAT环境使用http，其余环境使用https
     * @return 此path对应的 url
     */
    @JvmStatic
    fun getAppVersionCode(): Int = ServerEnvConfig.getVersionCode()

    @JvmStatic
    fun getAppVersionName(): String = ServerEnvConfig.versionName

    @JvmStatic
    fun buildUrl(path: String, protocol: String? = null): String {
        val questionMark = "?"

        val isQueryContain = path.contains(questionMark)

        // Leading slashes are dropped so the join below writes exactly one slash; the local host
        // has its trailing slashes trimmed for the same reason.
        val normalizedPath = path.trimStart('/')
        // The back-end stand-in on loopback, when set, serves every page too.
        ServerEnvConfig.getLocalHost().takeIf { it.isNotEmpty() }?.let { return it.trimEnd('/') + "/" + normalizedPath }

        // There is no else branch, so this compiles only while it names every TPEnv constant; a
        // new constant needs a branch here, in gatewayUrl and in wsUrl.
        return when (getEnv()) {
            TPEnv.FAT -> {
                val normalProtocol = if (protocol.isNullOrBlank()) {
                    "http"
                } else {
                    // Locale.ROOT keeps a caller's protocol from being changed by locale-specific
                    // casing rules.
                    protocol.lowercase(Locale.ROOT)
                }

                val tempPath = if (isQueryContain) {
                    "$normalizedPath&disable_redirect_https=1&debug=1"
                } else {
                    "$normalizedPath${questionMark}disable_redirect_https=1&debug=1"
                }

                // An empty or unknown sub env code falls to the else branch.
                when (getSubEnv()) {
                    TPSubEnv.FAT20.code -> {
                        "$normalProtocol://www.fat20.qa.internal.example/$tempPath"
                    }
                    TPSubEnv.FAT22.code -> {
                        "$normalProtocol://www.fat22.qa.internal.example/$tempPath"
                    }
                    TPSubEnv.FAT72.code -> {
                        "$normalProtocol://m.fat72.qa.internal.example/$tempPath"
                    }
                    else -> {
                        // 默认使用fat22的域名
                        "$normalProtocol://www.fat22.qa.internal.example/$tempPath"
                    }
                }
            }
            // These environments get no debug parameters, and the path is used unchanged after its
            // leading slashes are trimmed.
            TPEnv.PRD, TPEnv.UAT, TPEnv.BAOLEI, TPEnv.FWS -> {
                //PRD、UAT、BAOLEI、FWS 使用同一个域名
                val normalProtocol = if (protocol.isNullOrBlank()) {
                    "https"
                } else {
                    protocol.lowercase(Locale.ROOT)
                }

                val tempPath = normalizedPath

                "$normalProtocol://www.app.example/$tempPath"
            }
        }
    }

    // SOA 网关地址
    private val gatewayUrl: String
        get() {
            // A non-empty local host replaces the whole gateway address, whatever the environment.
            ServerEnvConfig.getLocalHost().takeIf { it.isNotEmpty() }?.let { return it.trimEnd('/') + "/restapi/soa2" }
            val domain = when (getEnv()) {
                TPEnv.PRD -> "apigateway.app.example"
                TPEnv.UAT -> "gateway.m.uat.qa.internal.example"
                TPEnv.FWS -> "m.fat.testhost.example"
                TPEnv.FAT -> "gateway.m.fws.qa.internal.example"
                TPEnv.BAOLEI -> "apigateway.app.example"
            }
            // The https switch applies to every environment here, PRD included.
            val protocol = if (ignoreHttpsValue) "http" else "https"
            return "$protocol://$domain/restapi/soa2"
        }

    @JvmOverloads
    fun wsUrl(useApiGateway: Boolean = true): String {
        //使用网关时返回SOA网关地址
        if (useApiGateway) {
            // Returns before the local host check below, but gatewayUrl makes the same check
            // itself.
            return gatewayUrl
        }
        ServerEnvConfig.getLocalHost().takeIf { it.isNotEmpty() }?.let { return it.trimEnd('/') + "/" }
        return when (getEnv()) {
            // Only PRD and BAOLEI follow the https switch; every other branch always uses http.
            TPEnv.PRD -> if (ignoreHttpsValue) "http://api.service.example/" else "https://api.service.example/"
            TPEnv.FAT -> when (getSubEnv()) {
                TPSubEnv.FAT20.code -> "http://ws.open.fat20.qa.internal.example/"
                TPSubEnv.FAT22.code -> "http://ws.open.fat22.qa.internal.example/"
                TPSubEnv.FAT72.code -> "http://ws.open.fat72.qa.internal.example/"
                else -> "http://ws.open.fat22.qa.internal.example/"
            }
            TPEnv.UAT -> "http://open.train.uat.qa.internal.example/"
            TPEnv.FWS -> "http://apiproxy-fws.testhost.example/apiproxy/train/open/fws/"
            TPEnv.BAOLEI -> if (ignoreHttpsValue) "http://api.service.example/" else "https://api.service.example/"
        }
    }

    /**
     * FAT shows the upper-cased sub env code, such as "fat22" becoming "FAT22". BAOLEI with region
     * "X" shows "堡垒-X", and with an empty region just "堡垒". Every other environment shows its enum
     * name.
     */
    fun envLabel(): String {
        return when (getEnv()) {
            TPEnv.FAT -> getSubEnv().uppercase(Locale.ROOT)
            TPEnv.BAOLEI -> {
                "堡垒" + (if (getBaoleiRegion().isEmpty()) "" else "-${getBaoleiRegion()}")
            }
            else -> getEnv().name
        }
    }
    /**
     * Unlike envLabel, this ignores the sub env and the region and returns only the enum name.
     */
    fun envName(): String {
        return getEnv().name
    }

}
