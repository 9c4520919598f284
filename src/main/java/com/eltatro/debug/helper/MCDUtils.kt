/*
 * Debug helpers for hybrid and ReactNative packages: remove a product's local offline package,
 * open a preview for one package, and fetch the list of dev packages for an environment. The
 * preview and fetch methods build their host with getBaseEnvUrl from the same env code.
 * getPkgDevModels sends app id, channels and version, then filters the JSON reply to non-iOS
 * ReactNative entries. It keeps one entry per productCode, sorts by buildID and passes the list to
 * the callback. deleteNameModule clears the memory cache first, then the folders, then saves an
 * emptied database record.
 */
package com.eltatro.debug.helper

import android.net.Uri

import com.eltatro.debug.doraemon.entities.PackageInfo

import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.devtools.pkg.PackageDevUtil
import ctrip.android.devtools.url.PackagePreViewManager
import ctrip.android.pkg.PackageDBUtil
import ctrip.android.pkg.PackageManager
import ctrip.android.pkg.PackageModel
import ctrip.android.pkg.util.PackageUtil
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.util.FileUtil
import ctrip.foundation.util.StringUtil

import com.google.gson.Gson

import java.io.File
import java.util.Locale

import org.json.JSONArray

object MCDUtils {
    private const val URL_PRO_PREFIX = "m.live-host.example/restapi/soa2/"
    private const val URL_FAT_PREFIX = "m.test-host.example/restapi/soa2/"
    private const val URL_UAT_PREFIX = "m.staging-host.example/restapi/soa2/"

    /**
     * env 1 selects the prod host and 2 the staging host; any other value, such as 0 or 3, falls
     * back to the test host, always over http.
     */
    private fun getBaseEnvUrl(env: Int): String {
        return "http://" + when (env) {
            1 -> URL_PRO_PREFIX
            2 -> URL_UAT_PREFIX
            else ->URL_FAT_PREFIX
        }
    }

    /**
     * 删除 hybrid package 离线包 通过productName
     * @param productName
     */
    fun deleteNameModule(productName: String) {
        //先清除内存中的缓存
        PackageManager.removeCachedResponseForProduct(productName)
        //删除文件夹
        val moudulePath = PackageUtil.getHybridModuleDirectoryPath(productName)
        // Both the module directory and the to-be-renamed back path are removed, each only if it
        // exists.
        if (File(moudulePath).exists()) {
            FileUtil.deleteFolderAndFile(File(moudulePath))
        }
        val path = PackageUtil.toBeRenamedBackPathForPackage(productName)
        if (File(path).exists()) {
            FileUtil.deleteFolderAndFile(File(path))
        }
        //更新数据库
        val pkgModel = PackageModel()
        // The saved model keeps only the productName, with an empty pkgURL and package id.
        pkgModel.pkgURL = ""
        pkgModel.setPkgId("")
        pkgModel.productName = productName
        PackageDBUtil.saveDownloadedHybridPackageModel(pkgModel)
    }

    /**
     * 更新Package
     * @param model
     */
    fun updateMcdPackage(env: Int, model: PackageInfo) {
        val mcdPreviewUrl = getBaseEnvUrl(env) + "15766/getMcdPublishPreviewData"
        // The whole preview URL, including its query, is Uri-encoded as the single url value, so
        // its ? and & don't split the outer query. The env code is mapped to prod, uat or fat the
        // same way as getBaseEnvUrl.
        val mcdUrl = "trip-dev://wireless/newMCD?url=" + Uri.encode(mcdPreviewUrl +
                "?envId=" + model.packageID + "&type=" + model.packageType +
                "&env=" + when (env) {
            1 -> "prod"
            2 -> "uat"
            else -> "fat"
        }
                + "&channel=" + model.productCode)
        // These two parameters are appended after the encoded part, so they belong to the outer
        // trip-dev URL.
        val packageInit = mcdUrl + "&_scanPlatform=" + model.packageType + "&_moduleName=" + model.productCode
        PackagePreViewManager.previewPacakge(packageInit)
    }


    fun getPkgDevModels(env: Int, callback: ((List<PackageInfo>) -> Unit)) {
        getPkgDevModels(env, null, callback)
    }

    fun getPkgDevModels(env: Int, currentFetchVersion: String?, callback: ((List<PackageInfo>) -> Unit)) {
        // A null or empty version falls back to the app's inner version code, so the !! only runs
        // on a non-empty value.
        val innerVersion = if (StringUtil.isEmpty(currentFetchVersion)) AppInfoConfig.getAppInnerVersionCode() else currentFetchVersion!!
        val url = getBaseEnvUrl(env) + "12378/json/getInitConfig"
        val ctripChannels = DebugUtil.channelsFromAPKAssertPkgs
        val map = HashMap<String, Any>()
        map["appId"] = AppInfoConfig.getAppId()
        map["channels"] = ctripChannels
        map["version"] = innerVersion
        PackageDevUtil.doRequest(url, map, -1, object : PackageDevUtil.SOACallBack {
            override fun onBack(code: Int, jsonArray: JSONArray?){
                try {
                    val returnList = mutableListOf<PackageInfo>()
                    // A null jsonArray throws here; the catch then shows the toast, and the
                    // callback is not invoked.
                    for (i in 0 until jsonArray!!.length()) {
                        val mJSONObject = jsonArray.getJSONObject(i)
                        if (mJSONObject.has("packageType") && mJSONObject.optString("packageType") == "ReactNative") {
                            val pkgUrl: String = mJSONObject.optString("pkgURL")
                            // The check ignores case, so both "iOS" and "IOS" in a pkgURL skip the
                            // entry.
                            if (pkgUrl.lowercase(Locale.getDefault()).contains("ios")) {
                                continue
                            }
                            var readyRemovePkgModel: PackageInfo? = null
                            var readyAddPkgModel: PackageInfo? = Gson().fromJson(mJSONObject.toString(), PackageInfo::class.java)
                            // Entries are deduplicated by productCode, ignoring case, and the
                            // later dataChange_CreateTime wins. For example, if A stored at time 5
                            // meets a new A at 7, the old one is removed and the new one added. A
                            // new A at 5 or 3 is dropped, so ties keep the first.
                            for (pg in returnList) {
                                if (pg.productCode.equals(readyAddPkgModel!!.productCode, ignoreCase = true)) {
                                    if (pg.dataChange_CreateTime < readyAddPkgModel!!.dataChange_CreateTime) {
                                        readyRemovePkgModel = pg
                                    } else {
                                        readyAddPkgModel = null
                                    }
                                    break
                                }
                            }
                            //删除旧的pkg
                            if (readyRemovePkgModel != null) {
                                returnList.remove(readyRemovePkgModel)
                            }
                            //添加新的pkg
                            if (readyAddPkgModel != null) {
                                returnList.add(readyAddPkgModel)
                            }
                        }
                    }
                    //按buildID降序排序
                    returnList.sortWith(Comparator { p0, p1 -> p1.buildID.compareTo(p0.buildID) })
                    //回调结果列表
                    callback.invoke(returnList)
                } catch (e: Exception) {
                    // Any exception in parsing, deduplication or sorting ends here, and no partial
                    // list is delivered.
                    CommonUtil.showToastOnUiThread("拉取数据失败")
                }
            }
        }, true)
    }
}
