/*
 * Rewrites web Uris before routing: hosts ending in a configured suffix get query flags that hide
 * the nav bar and turn on immersive mode, and service-chat paths, when a remote switch is on, are
 * replaced by an app-scheme IM page. Both config values are read once, lazily, so later config
 * changes are not seen here.
 */
package com.eltatro.base.route.intercept

import android.net.Uri
import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import com.eltatro.base.ext.appendMissingQueryParams
import com.eltatro.base.ext.toStringList
import java.net.URLDecoder
import org.json.JSONObject

/**
 * @description
 * H5 导航栏配置
 * web.hide.nav.hosts: 控制个域名的h5隐藏导航栏
 */
object WebRouterIntercept {


    /**
     * H5 使用突突IM 配置
     * im.redirection.enabled: 是否判断打开新，默认是false
     */
    val trainpalNewIMEnable: Boolean by lazy {
        // A missing config or key yields false, so the IM redirect stays off by default.
        val configModel = AppMobileConfigLiveData.getConfigModel("TrainIMConfig")
        configModel?.configJSON()
                ?.optBoolean("im.redirection.enabled", false) ?: false
    }

    // 需要隐藏导航栏的host
    val trainpalH5NavbarConfig: List<String> by lazy {
        val configModel = AppMobileConfigLiveData.getConfigModel("TrainConfig")
        val hostList = configModel?.configJSON()
                ?.optJSONArray("web.hide.nav.hosts")?.toStringList()
                ?: listOf(".webapp-host.example")
        hostList
    }

    fun rewriteWebUri(sUri: Uri): Uri {
        // 这里处理 H5导航栏
        val host = sUri.host ?: return sUri
        val h5NavbarHosts = trainpalH5NavbarConfig
        var result = sUri
        // 对导航栏进行处理
        if (h5NavbarHosts.any { host.endsWith(it) }) {
            val needChoPt = mapOf("ishidenavbar" to "yes", "isimmersivemode" to "yes")
            result = result.appendMissingQueryParams(needChoPt)
        }
        // Checked after the nav-bar step, so a Uri without a path still keeps any flags added
        // above.
        val path = result.path ?: return result

        if (path.startsWith("/webapp/servicechat") && trainpalNewIMEnable) {
            val aiParamObj = try {
                JSONObject(URLDecoder.decode(result.getQueryParameter("aiParam"), "UTF-8"))
            } catch (e: Exception) {
                null
            }
            // 以biz_type 命名与 IM 协议不符，这里进行兼容性处理
            val orderInfoObj = try {
                // The replace runs on the raw parameter before decoding and changes every biz to
                // bu, so a biz_type key becomes bu_type; a missing or unparsable parameter yields
                // null.
                JSONObject(URLDecoder.decode(result.getQueryParameter("orderInfo")?.replace("biz", "bu", false), "UTF-8"))
            } catch (e: Exception) {
                null
            }
            val questionObj = try {
                JSONObject(URLDecoder.decode(result.getQueryParameter("question"), "UTF-8"))
            } catch (e: Exception) {
                null
            }
            // Only parameters that parsed are added, so if none did, imExt is the string {}.
            val imExt = try {
                val newImExtJson = JSONObject()
                aiParamObj?.let {
                    newImExtJson.put("aiParam", it)
                }
                orderInfoObj?.let {
                    newImExtJson.put("orderInfo", it)
                }
                questionObj?.let {
                    newImExtJson.put("question", it)
                }
                newImExtJson.toString()
            } catch (e: Exception) {
                "{}"
            }

            val params = mapOf(
                    "imBizType" to (result.getQueryParameter("bizType") ?: ""),
                    "imPageId" to (result.getQueryParameter("pageCode") ?: ""),
                    "imExt" to imExt,
                    "isPreSale" to "0",
                    "sceneCode" to "0",
                    "thirdPartytoken" to "",
                    "toManualReason" to "",
                    "groupId" to ""
            )
            // The new Uri carries none of the original query, so the nav-bar flags added earlier
            // are dropped and only bizType and pageCode survive, renamed.
            val rUri = Uri.parse("exampleapp://servicechat/imCustomServiceNew").buildUpon()
            params.entries.forEach {
                rUri.appendQueryParameter(it.key, it.value)
            }
            result = rUri.build()
        }
        return result
    }
}
