/*
 * Exposes two React Native bridge methods: one downloads a list of image URLs and returns each as
 * a base64 string, the other downloads one PDF and can open it in an in-app viewer. Both read
 * their settings from the param map and build a FileAuthenticateManager with a validator and a
 * save type. They then register an AuthenticateCallback through which results arrive. Every
 * outcome, success or failure, is written to the dev trace under a scene name before the JS
 * callback is invoked. Each method first calls PatchProxy.proxy and returns at once, doing nothing
 * else, when it reports the call as supported.
 */
package com.eltatro.base.crn

import android.app.Activity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.helper.authenticate.AuthenticateCallback
import com.eltatro.base.helper.authenticate.FileAuthenticateManager
import com.eltatro.base.helper.authenticate.model.AuthenticateResultModel
import com.eltatro.base.view.pdf.v2.PdfBrowserConfig
import com.eltatro.base.view.pdf.v2.TPPdfBrowserActivity
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import app.validation.ExternalFileValidator
import app.validation.ImageFileValidator
import org.json.JSONObject

class TTTrainFilePlugin : CRNPlugin {

    /**
     * Scene names tag every dev trace record, so image and PDF outcomes can be told apart in the
     * same trace stream.
     */
    private val SCENE_IMG_DOWNLOAD = "tt_train_download"
    private val SCENE_PDF_LOAD = "tt_train_load_pdf"

    /**
     * Traces the failure and returns a failed result to the caller.
     */
    private fun callbackCommonError(msg: String?, scene: String, url: String, gotoCallback: Callback?) {
        // When PatchProxy.proxy reports isSupported, neither the trace nor the callback runs in
        // this method.
        if (PatchProxy.proxy(
                arrayOf(msg, scene, url, gotoCallback),
                this,
                changeQuickRedirect,
                false,
                21396,
                arrayOf(String::class.java, String::class.java, String::class.java, Callback::class.java)
            ).isSupported
        ) {
            return
        }

        // The trace map holds only strings, so "data" is a serialized JSON object; for an empty
        // url list it reads {"status":"fail","url":"","error":{"code":-1,"message":"urls is
        // empty"}}. With org.json, a null msg leaves "message" out of the error object.
        val ubtDataMap = HashMap<String, String>().apply {
            put("scene", scene)
            put("data", JSONObject().apply {
                put("status", "fail")
                put("url", url)
                put("error", JSONObject().apply {
                    put("code", -1)
                    put("message", msg)
                })
            }.toString())
        }
        UbtUtil.logDevTrace("TIAALLglobalDevPage_trace", ubtDataMap)

        // A null msg is still traced as missing, but the JS side receives "unknown error"; a null
        // callback only skips the reply.
        gotoCallback?.invoke(CRNPluginManager.buildFailedMap(-1, msg ?: "unknown error"))
    }

    /**
     * Builds one response entry and one trace record per result, in list order, then sends the
     * whole array in a single success reply even when some entries have result false; callbackId
     * is the bridge function name.
     */
    private fun callbackDownloadImageSuccess(
        callbackId: String?,
        result: List<AuthenticateResultModel>,
        callback: Callback?
    ) {
        if (PatchProxy.proxy(
                arrayOf(callbackId, result, callback),
                this,
                changeQuickRedirect,
                false,
                21397,
                arrayOf(String::class.java, kotlin.collections.List::class.java, Callback::class.java)
            ).isSupported
        ) {
            return
        }
        val respArray = WritableNativeArray()
        result.forEach {
            val respMap = WritableNativeMap()
            respMap.putBoolean("result", it.result)
            respMap.putString("url", it.url)
            // A null base64 becomes "", so every entry carries a string field.
            respMap.putString("base64String", it.base64 ?: "")
            respArray.pushMap(respMap)
            val ubtDataMap = HashMap<String, String>().apply {
                put("scene", "${SCENE_IMG_DOWNLOAD}")
                put("data", JSONObject().apply {
                    put("status", if (it.result) "success" else "fail")
                    put("url", it.url)
                    // The error object is added only for failed entries, with the manager's own
                    // code and message rather than -1.
                    if (!it.result) {
                        put("error", JSONObject().apply {
                            put("code", it.errorCode)
                            put("message", it.errorMsg)
                        })
                    }
                }.toString())
            }
            UbtUtil.logDevTrace("TIAALLglobalDevPage_trace", ubtDataMap)
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), respArray)
    }

    /**
     * Traces one PDF result, with extraMsg defaulting to "", and replies with only result and url;
     * filePath is not returned. A result of false is still delivered through buildSuccessMap, so
     * callers must check the "result" field.
     */
    private fun callbackLoadPdfSuccess(
        callbackId: String?,
        bean: AuthenticateResultModel,
        callback: Callback?
    ) {
        if (PatchProxy.proxy(
                arrayOf(callbackId, bean, callback),
                this,
                changeQuickRedirect,
                false,
                21398,
                arrayOf(String::class.java, AuthenticateResultModel::class.java, Callback::class.java)
            ).isSupported
        ) {
            return
        }
        val ubtDataMap = HashMap<String, String>().apply {
            put("scene", "${SCENE_PDF_LOAD}")
            put("data", JSONObject().apply {
                put("status", if (bean.result) "success" else "fail")
                put("url", bean.url)
                put("extraMsg", bean.extraMsg?:"")
                if (!bean.result) {
                    put("error", JSONObject().apply {
                        put("code", bean.errorCode)
                        put("message", bean.errorMsg)
                    })
                }
            }.toString())
        }
        UbtUtil.logDevTrace("TIAALLglobalDevPage_trace", ubtDataMap)
        val respObj = WritableNativeMap()
        respObj.putBoolean("result", bean.result)
        respObj.putString("url", bean.url)
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), respObj)
    }

    override fun getPluginName(): String {
        return "TTTrainFile"
    }

    @CRNPluginMethod("downloadImage")
    fun downloadImage(activity: Activity, function: String, param: ReadableMap, callback: Callback?) {
        if (PatchProxy.proxy(
                arrayOf(activity, function, param, callback),
                this,
                changeQuickRedirect,
                false,
                21394,
                arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)
            ).isSupported
        ) {
            return
        }
        val imgUrls = param.getArray("urls")
        // A missing or empty "urls" array is rejected here. The trace then carries an empty url.
        if (imgUrls == null || imgUrls.size() == 0) {
            callbackCommonError("urls is empty", SCENE_IMG_DOWNLOAD, "", callback)
            return
        }
        try {

            val options = param.getMap("options")

            // The timeout is given in seconds and converted to milliseconds: 2.5 becomes 2500. A
            // missing or zero value gives 30000.
            val timeout = if (options != null && options.hasKey("timeout") && options.getDouble("timeout") != 0.0) {
                (options.getDouble("timeout") * 1000).toLong()
            } else 30 * 1000L
            // The method falls back to "post" when options is null or getString yields null.
            val method = options?.getString("method") ?: "post"
            val forceDownload = if (options != null && options.hasKey("forceDownload")) options.getBoolean("forceDownload") else false


            // Copies the URLs in their given order; urls[0] later labels error traces, so a
            // failure for several URLs is traced under the first one only.
            val urls = ArrayList<String>(imgUrls.size()).apply {
                for (i in 0 until imgUrls.size()) {
                    this.add(imgUrls.getString(i))
                }
            }
            // Images are checked by ImageFileValidator and saved as BASE64, which is the field
            // callbackDownloadImageSuccess reads from each result.
            val manager: FileAuthenticateManager = FileAuthenticateManager.FileAuthenticateBuilder()
                .forceDownload(forceDownload)
                .method(method)
                .timeout(timeout)
                .urls(urls)
                .fileValidator(ImageFileValidator())
                .saveType(FileAuthenticateManager.SaveType.BASE64)
                .build()
            // Both onError and onResult end in a reply to the JS callback, one as a failure and
            // the other as a success or failure.
            manager.setCallback(object : AuthenticateCallback {
                override fun onError(msg: String) {
                    callbackCommonError(
                        msg, SCENE_IMG_DOWNLOAD, urls[0], callback
                    )
                }

                override fun onResult(result: List<AuthenticateResultModel>?) {
                    // A null or empty result list is reported as "download fail" rather than as an
                    // empty success array.
                    if (result.isNullOrEmpty()) {
                        callbackCommonError(
                            "download fail",
                            SCENE_IMG_DOWNLOAD,
                            urls[0],
                            callback
                        )
                    } else {
                        // The function name is passed on as the callback id for buildSuccessMap.
                        callbackDownloadImageSuccess(function, result, callback)
                    }
                }
            })
        } catch (e: Exception) {
            // Reached when reading options or building the manager throws; imgUrls was checked to
            // be non-empty, so index 0 exists.
            callbackCommonError(e.message, SCENE_IMG_DOWNLOAD, imgUrls.getString(0), callback)
        }
    }

    @CRNPluginMethod("loadPDF")
    fun loadPDF(activity: Activity, function: String, param: ReadableMap, callback: Callback?) {
        if (PatchProxy.proxy(
                arrayOf(activity, function, param, callback),
                this,
                changeQuickRedirect,
                false,
                21395,
                arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)
            ).isSupported
        ) {
            return
        }
        // Only a null url is rejected here; an empty string goes on to the download.
        val pdfUrl = param.getString("url")
        if (pdfUrl == null) {
            callbackCommonError("url is empty", SCENE_PDF_LOAD, "", callback)
            return
        }
        try {
            val title = param.getString("title") ?: "PDF"

            val options = param.getMap("options")

            val timeout = if (options != null && options.hasKey("timeout") && options.getDouble("timeout") != 0.0) {
                (options.getDouble("timeout") * 1000).toLong()
            } else 30 * 1000L
            val forceDownload = if (options != null && options.hasKey("forceDownload")) options.getBoolean("forceDownload") else false
            val method = options?.getString("method") ?: "post"
            // With notOpen true, the file is downloaded and reported but no viewer is started.
            val notOpen = if (options != null && options.hasKey("notOpen")) options.getBoolean("notOpen") else false
            // disableNFC is read as an integer flag, and only the exact value 1 enables it: 0 or 2
            // leave it false.
            val disableNFC = options != null && options.hasKey("disableNFC") && options.getInt("disableNFC") == 1

            // A single-URL list is saved as BYTE, so each result carries the filePath that the
            // viewer opens.
            val manager: FileAuthenticateManager = FileAuthenticateManager.FileAuthenticateBuilder()
                .forceDownload(forceDownload)
                .method(method)
                .timeout(timeout)
                .urls(arrayListOf(pdfUrl))
                .fileValidator(ExternalFileValidator())
                .saveType(FileAuthenticateManager.SaveType.BYTE)
                .build()
            manager.setCallback(object : AuthenticateCallback {
                override fun onResult(result: List<AuthenticateResultModel>?) {
                    if (result.isNullOrEmpty()) {
                        callbackCommonError(
                            "download fail",
                            SCENE_PDF_LOAD,
                            pdfUrl,
                            callback
                        )
                    } else {
                        // The viewer opens only for a successful first result, when the caller did
                        // not ask for notOpen, and while the activity is neither finishing nor
                        // destroyed. The reply below is sent in every case and uses only
                        // result[0].
                        if (result[0].result && !notOpen && !activity.isFinishing && !activity.isDestroyed) {
                            val filePath = result[0].filePath
                            TPPdfBrowserActivity.start(activity,
                                PdfBrowserConfig(pdfUrl,filePath!!, title).apply { this.disableNFC = disableNFC })
                        }
                        callbackLoadPdfSuccess(function, result[0], callback)
                    }
                }

                override fun onError(msg: String) {
                    callbackCommonError(msg, SCENE_PDF_LOAD, pdfUrl, callback)
                }
            })
        } catch (e: Exception) {
            // Covers exceptions thrown while reading options or building the manager; pdfUrl is
            // non-null here, so the trace keeps the requested url.
            callbackCommonError(e.message, SCENE_PDF_LOAD, pdfUrl, callback)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
