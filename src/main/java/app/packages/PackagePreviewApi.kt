/*
 * Talks to the package service for previewing packages. fetchPackages and fetchInitConfig send the
 * app id, the local package names and a version to getInitConfig. InitConfigCallback then reduces
 * the returned JSON array to one newest ReactNative, non-iOS package per productCode, sorted by
 * buildID descending. previewPackage builds a getMcdPublishPreviewData URL and hands it to
 * PackagePreViewManager wrapped in an app-dev scheme link.
 */
package app.packages

import android.net.Uri
import com.google.gson.Gson
import com.eltatro.debug.doraemon.entities.PackageInfo
import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.devtools.pkg.PackageDevUtil
import ctrip.android.devtools.url.PackagePreViewManager
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.util.StringUtil
import org.json.JSONArray
import java.util.Locale

/**
 * @remarks nc包预览预览API
 */
object PackagePreviewApi {

    // env：1 为生产，2 为 UAT，其它为 FAT
    private fun buildBaseUrl(env: Int): String =
        "https://" + when (env) {
            1 -> "m.prod.example/restapi/soa2/"
            2 -> "m.uat.example/restapi/soa2/"
            else -> "m.fat.example/restapi/soa2/"
        }

    /**
     * 请求接口“getInitConfig”
     * 输出：以渠道码维度，保留最新的包版本，输出包实体列表
     */
    fun fetchPackages(env: Int, callback: (List<PackageInfo>) -> Unit) {
        fetchInitConfig(env, null, callback)
    }

    /**
     * @param currentFetchVersion 查询的版本，为空时使用当前客户端版本
     */
    fun fetchInitConfig(env: Int, currentFetchVersion: String?, callback: (List<PackageInfo>) -> Unit) {
        // An empty or null argument falls back to the client's own inner version code.
        val version: String = if (StringUtil.isEmpty(currentFetchVersion)) AppInfoConfig.getAppInnerVersionCode() else currentFetchVersion!!
        val url = buildBaseUrl(env) + "12378/json/getInitConfig"
        val channels = WebappPackageLoader.listPackageNames()
        val req = hashMapOf<String, Any>(
            "appId" to AppInfoConfig.getAppId(),
            "channels" to channels,
            "version" to version
        )
        PackageDevUtil.doRequest(url, req, -1L, InitConfigCallback(callback), true)
    }

    /**
     * 发起包预览
     */
    fun previewPackage(env: Int, model: PackageInfo) {
        val payload = StringBuilder(buildBaseUrl(env)).apply {
            append("15766/")
            append("getMcdPublishPreviewData")
            append("?envId=").append(model.packageID)
            append("&type=").append(model.packageType)
            append("&env=").append(
                when (env) {
                    1 -> "prod"
                    2 -> "uat"
                    else -> "fat"
                }
            )
            append("&channel=").append(model.productCode)
        }.toString()

        // The whole inner URL is percent-encoded so that its ':', '/', '?', '&' and '=' travel as
        // the single value of the outer url parameter. Unencoded, its own query fields would be
        // read as parameters of the app-dev link.
        val url = Uri.encode(payload)
        PackagePreViewManager.previewPacakge("app-dev://wireless/newMCD?url=$url" +
            "&_scanPlatform=${model.packageType}&_moduleName=${model.productCode}")
    }


    private class InitConfigCallback(
        private val callback: (List<PackageInfo>) -> Unit
    ) : PackageDevUtil.SOACallBack {

        /**
         * statusCode is not consulted. A null array fails at the !! below and, like any parse
         * error, is caught, shows a toast and leaves callback uncalled.
         */
        override fun onBack(statusCode: Int, array: JSONArray?) {
            try {
                var model: PackageInfo?
                val models = arrayListOf<PackageInfo>()
                val size = array!!.length()
                for (i in 0 until size) {
                    var removeModel: PackageInfo? = null
                    val packInfo = array.getJSONObject(i)
                    // 只保留 packageType 为 ReactNative 且非 iOS 的包
                    if (!packInfo.has("packageType") || packInfo.optString("packageType") != "ReactNative"
                        || packInfo.optString("pkgURL").lowercase(Locale.getDefault()).contains("ios")) continue
                    model = Gson().fromJson(packInfo.toString(), PackageInfo::class.java)
                    // 列表中没有同渠道的包时直接加入
                    var lastModel: PackageInfo? = model
                    // Deduplicates by productCode, ignoring case. With A(code x, time 5) already
                    // listed, B(X, 7) replaces A, while C(x, 7) is dropped because only a strictly
                    // older listed entry gets replaced. The list never holds two entries with the
                    // same code, so the loop stops at the first match.
                    for (itemModel in models) {
                        //待取最新一个：
                        if (itemModel.productCode.equals(model!!.productCode, true)) {
                            if (itemModel.dataChange_CreateTime < model.dataChange_CreateTime) { // 已列表中数据较旧
                                removeModel = itemModel
                                lastModel = model
                            } else { // 已列表中数据较新
                                removeModel = null
                                lastModel = null
                            }
                            break
                        }
                    }
                    // 替换较新的包
                    models.remove(removeModel)
                    // When no same-code entry was found, removeModel is null and the remove call
                    // changes nothing, so the new model is simply appended.
                    lastModel?.let { models.add(it) }
                }
                // The order follows buildID's own compareTo, and ties keep their insertion order
                // because sortWith is stable.
                models.sortWith(FunctionComparator(::compareByBuildId))
                callback(models)
            } catch (e: Exception) {
                CommonUtil.showToastOnUiThread("拉取数据失败")
            }
        }

        companion object {
            private fun compareByBuildId(o1: PackageInfo, o2: PackageInfo): Int {
                // 按 buildID 降序排列
                return o2.buildID.compareTo(o1.buildID)
            }
        }
    }

    /**
     * Adapts a two-argument function to java.util.Comparator so a function reference can be passed
     * to sortWith.
     */
    private class FunctionComparator<T>(private val function: (T, T) -> Int) : Comparator<T> {
        override fun compare(o: T, o1: T): Int {
            return function.invoke(o, o1)
        }
    }


}
