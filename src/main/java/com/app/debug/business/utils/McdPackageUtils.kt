/*
 * Builds service URLs for three environments, fetches the published React Native package list from
 * the init-config endpoint, and opens package previews through an app-dev deep link. The fetch
 * entry points build an appId/channels/version map and hand it to sendPackageRequest. That method
 * posts the map and routes the reply through InitConfigCallback into a filtering lambda. Channels
 * come either from a comma-separated parameter or from the bundled webapp assets, which combine
 * archive file names with names listed in webapp/pkgs.json. The filtered list keeps one entry per
 * product code and is sorted with BuildIdComparator before it reaches the caller.
 */
package com.app.debug.business.utils

import android.content.res.AssetManager
import android.net.Uri
import android.text.TextUtils

import com.eltatro.debug.doraemon.entities.PackageInfo

import ctrip.android.basebusiness.env.Env
import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.devtools.url.PackagePreViewManager
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.util.StringUtil

import com.google.gson.Gson

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

object McdPackageUtils {

    /**
     * Maps an Env.eNetworkEnvType name to the code getBaseUrl expects: PRD gives 1, UAT gives 2,
     * and any other constant gives 3. A null name fails the !!, and a name that is not a constant
     * makes valueOf throw IllegalArgumentException.
     */
    private fun toEnvCode(envName: String?): Int {
        return when (Env.eNetworkEnvType.valueOf(envName!!)) {
            Env.eNetworkEnvType.PRD -> 1
            Env.eNetworkEnvType.UAT -> 2
            else -> 3
        }
    }

    /**
     * Returns the string under key, or an empty string when the key is absent or getString throws;
     * callers treat the empty result as no value.
     */
    private fun optJsonString(jsonObj: org.json.JSONObject, key: String): String {
        return if (jsonObj.has(key)) {
            try {
                jsonObj.getString(key)
            } catch (e: JSONException) {
                e.printStackTrace()
                ""
            }
        } else ""
    }

    private fun sendPackageRequest(
        fetchUrl: String, paramsObj: HashMap<String, Any>, callback: (List<PackageInfo>) -> Unit
    ) {
        // Keeps only ReactNative entries whose pkgURL does not contain "ios" in any letter case,
        // and parses each one into PackageInfo with Gson. The response code is ignored. Any
        // exception during parsing shows a toast, and the callback is then never called.
        val call: (Int, JSONArray) -> Unit = { responseCode, data ->
            try {
                val appList: MutableList<PackageInfo> = ArrayList()
                val total = data.length()
                for (i3 in 0 until total) {
                    val item = data.getJSONObject(i3)
                    if (item.has("packageType") && item.optString("packageType") == "ReactNative") {
                        if (item.optString("pkgURL").lowercase(Locale.getDefault())
                                .contains("ios")
                        ) {
                            continue
                        }
                        val packageInfo = Gson().fromJson(item.toString(), PackageInfo::class.java)
                        // p1: entry to add, p2: older entry to replace
                        var p1: PackageInfo? = packageInfo
                        var p2: PackageInfo? = null
                        // Product codes are matched ignoring case. Example: if appList holds code
                        // A created at 100 and a new A created at 200 arrives, the old one becomes
                        // p2 and is swapped out. If the new one was created at 100 or earlier,
                        // both are nulled and the list is left unchanged.
                        for (existItem in appList) {
                            if (existItem.productCode.equals(packageInfo.productCode, true)) {
                                if (existItem.dataChange_CreateTime < packageInfo.dataChange_CreateTime) {
                                    p2 = existItem
                                    p1 = packageInfo
                                } else {
                                    p2 = null
                                    p1 = null
                                }
                                break
                            }
                        }
                        // With p2 null, remove finds no matching element and changes nothing, so a
                        // new product code is simply appended.
                        appList.remove(p2)
                        p1?.let { appList.add(it) }
                    }
                }
                // The caller receives the largest buildID first; sortWith is stable, so entries
                // with equal buildIDs keep their arrival order.
                appList.sortWith(BuildIdComparator.instance)
                callback(appList)
            } catch (e2: Exception) {
                CommonUtil.showToastOnUiThread("拉取数据失败")
            }
        }
        // The same map is given to InitConfigCallback so that its failure toast can show what was
        // sent.
        val request = CTHTTPRequest.buildHTTPRequestForJson(fetchUrl, paramsObj)
            .enableEncrypt(false).disableSOTPProxy(true)
        CTHTTPClient.getInstance().sendRequest(request, InitConfigCallback(call, paramsObj))
    }

    fun requestInitConfig(
        params: HashMap<String, String>,
        callback: (List<PackageInfo>) -> Unit
    ) {
        // params must hold env, appId, channels and version; a missing key throws from a !! or
        // from toEnvCode.
        val fetchUrl: String =
            getBaseUrl(toEnvCode(params["env"])) + "12378/json/getInitConfig"
        val requestParam = HashMap<String, Any>()
        requestParam["appId"] = params["appId"]!!
        // Empty pieces are dropped but not trimmed, so "a,,b," becomes [a, b] while " a" stays as
        // it is.
        val channelArr = params["channels"]!!.split(",")
        val fixedChannelArr: MutableList<String> = ArrayList()
        for (item in channelArr) {
            if (!TextUtils.isEmpty(item)) {
                fixedChannelArr.add(item)
            }
        }
        requestParam["channels"] = fixedChannelArr.toList()
        requestParam["version"] = params["version"]!!
        sendPackageRequest(fetchUrl, requestParam, callback)
    }

    fun previewPackageFromParams(
        params: HashMap<String, String>?,
        model: PackageInfo
    ) {
        params ?: return
        val envCode = toEnvCode(params["env"])
        // Builds the same URL and deep link as previewPackageInEnv, but takes the env code from
        // params["env"]. Example: "UAT" gives code 2, the UAT host and &env=uat.
        val inputUrl = getBaseUrl(envCode) + "15766/getMcdPublishPreviewData" +
                "?envId=" + model.packageID +
                "&type=" + model.packageType +
                "&env=" + when (envCode) {
            1 -> "prod"
            2 -> "uat"
            else -> "fat"
        } +
                "&channel=" + model.productCode

        // Uri.encode keeps the preview URL's own ? and & inside the url parameter; packageType and
        // productCode are appended unencoded.
        val deepLink =
            "app-dev://wireless/newMCD?url=" + Uri.encode(inputUrl) + "&_scanPlatform=" + model.packageType + "&_moduleName=" + model.productCode
        PackagePreViewManager.previewPacakge(deepLink)
    }

    /**
     * 1 selects the prod host, 2 the UAT host, and any other value, such as 0 or 3, the FAT host.
     * The result ends in soa2/, so callers append the service id and path.
     */
    fun getBaseUrl(env: Int): String {
        return "http://" + when (env) {
            1 -> "m.prod-host.example/restapi/soa2/"
            2 -> "m.uat.qa-host.example/restapi/soa2/"
            else -> "m.fat.qa-host.example/restapi/soa2/"
        }
    }

    fun getLocalPackageNames(): List<String> {
        val list: MutableList<String> = ArrayList()
        val assets = FoundationContextHolder.context.assets
        try {
            // Each asset name is stripped of .7z and .zip, split on "-", and the part before the
            // first "-" is kept. Example: foo-123.zip gives foo, while foo.zip has no "-" and is
            // skipped.
            val wListAll = assets.list("webapp")
            wListAll?.let { item ->
                for (name in item) {
                    val arr = name.replace(".7z", "").replace(".zip", "").split("-")
                    if (arr.size >= 2) {
                        val pkgName = arr[0]
                        if (!StringUtil.emptyOrNull(pkgName)) {
                            list.add(pkgName)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Names from pkgs.json follow the archive names, and duplicates between the two sources
        // are kept.
        val configPkgNames = getConfigPackageNames()
        if (configPkgNames.size > 0) {
            list.addAll(configPkgNames)
        }
        return list
    }

    fun getConfigPackageNames(): List<String> {
        val list: MutableList<String> = ArrayList()
        // A missing or unreadable pkgs.json yields an empty string, so JSONArray throws; that is
        // caught and the names collected before the failure are returned.
        val jsonStr = readAssetText("webapp/pkgs.json")
        try {
            val jsonArr = JSONArray(jsonStr)
            val total = jsonArr.length()
            for (i in 0 until total) {
                val entry = jsonArr[i] as org.json.JSONObject
                val pkgName = optJsonString(entry, "pkgName")
                if (!StringUtil.emptyOrNull(pkgName)) {
                    list.add(pkgName)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Lines are joined with no separator, so line breaks are dropped. An empty path, or any
     * failure to open or read the asset, returns the empty string.
     */
    fun readAssetText(path: String): String {
        if (StringUtil.emptyOrNull(path)) {
            return ""
        }
        var content = ""
        val assetManager: AssetManager =
            FoundationContextHolder.context.assets
        try {
            val inputStream = assetManager.open(path)
            val isr = InputStreamReader(inputStream)
            val sb = StringBuilder()
            val br = BufferedReader(isr)
            var line: String? = br.readLine()
            while (line != null) {
                sb.append(line)
                line = br.readLine()
            }
            content = sb.toString()
            try {
                inputStream.close()
                isr.close()
                br.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return content
    }

    fun fetchPackageList(
        env: Int,
        currentFetchVersion: String?,
        callback: (List<PackageInfo>) -> Unit
    ) {
        // A null or empty version falls back to the app's inner version code.
        var version = currentFetchVersion
        if (StringUtil.isEmpty(version)) {
            version = AppInfoConfig.getAppInnerVersionCode()
        }
        val fetchUrl = getBaseUrl(env) + "12378/json/getInitConfig"
        val requestParam = HashMap<String, Any>()
        requestParam["appId"] = AppInfoConfig.getAppId()
        // Channels are the package names found in the bundled assets and pkgs.json.
        requestParam["channels"] = getLocalPackageNames()
        requestParam["version"] = version!!
        sendPackageRequest(fetchUrl, requestParam, callback)
    }

    fun fetchLatestPackageList(env: Int, callback: (List<PackageInfo>) -> Unit) {
        // Passing null makes fetchPackageList use the app's own inner version code.
        fetchPackageList(env, null, callback)
    }

    fun previewPackageInEnv(env: Int, model: PackageInfo) {
        // The env query value is prod, uat or fat, chosen by the same code that picks the base
        // host.
        val inputUrl = getBaseUrl(env) + "15766/getMcdPublishPreviewData" +
                "?envId=" + model.packageID +
                "&type=" + model.packageType +
                "&env=" + when (env) {
            1 -> "prod"
            2 -> "uat"
            else -> "fat"
        } +
                "&channel=" + model.productCode

        val deepLink =
            "app-dev://wireless/newMCD?url=" + Uri.encode(inputUrl) + "&_scanPlatform=" + model.packageType + "&_moduleName=" + model.productCode
        PackagePreViewManager.previewPacakge(deepLink)
    }
}
