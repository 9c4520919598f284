/*
 * Builds the Shark service endpoint URLs from the current configuration. The get-only properties
 * work out their base URL again on every access, so a change to the environment or acceleration
 * flag shows up in the next URL read. siteUrl is fixed once and always uses the domestic
 * production base.
 */
package com.ctrip.ibu.localization.network

import android.text.TextUtils
import app.common.ServerEnvConfig

import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.cfg.SharkEnvType

import kotlin.jvm.JvmStatic

object SharkUrls {
    const val sharkServiceCode = "16250"

    const val versionTranslationBusinessKey = "getDiffTransByAppVersions"
    const val incrementTranslationBusinessKey = "incrQueryTrans"
    const val reportUsageBusinessKey = "reportRecentUsedKey"
    const val DBTranslationBusinessKey = "queryLanguagePackByLocale"

    @JvmStatic
    val siteServiceCode = "13848"
    @JvmStatic
    val siteBusinessKey = "appacquireconfig"

    @JvmStatic
    val siteUrl = baseUrlProd + siteServiceCode + "/" + siteBusinessKey

    private const val baseUrlFat = "http://gateway.fws.example/restapi/soa2/"
    private const val baseUrlUat = "http://gateway.uat.example/restapi/soa2/"
    private const val baseUrlProd = "https://m.domestic.example/restapi/soa2/"
    private const val baseUrlProdOverseas = "https://m.overseas.example/restapi/soa2/"

    /**
     * PROD picks the overseas or domestic production base by the acceleration flag; every other
     * environment type falls to the FWS base.
     */
    private val baseUrl : String
        get() = if (Shark.configuration.sharkEnv == SharkEnvType.PROD) {
            if (Shark.configuration.enableOverseasAcceleration) baseUrlProdOverseas else baseUrlProd
        } else {
            baseUrlFat
        }

    /**
     * The local host override wins first; otherwise any app id other than "37" gets the overseas
     * v1 path, and only "37" chooses between the v2 hosts.
     */
    val languagePackDownloadBaseUrl : String
        get() = if (ServerEnvConfig.getLocalHost().isNotEmpty()) {
            // The back-end stand-in on loopback, when set, serves the language packs too.
            ServerEnvConfig.getLocalHost().trimEnd('/') + "/sharkapplanpacks/"
        } else if(Shark.configuration.defaultAppid != "37"){
            "https://download.overseas.example/sharkapplanpacks/"
        }else {
            if(Shark.configuration.enableOverseasAcceleration) "https://download.overseas.example/sharkapplanpacksv2/" else "https://download2.domestic.example/sharkapplanpacksv2/"
        }

    /**
     * For example, in PROD without acceleration this is the domestic production base followed by
     * "16250/queryLanguagePackByLocale".
     */
    @JvmStatic
    val DBTranslationUrl : String
        get() = baseUrl + sharkServiceCode + "/" + DBTranslationBusinessKey


    @JvmStatic
    val incrementTranslationUrl : String
        get() = baseUrl + sharkServiceCode + "/" + incrementTranslationBusinessKey

    @JvmStatic
    fun getLanguagePackDownloadMapHostUrl(currentUrl : String , retryTimes : Int) : String {
        // The proxy gets one less than retryTimes, so a first retry with retryTimes 1 passes 0.
        var backupUrl: String = Shark.configuration.sharkUrlMapHostProxy?.getLanguageDbUrlMapHost(currentUrl, retryTimes - 1) ?: ""
        // A missing proxy, a null result or an empty string all fall through to the unchanged
        // currentUrl.
        if(!TextUtils.isEmpty(backupUrl)){
            return backupUrl
        }
        return currentUrl
    }

    @JvmStatic
    val reportUsageUrl : String
        get() = baseUrl + sharkServiceCode + "/" + reportUsageBusinessKey
}
