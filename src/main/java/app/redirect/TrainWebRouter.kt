/*
 * Rewrites web URIs in two steps driven by MobileConfig. Hosts ending in a configured suffix get
 * navigation-hiding parameters, and when the IM switch is on, service-chat paths are replaced by a
 * native IM URI. Both config values are read once through lazy delegates, so later config changes
 * are not seen within the process.
 */
package app.redirect

import android.net.Uri
import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import com.eltatro.base.ext.appendMissingQueryParams
import com.eltatro.base.ext.toStringList
import org.json.JSONObject
import java.net.URLDecoder

/**
 * Web URL 路由改写
 *
 * 根据 MobileConfig 配置决定哪些 URL 隐藏导航栏（沉浸式体验），
 * IM 改造开启时将客服页重定向到原生 IM 页。
 */
object TrainWebRouter {

    val hideNavHosts: List<String> by lazy { loadHideNavHosts() }

    // IM 改造开关，默认 false，通过 MobileConfig 开启
    val imRedirectEnabled: Boolean by lazy { loadImRedirectEnabled() }

    /**
     * 改写 URI
     * - 命中白名单 URL → 补充隐藏导航栏参数
     * - IM 改造开启时，将 /webapp/servicechat 重定向到原生 IM 页
     * - 其他 URL → 原样返回
     */
    fun rewriteUri(sUri: Uri): Uri {
        // A URI without a host is returned untouched, before either step runs.
        val host = sUri.host ?: return sUri
        var result = sUri

        // 1. 隐藏导航栏改写
        if (hideNavHosts.any { host.endsWith(it) }) {
            result = result.appendMissingQueryParams(
                mapOf(
                    "ishidenavbar" to "yes",
                    "isimmersivemode" to "yes"
                )
            )
        }

        // 2. IM 改造：/webapp/servicechat → 原生 IM 页
        val path = result.path ?: return result
        // When this branch runs, result is replaced entirely, so the parameters added in step 1
        // and the original query are not carried over.
        if (path.startsWith("/webapp/servicechat") && imRedirectEnabled) {
            // 解析原始 Web URL 参数
            val aiParam = try {
                // A missing parameter makes URLDecoder.decode throw on null, and bad JSON makes
                // JSONObject throw. Both are caught and give null, which leaves that part out of
                // imExt.
                JSONObject(URLDecoder.decode(result.getQueryParameter("aiParam"), "UTF-8"))
            } catch (e: Exception) { null }

            val orderInfo = try {
                // Every "biz" in the raw value becomes "bu" before decoding, so a key such as
                // bizType turns into buType.
                JSONObject(URLDecoder.decode(result.getQueryParameter("orderInfo")?.replace("biz", "bu"), "UTF-8"))
            } catch (e: Exception) { null }

            val question = try {
                JSONObject(URLDecoder.decode(result.getQueryParameter("question"), "UTF-8"))
            } catch (e: Exception) { null }

            val imExt = try {
                JSONObject().apply {
                    aiParam?.let { put("aiParam", it) }
                    orderInfo?.let { put("orderInfo", it) }
                    question?.let { put("question", it) }
                }.toString()
            } catch (e: Exception) { "{}" }

            // A missing bizType or pageCode becomes an empty string, and the remaining fields are
            // fixed constants.
            val imParams = mapOf(
                "imBizType" to (result.getQueryParameter("bizType") ?: ""),
                "imPageId" to (result.getQueryParameter("pageCode") ?: ""),
                "imExt" to imExt,
                "isPreSale" to "0",
                "sceneCode" to "0",
                "thirdPartytoken" to "",
                "toManualReason" to "",
                "groupId" to ""
            )

            val scheme = "exampleapp"
            val builder = Uri.parse("$scheme://servicechat/imCustomServiceNew").buildUpon()
            imParams.forEach { (k, v) -> builder.appendQueryParameter(k, v) }
            result = builder.build()
        }

        return result
    }

    private fun loadHideNavHosts(): List<String> {
        val model = AppMobileConfigLiveData.getConfigModel("TrainConfig")
        // If the TrainConfig model or this array key is absent, a single default host suffix is
        // used.
        return model?.configJSON()
            ?.optJSONArray("web.hide.nav.hosts")
            ?.toStringList()
            ?: listOf(".exampleapp.example")
    }

    private fun loadImRedirectEnabled(): Boolean {
        val model = AppMobileConfigLiveData.getConfigModel("TrainIMConfig")
        // Defaults to false when the model or the key is absent.
        return model?.configJSON()?.optBoolean("im.redirection.enabled", false) ?: false
    }
}
