/*
 * Supports a developer tool that lists and previews hybrid packages. Channel names are gathered
 * from the APK's webapp assets, both from archive file names and from the pkgName fields of
 * webapp/pkgs.json. They are sent with the app id and version to the getInitConfig path of the
 * chosen environment. The response is reduced to non-iOS ReactNative entries, keeping one per
 * productCode, sorted by buildID and returned through a callback. Other entry points delete a
 * module's local files and reset its stored record, or open a preview link for one package.
 */
package com.app.migrate.utils

import android.net.Uri
import com.eltatro.debug.doraemon.entities.PackageInfo
import com.google.gson.Gson
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.devtools.pkg.PackageDevUtil
import ctrip.android.devtools.url.PackagePreViewManager
import ctrip.android.pkg.PackageDBUtil
import ctrip.android.pkg.PackageManager
import ctrip.android.pkg.PackageModel
import ctrip.android.pkg.util.PackageUtil
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.util.FileUtil
import ctrip.foundation.util.StringUtil
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object McdPackageUtils {

    private const val URL_UAT_PREFIX = "m.uat.qa-env.example/restapi/soa2/"

    private const val URL_FAT_PREFIX = "m.fat.qa-env.example/restapi/soa2/"

    private const val URL_PRO_PREFIX = "m.prod-env.example/restapi/soa2/"

    /**
     * Paths appended to the environment prefix: this one for the package list request,
     * PRE_URL_CONFIG for the preview data in updateMcdPackage.
     */
    private const val URL_CONFIG = "12378/json/getInitConfig"

    private const val PRE_URL_CONFIG = "15766/getMcdPublishPreviewData"

    /**
     * Expects pkgs.json to hold a top-level array of objects and collects each non-empty pkgName.
     * A missing file yields an empty string, JSONArray then throws a JSONException, and the result
     * is an empty list.
     */
    val channelsFromAPKAssertPkgs: List<String>
        get() {
            AppMethodBeat.i(17760)
            val mchannels = mutableListOf<String>()
            // pkgs.json
            val json = getFileContentFromAPK("webapp/pkgs.json")
            try {
                val array = JSONArray(json)
                val size = array.length()
                for (index in 0 until size) {
                    val obj = array[index] as JSONObject
                    val name = getString(obj, "pkgName")
                    if (!StringUtil.emptyOrNull(name)) {
                        mchannels.add(name)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AppMethodBeat.o(17760)
            return mchannels
        }

    /**
     * Returns an empty string when the key is absent or getString fails, so callers only need an
     * emptiness check.
     */
    private fun getString(jsonObj: JSONObject, key: String): String {
        AppMethodBeat.i(17762)
        if (jsonObj.has(key)) {
            try {
                val res = jsonObj.getString(key)
                AppMethodBeat.o(17762)
                return res
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        AppMethodBeat.o(17762)
        return ""
    }

    /**
     * Strips every .7z and .zip from each entry name under assets/webapp, splits it on '-' and
     * keeps the first piece only when there are at least two pieces. For example, hotel-123.7z
     * gives hotel, while pkgs.json has no dash and is skipped. Duplicates are not removed, and the
     * pkgs.json names are appended after these.
     */
    val channelsFromAPKAssert: List<String>
        get() {
            AppMethodBeat.i(17759)
            val mchannels = mutableListOf<String>()
            val assetManager = FoundationContextHolder.context.assets
            try {
                val assetFilesDirectories = assetManager.list("webapp")
                if (assetFilesDirectories != null) {
                    for (name in assetFilesDirectories) {
                        name.replace(".7z", "").replace(".zip", "")
                            .split("-")
                            .takeIf { it.size >= 2 }
                            ?.get(0)
                            ?.takeIf { !StringUtil.emptyOrNull(it) }
                            ?.let {
                                mchannels.add(it)
                            }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // assets/webapp 下的 pkgs.json 也含有 channel，需要读取文件的内容获取 channel 的值。
            val pkgsJsonChannels = channelsFromAPKAssertPkgs
            if (pkgsJsonChannels.isNotEmpty()) {
                mchannels.addAll(pkgsJsonChannels)
            }
            AppMethodBeat.o(17759)
            return mchannels
        }

    /**
     * Line terminators are lost because readLine drops them and the lines are joined with nothing.
     * The text is decoded with the platform default charset. An empty path, or any failure to open
     * or read the asset, returns an empty string.
     */
    fun getFileContentFromAPK(path: String): String {
        AppMethodBeat.i(17761)
        if (StringUtil.emptyOrNull(path)) {
            AppMethodBeat.o(17761)
            return ""
        }
        val assetManager = FoundationContextHolder.context.assets
        try {
            val inputStream = assetManager.open(path)
            val inputStreamReader = InputStreamReader(inputStream)
            val stringBuilder = StringBuilder()
            val bufferedReader = BufferedReader(inputStreamReader)
            var line = bufferedReader.readLine()
            while (line != null) {
                stringBuilder.append(line)
                line = bufferedReader.readLine()
            }
            val allText = stringBuilder.toString()
            try {
                inputStream.close()
                inputStreamReader.close()
                bufferedReader.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AppMethodBeat.o(17761)
            return allText
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(17761)
        return ""
    }

    /**
     * Passes a null version, so the three-argument overload falls back to the app's inner version
     * code.
     */
    fun getPkgDevModels(envId: Int, callback: (List<PackageInfo>) -> Unit) {
        AppMethodBeat.i(17755)
        getPkgDevModels(envId, null, callback)
        AppMethodBeat.o(17755)
    }

    /**
     * Drops the cached response for the product and deletes its module directory and its
     * to-be-renamed-back directory when they exist. It then saves a record for the product whose
     * pkgURL and pkgId are empty strings.
     */
    fun deleteNameModule(productName: String) {
        AppMethodBeat.i(17757)
        PackageManager.removeCachedResponseForProduct(productName)
        val baseURLStr = PackageUtil.getHybridModuleDirectoryPath(productName)
        val file = File(baseURLStr)
        if (file.exists()) {
            FileUtil.deleteFolderAndFile(File(baseURLStr))
        }
        val renameURLStr = PackageUtil.toBeRenamedBackPathForPackage(productName)
        val file2 = File(renameURLStr)
        if (file2.exists()) {
            FileUtil.deleteFolderAndFile(File(renameURLStr))
        }
        val model = PackageModel()
        model.pkgURL = ""
        model.setPkgId("")
        model.productName = productName
        PackageDBUtil.saveDownloadedHybridPackageModel(model)
        AppMethodBeat.o(17757)
    }

    fun getBaseEnvUrl(envId: Int): String {
        AppMethodBeat.i(17754)
        val url = "http://" + when (envId) {
            1 -> URL_PRO_PREFIX
            2 -> URL_UAT_PREFIX
            else -> URL_FAT_PREFIX
        }
        AppMethodBeat.o(17754)
        return url
    }

    /**
     * Falls back to the inner version code when the given version is null or empty. The request
     * carries appId, the full asset channel list and the version. Results reach the caller only
     * through callback, which runs inside onBack.
     */
    fun getPkgDevModels(envId: Int, currentFetchVersion: String?, callback: (List<PackageInfo>) -> Unit) {
        AppMethodBeat.i(17756)
        val version = if (StringUtil.isEmpty(currentFetchVersion)) AppInfoConfig.getAppInnerVersionCode() else currentFetchVersion
        val baseEnvUrl = getBaseEnvUrl(envId)
        val requestURLStr = "$baseEnvUrl$URL_CONFIG"
        val channels = channelsFromAPKAssert

        val jsonObject = HashMap<String, Any?>().apply {
            this["appId"] = AppInfoConfig.getAppId()
            this["channels"] = channels
            this["version"] = version
        }
        PackageDevUtil.doRequest(requestURLStr, jsonObject, -1, object : PackageDevUtil.SOACallBack {
            override fun onBack(count: Int, pkgsArrayResponse: JSONArray?) {
                AppMethodBeat.i(17753)
                try {
                    val models = mutableListOf<PackageInfo>()
                    // 将拉取下来的数据进行二次处理
                    val length = pkgsArrayResponse!!.length()
                    for (index in 0 until length) {
                        val itemJsonObject = pkgsArrayResponse.getJSONObject(index)
                        // 排除 IOS 包
                        if (itemJsonObject.has("packageType") && itemJsonObject.optString("packageType") == "ReactNative") {
                            val url = itemJsonObject.optString("pkgURL")
                            // The iOS test is a substring match on the lowercased pkgURL, so any
                            // URL containing ios in any letter case is dropped.
                            if (url.lowercase(Locale.getDefault()).contains("ios")) {
                                continue
                            }
                            val temp = Gson().fromJson(itemJsonObject.toString(), PackageInfo::class.java)
                            // 对于相同 module 取最大的时间
                            val sameModule = models.find { it.productCode.equals(temp.productCode, true) }
                            // When both stay null, the new item is discarded; a non-null
                            // preLatestPkg is the kept entry that the new item replaces.
                            val latestPkg: PackageInfo?
                            val preLatestPkg: PackageInfo?
                            if (sameModule == null) {
                                preLatestPkg = null
                                latestPkg = temp
                            } else {
                                // Only a strictly newer dataChange_CreateTime replaces the kept
                                // entry. With times 5 then 5 the first entry stays, while with 5
                                // then 7 the second replaces it.
                                if (sameModule.dataChange_CreateTime < temp.dataChange_CreateTime) {
                                    preLatestPkg = sameModule
                                    latestPkg = temp
                                } else {
                                    preLatestPkg = null
                                    latestPkg = null
                                }
                            }
                            if (preLatestPkg != null) {
                                models.remove(preLatestPkg)
                            }
                            if (latestPkg != null) {
                                models.add(latestPkg)
                            }
                        }
                    }

                    // Descending order, because o2 is compared against o1: buildIDs 3, 9 and 5
                    // come out as 9, 5, 3, following buildID's own compareTo.
                    models.sortWith { o1: PackageInfo, o2: PackageInfo -> o2.buildID.compareTo(o1.buildID) }

                    // 取结果, 返回排序完成的数据
                    callback.invoke(models)
                } catch (e: Exception) {
                    // The callback runs inside this try, so an exception it throws also ends here
                    // as a toast rather than propagating.
                    CommonUtil.showToastOnUiThread("拉取数据失败")
                }
                AppMethodBeat.o(17753)
            }
        }, true)
        AppMethodBeat.o(17756)
    }

    /**
     * Opens a preview for one package without any network call here. It uses the same id-to-host
     * mapping as getBaseEnvUrl, and passes the model's packageID as envId, packageType as type and
     * productCode as channel.
     */
    fun updateMcdPackage(envId: Int, model: PackageInfo) {
        AppMethodBeat.i(17758)
        val baseEnvUrl = getBaseEnvUrl(envId)
        // Mirrors getBaseEnvUrl's id mapping, so the env name always matches the chosen host.
        val env = when(envId) {
            1 -> "prod"
            2 -> "uat"
            else -> "fat"
        }
        val finalURL = "$baseEnvUrl$PRE_URL_CONFIG?envId=${model.packageID}&type=${model.packageType}&env=$env&channel=${model.productCode}"
        // Uri.encode keeps finalURL's own ? and & inside the url parameter instead of letting them
        // split the outer query.
        val renderURL = "trip-dev://wireless/newMCD?url=" + Uri.encode(finalURL) + "&_scanPlatform=${model.packageType}&_moduleName=${model.productCode}"
        PackagePreViewManager.previewPacakge(renderURL);
        AppMethodBeat.o(17758)
    }
}
