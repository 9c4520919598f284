/*
 * Fetches incremental translation updates for each requested locale from a remote service and
 * applies them to local storage. downloadLocaleListTranslations schedules one background task that
 * calls startUpdateTranslationTask for every locale in order. That method sends the locale's
 * stored version and, in the network callback, passes a non-empty translation list to
 * updateLanguage and traces a summary of the result. updateLanguage runs on
 * SharkCoreThread.singleThread and writes the cache, then the database, then the new version
 * number.
 */
package com.ctrip.ibu.localization.shark.component

import android.annotation.SuppressLint
import android.net.Uri
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.network.NetworkCallBack
import com.ctrip.ibu.localization.network.SharkHeadHelper
import com.ctrip.ibu.localization.network.SharkUrls
import com.ctrip.ibu.localization.shark.component.entity.Translation
import com.ctrip.ibu.localization.shark.component.entity.TranslationContentResponse
import com.ctrip.ibu.localization.shark.datasource.IncrementDbDataSource
import com.ctrip.ibu.localization.shark.util.SharkCoreThread
import com.ctrip.ibu.localization.site.service.ModuleUpdateService
import com.ctrip.ibu.localization.util.LocalizationJsonUtil
import com.ctrip.ibu.localization.util.LogcatUtil
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("LongLogTag")
object UpdateComponent {

    /**
     * Returns at once because the work runs on the RxJava computation scheduler. Locales are
     * handled one after another in list order inside that single task. An empty list only emits
     * the start trace.
     */
    @JvmStatic
    fun downloadLocaleListTranslations(appId: String, localeList: List<String>) {
        Schedulers.computation().scheduleDirect {
            Shark.getConfiguration().log.debugTrace(
                "ibu.shark.update.start", mutableMapOf(
                    "appId" to appId,
                    "localeList" to localeList
                )
            )
            for (locale in localeList) {
                startUpdateTranslationTask(appId, locale)
            }
        }
    }

    /**
     * Writes a readable dump of the incoming increment to logcat; it is called only from
     * updateLanguage, before the cache and database writes.
     */
    @JvmStatic
    private fun printNewTranslates(newTranslates: List<Translation>) {
        LogcatUtil.i(TAG, "------------------------------ 增量翻译内容开始 ------------------------------\n")
        for (translation in newTranslates) {
            // A translation whose contentList is null is skipped completely, so no AppId header
            // line is written for it.
            val contentList = translation.contentList ?: continue

            val builder = StringBuilder()
            builder.append(">>>\n")
            builder.append("      AppId ").append(translation.appid).append("(").append(contentList.size)
                .append(")").append("\n")
            for (index in contentList.indices) {
                val content = contentList[index]
                builder.append("             ").append(content.translationContentKey).append("#")
                    .append(content.language).append(": [ \"").append(content.translationContentValue).append("\" ]\n")
                // The check runs after the entry is appended, so indices 0 through 6 are written
                // before the ellipsis line. For example, ten entries log seven lines followed by
                // "...".
                if (index > 5) {
                    builder.append("             ...\n")
                    break
                }
            }
            LogcatUtil.i(TAG, builder.toString())
        }
        LogcatUtil.i(TAG, "------------------------------ 增量翻译内容结束 ------------------------------")
    }

    /**
     * 请求指定 locale 的增量翻译，成功且有内容时更新到本地
     */
    @JvmStatic
    private fun startUpdateTranslationTask(appId: String, locale: String) {
        try {
            // The stored version is sent as actionVersion. It changes only when updateLanguage
            // reaches updateLocaleVersionSync with the server's newActionVersion.
            val currentVersion = ModuleUpdateService.getLocaleVersion(locale)
            LogcatUtil.i(
                TAG, "request shark increment api"
                        + ", actionVersion: " + currentVersion
                        + ", appId: " + appId
                        + ", locale: " + locale
                        + ", env: " + Shark.getConfiguration().sharkEnv
            )
            val requestBody = mapOf(
                "appID" to appId,
                "actionVersion" to currentVersion,
                "locale" to locale,
                "head" to SharkHeadHelper.getJsonHead(),
                "needDefault" to java.lang.Boolean.TRUE
            )
            val url = Uri.parse(SharkUrls.incrementTranslationUrl)
            val header = HashMap<String, String>()
            // These headers are passed as the last argument to postRequest, separately from the
            // JSON body.
            header["serviceCode"] = "16250"
            header["businessKey"] = "incrQueryTrans"

            Shark.getConfiguration().networkProxy.postRequest(
                JSONObject(requestBody),
                url,
                object : NetworkCallBack {
                    // Both maps start empty on every callback. A successful response with a null
                    // or empty list adds nothing to them, so the trace below is sent with an empty
                    // map.
                    override fun onResult(isSuccess: Boolean, result: JSONObject) {
                        val appInfoListMap = HashMap<String, Any>()
                        val resultMap = HashMap<String, Any>()

                        if (isSuccess) {
                            // A null response is handled by the safe calls that follow and is
                            // treated the same as an empty list.
                            val response =
                                LocalizationJsonUtil.fromJson(
                                    result.toString(),
                                    TranslationContentResponse::class.java
                                )

                            LogcatUtil.i(
                                TAG,
                                "请求增量成功, " + response?.translationList?.size + "个appId需要更新..."
                            )

                            // list为空时即使请求成功也不更新版本号
                            if (response?.translationList != null && response.translationList.isNotEmpty()) {
                                // The local write is handed to the single-thread executor. The
                                // "success" fields filled below therefore describe the downloaded
                                // data, and the result of the local write is traced separately
                                // inside updateLanguage.
                                updateLanguage(
                                    response.translationList,
                                    locale,
                                    response.newActionVersion
                                )

                                appInfoListMap["result"] = "success"

                                val versionMap = HashMap<String, String>()
                                versionMap[locale] = response.newActionVersion
                                val appIfnoList = ArrayList<Map<String, Any>>()
                                // Builds one summary per app and leaves out a key whose source is
                                // null. For example, appid "x" with 12 contents gives {appid=x,
                                // countOfKeys=12}.
                                for (item in response.translationList) {
                                    val appIfno = HashMap<String, Any>()
                                    if (item.appid != null) {
                                        appIfno["appid"] = item.appid!!
                                    }
                                    if (item.contentList != null) {
                                        appIfno["countOfKeys"] = item.contentList!!.size
                                    }
                                    appIfnoList.add(appIfno)
                                }
                                appInfoListMap["contentInfos"] = appIfnoList
                                appInfoListMap["versionInfos"] = versionMap

                                // currentVersion is the version sent in the request and
                                // newActionVersion is the one returned, so the trace records the
                                // jump between them.
                                resultMap["currentTimestamp"] = currentVersion
                                resultMap["newTimestamp"] = response.newActionVersion
                                resultMap["resultCode"] = "success"
                                resultMap["locale"] = locale
                            }
                        }
                        else {
                            appInfoListMap["result"] = "failed"
                            resultMap["resultCode"] = "failed"
                        }
                        // Merges result, contentInfos and versionInfos into the same map as the
                        // timestamps, so one trace carries both.
                        resultMap.putAll(appInfoListMap)
                        Shark.getConfiguration().log.trace("ibu.l10n.shark.update.synchronous.rate", resultMap)

                    }
                },
                header
            )
        } catch (e: JSONException) {
            // Only a JSONException is caught here, for example one raised while building the
            // request body. It is traced and printed, and then the caller's loop continues with
            // the next locale.
            val map = HashMap<String, Any>()
            map["exception"] = e.toString()
            Shark.getConfiguration().log.debugTrace("dev_shark_updateLanguage_exception", map)
            e.printStackTrace()
        }
    }

    @JvmStatic
    private fun updateLanguage(newTranslates: List<Translation>, locale: String, newVersion: String) {
        // Running on a single shared thread makes the cache, database and version writes for
        // different locales run one at a time instead of interleaving.
        SharkCoreThread.singleThread.execute {
            val map = HashMap<String, Any>()
            try {
                LogcatUtil.i(
                    TAG,
                    "增量翻译[locale: $locale, newVersion: $newVersion]开始更新到本地..."
                )
                Shark.getConfiguration().log.trace(
                    "ibu.shark.update.to.local.start", mutableMapOf(
                        "locale" to locale,
                        "newVersion" to newVersion
                    )
                )
                printNewTranslates(newTranslates)
                // The steps run in a fixed order with the version update last. If the cache or
                // database step throws, the catch block is reached before the version changes, so
                // the old version stays stored.
                SharkCacheComponent.addIncrementToCacheSync(newTranslates, locale)
                LogcatUtil.i(TAG, "增量翻译缓存构建完成")
                IncrementDbDataSource.addMultiLanguageSync(newTranslates)
                LogcatUtil.i(TAG, "增量翻译数据库插入完成")
                ModuleUpdateService.updateLocaleVersionSync(locale, newVersion)
                LogcatUtil.i(TAG, "增量翻译版本号更新完成，全部完成.")
                Shark.getConfiguration().log.trace(
                    "ibu.shark.update.to.local.success", mutableMapOf(
                        "locale" to locale,
                        "newVersion" to newVersion
                    )
                )

            } catch (e: Exception) {
                LogcatUtil.e(TAG, "增量翻译更新失败 $e")
                Shark.getConfiguration().log.trace(
                    "ibu.shark.update.to.local.failed", mutableMapOf(
                        "locale" to locale,
                        "newVersion" to newVersion,
                        "exception" to e.localizedMessage
                    )
                )
                // The map is filled only on failure. The finally block therefore emits the batch
                // trace every time, with an empty map after success and with result and error
                // after a failure.
                map["result"] = "failed"
                map["error"] = e.toString()
            } finally {
                Shark.getConfiguration().log.debugTrace("ibu.l10n.shark.batch.update", map)
            }
        }
    }

    /**
     * The logcat tag shared by every log line in this object.
     */
    private const val TAG = "shark_log_update_increment"

}
