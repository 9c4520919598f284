/*
 * Works out which back-end environment the app talks to and builds the gateway, base and web
 * addresses for it. Build constants are read from BuildConfig by reflection on first use and then
 * cached. The environment, sub-environment, region, HTTPS flag and local host are loaded once in
 * init from the CTKVStorage "SystemParams" domain, with build constants or defaults as fallbacks.
 * The save and switch methods update both the field and storage, so later launches see the same
 * choice. The address builders read the fields on every call, so a change applies to the next
 * address built, and a non-empty localHost overrides every environment host.
 */
package app.common

import android.app.Activity

import com.ctrip.ibu.network.env.IbuNetworkEnv
import com.ctrip.ibu.network.env.IbuNetworkEnvManager
import com.eltatro.app.BuildConfig
import com.eltatro.base.environment.TPEnv
import com.eltatro.base.environment.TPEnvRegion
import com.eltatro.base.environment.TPSubEnv

import ctrip.android.basebusiness.env.Env
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage

import app.bridge.LoginPayBridge

import java.util.Locale

/**
 * 统一管理应用环境与接口地址。
 *
 * 该类聚合构建期常量与运行期环境切换能力。
 */
object ServerEnvConfig {
    /**
     * Each cached build value is read on first access and then kept for the life of the process;
     * Kotlin's default synchronized lazy mode runs the reader once even when several threads race.
     */
    private val cachedVersionName: String by lazy { readVersionName() }

    private val cachedVersionCode: Int by lazy { readVersionCode() }

    private val cachedInnerVersion: String by lazy { readInnerVersion() }

    private val cachedSharkEnv: String by lazy { readSharkEnv() }

    private val cachedRelease: Boolean by lazy { readNotDebug() }

    private val cachedDynamicBuild: Boolean by lazy { readDynamicBuild() }

    /**
     * This is declared before init, so its delegate exists by the time init calls isDebug() for
     * the ignoreHttps default; moving it below init would leave the delegate null during init.
     */
    private val cachedDebug: Boolean by lazy { readDebugFlag() }

    private var env: TPEnv
    /**
     * Only FAT addresses and the FAT/FWS network settings in switchEnv read this; setSubEnv
     * changes it in memory only, while saveSubEnv also persists it.
     */
    private var subEnv: String
    private var baoleiRegionValue: String
    private var ignoreHttps: Boolean

    /**
     * Root of the back-end stand-in on loopback, such as "http://127.0.0.1:8080/". When set, every
     * host below points there. Saved with saveLocalHost; the JVM property server_local_host gives
     * the default.
     */
    private var localHost: String

    init {
        // A missing field, a non-String value or a blank string all end as null here, so the
        // environment falls back to the platform's current network type name.
        val buildEnvName = try {
            val field = BuildConfig::class.java.getDeclaredField("APP_TP_ENV")
            field.isAccessible = true
            field.get(null) as? String ?: ""
        } catch (_: Exception) {
            null
        }?.takeIf { it.isNotBlank() }

        val defaultEnvName = buildEnvName ?: Env.getNetworkEnvType().name
        // The stored text must be an exact TPEnv constant name, as switchEnv writes it; any other
        // text makes valueOf throw and object initialization fails.
        env = TPEnv.valueOf(
            CTKVStorage.getInstance().getString(
                "SystemParams",
                "server_env",
                defaultEnvName
            )
        )

        val buildSubEnv = try {
            val field = BuildConfig::class.java.getDeclaredField("APP_TP_SUB_ENV")
            field.isAccessible = true
            field.get(null) as? String ?: ""
        } catch (_: Exception) {
            null
        }?.takeIf { it.isNotBlank() }

        // Lookup order is the stored value, then the build's APP_TP_SUB_ENV, then FAT22's code.
        subEnv = CTKVStorage.getInstance().getString(
            "SystemParams",
            "server_sub_env",
            buildSubEnv ?: TPSubEnv.FAT22.code
        )

        baoleiRegionValue = CTKVStorage.getInstance().getString(
            "SystemParams",
            "server_baolei_env",
            TPEnvRegion.NONE.code
        )

        // Debug builds default to plain HTTP until a choice is saved; release builds default to
        // HTTPS.
        ignoreHttps = CTKVStorage.getInstance().getBoolean(
            "SystemParams",
            "server_ignore_https",
            isDebug()
        )

        // An empty result means no override; the JVM property is consulted only when nothing has
        // been saved.
        localHost = CTKVStorage.getInstance().getString(
            "SystemParams",
            "server_local_host",
            System.getProperty("server_local_host") ?: ""
        )
    }

    /** Java callers reach the object as ServerEnvConfig.instance. */
    @JvmField
    val instance: ServerEnvConfig = this

    /** Property forms of the getters below, for Kotlin callers. */
    val versionName: String
        /**
         * The JvmName is needed because this getter and getVersionName() below would both compile
         * to getVersionName() on the JVM; the same holds for the other renamed getters.
         */
        @JvmName("versionNameValue") get() = cachedVersionName

    val versionCode: Int
        @JvmName("versionCodeValue") get() = cachedVersionCode

    val innerVersion: String
        @JvmName("innerVersionValue") get() = cachedInnerVersion

    val sharkEnv: String
        @JvmName("sharkEnvValue") get() = cachedSharkEnv

    val baoleiRegion: String
        @JvmName("baoleiRegionValue") get() = baoleiRegionValue

    private val cachedPreInstallPackage: String by lazy { readPreInstallPackage() }

    @JvmStatic
    fun getEnv(): TPEnv {
        return env
    }

    fun getSubEnv(): String {
        return subEnv
    }

    fun setSubEnv(value: String) {
        subEnv = value
    }

    fun getBaoleiRegion(): String {
        return baoleiRegionValue
    }

    /** 返回版本名称 */
    fun getVersionName(): String {
        return cachedVersionName
    }

    /** 返回版本编码 */
    fun getVersionCode(): Int {
        return cachedVersionCode
    }

    /** 返回内部版本标识 */
    fun getInnerVersion(): String {
        return cachedInnerVersion
    }

    fun getSharkEnv(): String {
        return cachedSharkEnv
    }

    @JvmStatic
    fun isDebug(): Boolean {
        return cachedDebug
    }

    @JvmStatic
    fun isRelease(): Boolean {
        return cachedRelease
    }

    @JvmStatic
    fun isDynamicBuild(): Boolean {
        return cachedDynamicBuild
    }

    fun isIgnoreHttps(): Boolean {
        return ignoreHttps
    }

    /**
     * Logout runs before the new value is stored, and only on a real change; choosing the same
     * environment again just rewrites storage and the network settings.
     */
    fun switchEnv(value: TPEnv) {
        if (env != value) {
            val activity: Activity = FoundationContextHolder.getCurrentActivity()
            LoginPayBridge.logout(activity)
        }

        env = value
        CTKVStorage.getInstance().setString("SystemParams", "server_env", value.name)
        // FAT and FWS both map to the platform's FAT type and to "fws" with the current subEnv, so
        // call saveSubEnv before switchEnv for a new sub-environment to reach the network layer.
        when (value) {
            TPEnv.FAT -> {
                Env.saveNetworkEnv(Env.eNetworkEnvType.FAT)
                IbuNetworkEnvManager.setIbuNetworkEnv(IbuNetworkEnv("fws", subEnv))
            }

            TPEnv.FWS -> {
                Env.saveNetworkEnv(Env.eNetworkEnvType.FAT)
                IbuNetworkEnvManager.setIbuNetworkEnv(IbuNetworkEnv("fws", subEnv))
            }

            TPEnv.UAT -> {
                Env.saveNetworkEnv(Env.eNetworkEnvType.UAT)
                IbuNetworkEnvManager.setIbuNetworkEnv(IbuNetworkEnv.UAT)
            }

            TPEnv.BAOLEI -> {
                Env.saveNetworkEnv(Env.eNetworkEnvType.BAOLEI)
                IbuNetworkEnvManager.setIbuNetworkEnv(IbuNetworkEnv.BAOLEI)
            }

            TPEnv.PRD -> {
                Env.saveNetworkEnv(Env.eNetworkEnvType.PRD)
                IbuNetworkEnvManager.setIbuNetworkEnv(IbuNetworkEnv.PRD)
            }
        }
    }

    fun saveSubEnv(value: String) {
        subEnv = value
        CTKVStorage.getInstance().setString("SystemParams", "server_sub_env", value)
    }

    fun saveBaoleiRegion(value: String) {
        baoleiRegionValue = value
        CTKVStorage.getInstance().setString("SystemParams", "server_baolei_env", value)
    }

    fun saveIgnoreHttps(value: Boolean) {
        ignoreHttps = value
        CTKVStorage.getInstance().setBoolean("SystemParams", "server_ignore_https", value)
    }

    fun getLocalHost(): String {
        return localHost
    }

    fun saveLocalHost(value: String) {
        localHost = value
        CTKVStorage.getInstance().setString("SystemParams", "server_local_host", value)
    }

    private fun getGatewayUrl(): String {
        if (localHost.isNotEmpty()) {
            return "${localHost.trimEnd('/')}/restapi/soa2"
        }
        val host = when (env) {
            TPEnv.FAT -> "gateway.fws.qa.example"
            TPEnv.FWS -> "m.fat.testing.example"
            TPEnv.UAT -> "gateway.uat.qa.example"
            TPEnv.BAOLEI -> "apigateway.railapp.example"
            TPEnv.PRD -> "apigateway.railapp.example"
        }
        val scheme = if (ignoreHttps) "http" else "https"
        return "$scheme://$host/restapi/soa2"
    }

    /**
     * JvmOverloads gives Java callers a no-argument form that returns the gateway address. Non-SOA
     * results end in exactly one slash; a local host keeps its own scheme.
     */
    @JvmOverloads
    fun getBaseUrl(isSoa: Boolean = true): String {
        if (isSoa) {
            return getGatewayUrl()
        }
        if (localHost.isNotEmpty()) {
            return localHost.trimEnd('/') + "/"
        }
        // ignoreHttps only changes the scheme for BAOLEI and PRD here; FAT, FWS and UAT hosts are
        // fixed to http. A FAT sub-env that matches none of the three codes uses the fat22 host.
        val url: String = when (env) {
            TPEnv.FAT -> {
                if (subEnv == TPSubEnv.FAT20.code) {
                    "http://ws.railapp.open.fat20.qa.example/"
                } else if (subEnv == TPSubEnv.FAT22.code) {
                    "http://ws.railapp.open.fat22.qa.example/"
                } else if (subEnv == TPSubEnv.FAT72.code) {
                    "http://ws.railapp.open.fat72.qa.example/"
                } else {
                    "http://ws.railapp.open.fat22.qa.example/"
                }
            }

            TPEnv.FWS -> "http://apiproxy-fws.testing.example/apiproxy/rail/railappopen/fws/"
            TPEnv.UAT -> "http://railappopen.uat.qa.example/"
            TPEnv.BAOLEI -> {
                if (ignoreHttps) {
                    "http://api.railapp-uk.example/"
                } else {
                    "https://api.railapp-uk.example/"
                }
            }

            TPEnv.PRD -> {
                if (ignoreHttps) {
                    "http://api.railapp-uk.example/"
                } else {
                    "https://api.railapp-uk.example/"
                }
            }
        }

        return url
    }

    /**
     * 用于构建WEB资源地址
     *
     * @param path          路径
     * @param forceProtocol 强制指定协议，为空时使用当前环境的默认协议
     */
    @JvmStatic
    fun buildWebUrl(path: String, forceProtocol: String? = null): String {
        val hasQuestionMark = path.contains("?")
        val cleanSuffix = path.trimStart('/')
        // A local host overrides forceProtocol and gets no debug query flags.
        if (localHost.isNotEmpty()) {
            return localHost.trimEnd('/') + "/" + cleanSuffix
        }
        return when (env) {
            TPEnv.FAT -> {
                val protocol = if (forceProtocol.isNullOrBlank()) {
                    "http"
                } else {
                    forceProtocol.lowercase(Locale.ROOT)
                }
                val withDebug = if (hasQuestionMark) {
                    "$cleanSuffix&disable_redirect_https=1&debug=1"
                } else {
                    "$cleanSuffix?disable_redirect_https=1&debug=1"
                }
                when (subEnv) {
                    TPSubEnv.FAT20.code -> "$protocol://www.fat20.qa.example/$withDebug"
                    TPSubEnv.FAT22.code -> "$protocol://www.fat22.qa.example/$withDebug"
                    TPSubEnv.FAT72.code -> "$protocol://m.railapp.fat72.qa.example/$withDebug"
                    else -> "$protocol://www.fat22.qa.example/$withDebug"
                }
            }

            // These four environments share one web host and never get the debug query flags.
            TPEnv.FWS,
            TPEnv.UAT,
            TPEnv.BAOLEI,
            TPEnv.PRD -> {
                val protocol = if (forceProtocol.isNullOrBlank()) {
                    "https"
                } else {
                    forceProtocol.lowercase(Locale.ROOT)
                }
                "$protocol://www.railapp.example/$cleanSuffix"
            }
        }
    }

    fun getEnvName(): String {
        return env.name
    }

    /**
     * FAT shows the sub-env code in upper case using Kotlin's locale-independent uppercase; BAOLEI
     * shows its label, then "-" and the region only when the region is non-empty; others show the
     * enum name.
     */
    fun getEnvDisplayName(): String {
        return when (env) {
            TPEnv.FAT -> subEnv.uppercase()
            TPEnv.BAOLEI -> "堡垒" + if (baoleiRegionValue.isNullOrEmpty()) "" else "-" + getBaoleiRegion()
            else -> env.name
        }
    }

    /**
     * The BuildConfig readers use reflection, so a build lacking a field still compiles; a missing
     * field or a value of the wrong type yields the default shown in each catch.
     */
    private fun readVersionName(): String {
        return try {
            val field = BuildConfig::class.java.getDeclaredField("VERSION_NAME")
            field.isAccessible = true
            field.get(null) as? String ?: "1.0.0"
        } catch (_: Exception) {
            "1.0.0"
        }
    }

    private fun readVersionCode(): Int {
        return try {
            val field = BuildConfig::class.java.getDeclaredField("VERSION_CODE")
            field.isAccessible = true
            field.get(null) as? Int ?: 1
        } catch (_: Exception) {
            1
        }
    }

    private fun readInnerVersion(): String {
        return try {
            val field = BuildConfig::class.java.getDeclaredField("CTRIP_INNER_VERSION")
            field.isAccessible = true
            field.get(null) as? String ?: ""
        } catch (_: Exception) {
            ""
        }
    }

    private fun readSharkEnv(): String {
        return try {
            val field = BuildConfig::class.java.getDeclaredField("APP_SHARK_ENV")
            field.isAccessible = true
            field.get(null) as? String ?: "PROD"
        } catch (_: Exception) {
            "PROD"
        }
    }

    /**
     * When DEBUG is missing or not a Boolean, the build counts as debug, so this returns false.
     * isRelease and isDebug are therefore opposite in every case, including the fallbacks.
     */
    private fun readNotDebug(): Boolean {
        return try {
            val field = BuildConfig::class.java.getDeclaredField("DEBUG")
            field.isAccessible = true
            (field.get(null) as? Boolean ?: true) == false
        } catch (_: Exception) {
            false
        }
    }

    private fun readDebugFlag(): Boolean {
        return try {
            val field = BuildConfig::class.java.getDeclaredField("DEBUG")
            field.isAccessible = true
            field.get(null) as? Boolean ?: true
        } catch (_: Exception) {
            true
        }
    }

    private fun readDynamicBuild(): Boolean {
        return try {
            val field = BuildConfig::class.java.getDeclaredField("APP_DYNAMIC_BUILD")
            field.isAccessible = true
            field.get(null) as? Boolean ?: false
        } catch (_: Exception) {
            false
        }
    }

    private fun readPreInstallPackage(): String {
        return try {
            val field = BuildConfig::class.java.getDeclaredField("PRE_INSTALL_PACKAGE")
            field.isAccessible = true
            field.get(null) as? String ?: ""
        } catch (_: Exception) {
            ""
        }
    }
}

/**
 * Turns a site-relative web path such as "tt-app/trainpal/page?x=1" into a full address on the
 * current environment's web host. An address that already has a scheme is returned unchanged.
 */
fun toAbsoluteUrl(path: String): String {
    if (path.startsWith("http://", ignoreCase = true) || path.startsWith("https://", ignoreCase = true)) {
        return path
    }
    return ServerEnvConfig.buildWebUrl(path)
}
