/*
 * Exposes a Flutter plugin that lets Dart code ask for storage permission and open a share flow
 * described by a JSON map. shareWithMap first checks the request and the host activity. It then
 * runs shareOrThrow in a lifecycle-bound coroutine, which turns the share listener callbacks into
 * one suspended outcome. That outcome is reported back through shareWithMapOnSuccess or
 * shareWithMapOnFail.
 */
package com.ctrip.ibu.crnplugin.flutter

import android.Manifest
import android.app.Activity
import android.os.Build

import androidx.fragment.app.FragmentActivity

import com.ctrip.ibu.framework.common.coroutines.getLifecycleSafeScope
import com.ctrip.ibu.framework.common.coroutines.resumeWithSafely
import com.ctrip.ibu.framework.common.util.askPermission
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.ctrip.nationality.sharemate.ShareLauncher
import com.ctrip.nationality.sharemate.ShareListener
import com.ctrip.nationality.sharemate.platform.Platform

import ctrip.android.flutter.callnative.CTBaseFlutterPlugin
import ctrip.android.flutter.callnative.CTFlutterPluginMethod

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

class IBUFlutterSharePlugin : CTBaseFlutterPlugin() {
    override fun getPluginName(): String
        = "IBUShare"

    @CTFlutterPluginMethod
    fun requestSharePermissions(
        activity: Activity?,
        flutterEngineWrapper: FlutterEngine?,
        requestData: JSONObject?,
        result: MethodChannel.Result
    ) {
        // A null activity or one that is not a FragmentActivity answers false at once, because the
        // lifecycle scope and askPermission below both take a FragmentActivity.
        val host = activity as? FragmentActivity ?: return result.success(false)

        // No storage permission is requested on Android 13 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return result.success(true)
        }

        getLifecycleSafeScope(host).launch {
            // runCatching turns any exception from the permission request into false, including a
            // CancellationException.
            val isSuccess = runCatching {
                host.askPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }.getOrDefault(false)

            result.success(isSuccess)
        }
    }

    /**
     * Share content with Map as parameter
     *
     * @param activity     current activity
     * @param requestData  A json object which specifies what content needs to be shared.
     *
     * callback Success: {"result": 1, "msg": "success"}<br/>
     * callback Fail: {"errorCode": 1, "requestData": ...} with the error message
     * @param result       callback mechanism from bridge
     */
    @CTFlutterPluginMethod
    fun shareWithMap(
        activity: Activity?,
        flutterEngineWrapper: FlutterEngine?,
        requestData: JSONObject?,
        result: MethodChannel.Result
    ) {
        val jsonString = requestData?.toString()

        // A null requestData also lands here. An empty map is not caught, because
        // JSONObject().toString() is "{}" and goes on to the launcher.
        if (jsonString.isNullOrEmpty()) {
            return shareWithMapOnFail(result, requestData, "JsonString is null or empty")
        }

        val host = activity as? FragmentActivity ?: return shareWithMapOnFail(result, requestData, "Host is null")
        getLifecycleSafeScope(host).launch {
            // The Platform returned by shareOrThrow is ignored. Any normal resume, including the
            // null from an item click, is reported as success.
            runCatching {
                shareOrThrow(host, jsonString)
                shareWithMapOnSuccess(result)
            }.onFailure { throwable ->
                when (throwable) {
                    is CancellationException -> {
                        // This branch covers a user cancel, where the listener cancels the
                        // continuation, and also cancellation of the lifecycle scope. Neither case
                        // is logged.
                        shareWithMapOnFail(result, requestData, "Share is cancel")
                    }

                    else -> {
                        IbuExceptionHelper.boom(
                            ExceptionData.createBuilder(GroupName.Public, getPluginName())
                                .addErrorMsg("[shareWithMap] ${throwable.message}")
                                .addException(throwable)
                                .get()
                        )

                        // A null exception message is sent as an empty string.
                        shareWithMapOnFail(result, requestData, throwable.message.orEmpty())
                    }
                }
            }
        }
    }

    /**
     * The payload looks like {"errorCode":1,"requestData":{...}}. When requestData is null,
     * org.json put drops the key, leaving {"errorCode":1}.
     */
    private fun shareWithMapOnFail(result: MethodChannel.Result, requestData: JSONObject?, message: String) {
        val errJson = JSONObject()
        errJson.put("errorCode", 1)
        errJson.put("requestData", requestData)
        callbackFail(result, message, errJson)
    }

    private fun shareWithMapOnSuccess(result: MethodChannel.Result) {
        val success = JSONObject()
        success.put("result", 1)
        success.put("msg", "success")
        callbackSuccess(result, success)
    }

    /**
     * Suspends until the first listener callback. A missing platform or a failed share resumes
     * with an exception that names the platform, and cancel makes the caller throw
     * CancellationException. A success gives the Platform.
     */
    private suspend fun shareOrThrow(activity: Activity, json: String): Platform? = suspendCancellableCoroutine { cont ->
        ShareLauncher.shareUrl(
            activity,
            json,
            object : ShareListener {
                override fun onPlatformNotInstalled(platform: Platform) {
                    cont.resumeWithSafely(Result.failure(Exception("Platform $platform not installed")))
                }

                override fun onShareCancel() {
                    cont.cancel()
                }

                override fun onShareFail(platform: Platform) {
                    cont.resumeWithSafely(Result.failure(Exception("Platform $platform share fail")))
                }

                override fun onShareSuccess(platform: Platform) {
                    cont.resumeWithSafely(Result.success(platform))
                }
            },
            object : ShareLauncher.ItemClickListener {
                override fun onItemClick() {
                    // A click on a share item resumes with null, so the caller can finish as soon
                    // as an item is picked, before the platform reports its own result.
                    cont.resumeWithSafely(Result.success(null))
                }
            }
        )
    }
}
