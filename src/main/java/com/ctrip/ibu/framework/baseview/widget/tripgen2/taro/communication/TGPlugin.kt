/*
 * Exposes a plugin named "TripGenie" to React Native through CRN, with one annotated method per
 * call the JS side can make. Each call takes the calling activity, the call name, an optional
 * parameter map and a callback, and answers through `success` or `fail`, which wrap the reply in
 * CRNPluginManager result maps. Most state comes from the shared TripGen2NativeApi object, and
 * many calls run as coroutines on its scope, so their reply arrives only after the awaited work
 * finishes. Calls ending in "Sync" return a HashMap directly and never use the callback.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.ctrip.ibu.framework.baseview.widget.tripgen2.camera.TgCameraActivity
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.SelectableTextHelper
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2BoardDialog
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGenieActivity
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.ImagePrefetcher
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.getBottomHeight
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TGABTestUtil
import com.ctrip.ibu.framework.common.util.toJSONObject
import com.ctrip.ibu.utility.ActivityStack
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap

import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.crn.utils.ReactNativeJson

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class TGPlugin : CRNPlugin {

    companion object {
        private const val TAG = "TGPlugin"
    }

    /**
     * Every call goes through this single shared object for trace info, page info, audio state,
     * permissions and the coroutine scope.
     */
    internal val nativeApi = TripGen2NativeApi

    override fun getPluginName(): String = "TripGenie"

    /**
     * Gives the top visible activity only if it is a FragmentActivity whose lifecycle is at least
     * CREATED, so a DESTROYED or INITIALIZED activity yields null.
     */
    private fun getCurrentActivity(): FragmentActivity? {
        return (ActivityStack.getCurrentVisibleActivity() as? FragmentActivity)?.takeIf {
            it.lifecycle.currentState >= Lifecycle.State.CREATED
        }
    }

    /**
     * Failure callback
     */
    internal fun fail(function: String, errDesc: String, callback: Callback?) {
        // Does nothing when the callback is null, and otherwise passes the failure map built from
        // the call name and description as the only argument.
        callback?.invoke(CRNPluginManager.buildFailedMap(function, errDesc))
    }

    /**
     * Success callback
     */
    internal fun success(function: String, data: Any?, callback: Callback?) {
        // Sends the success map first and the payload second; the payload may be null for calls
        // that only confirm completion.
        callback?.invoke(CRNPluginManager.buildSuccessMap(function), data)
    }

    /**
     * Kotlin picks this overload for a non-null JSONObject and converts it to a React Native map
     * before delegating, because the callback cannot carry a raw JSONObject.
     */
    internal fun success(function: String, data: JSONObject, callback: Callback?) {
        success(function, ReactNativeJson.convertJsonToMap(data), callback)
    }

    @CRNPluginMethod("getActivityInfo")
    fun getActivityInfo(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
        // The activity info is turned into a JSONObject by the toJSONObject extension, so it goes
        // through the JSON overload of success.
        success(function, nativeApi.activityInfo.toJSONObject(), callback)
    }

    @CRNPluginMethod("getTraceInfo")
    fun getTraceInfo(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
        success(function, nativeApi.traceInfo.toJSONObject(), callback)
    }

    @CRNPluginMethod("getTraceInfoSync")
    fun getTraceInfoSync(activity: Activity?, function: String?, param: ReadableMap, callback: Callback?): HashMap<String, Any> {
        return try {
            // The generic cast checks only the HashMap class, so a null value or one of another
            // map type throws and falls through to an empty map.
            nativeApi.traceInfo as HashMap<String, Any>
        } catch (e: Exception) {
            HashMap()
        }
    }

    @CRNPluginMethod("getBottomHeightSync")
    fun getBottomHeightSync(activity: Activity?, function: String?, param: ReadableMap, callback: Callback?): HashMap<String, Any> {
        return try {
            // Any missing link in the chain gives 0: with no usable activity or no current board
            // the reply is {"height": 0}, and a board with a bottom height of 120 gives {"height":
            // 120}.
            val bottomHeight = getCurrentActivity()?.let { TripGen2BoardDialog.findCurrentBoard(it) }?.getBottomHeight() ?: 0
            hashMapOf<String, Any>("height" to bottomHeight)
        } catch (e: Exception) {
            HashMap()
        }
    }

    @Throws(JSONException::class)
    @CRNPluginMethod("getCurrentPageInfo")
    fun getCurrentPageInfo(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
        // With no current page info, an empty JSON object is sent, so JS always receives a map.
        success(function, nativeApi.currentPageInfo?.toJSONObject() ?: JSONObject(), callback)
    }

    @CRNPluginMethod("crnStarted")
    fun crnStarted(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) = nativeApi.scope.launch {
        nativeApi.flutterStarted()
        success(function, null, callback)
    }

    @CRNPluginMethod("popTGCRNVC")
    fun popTGCRNVC(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
        // Runs on the calling thread with no coroutine, and the reply follows right after
        // popFlutterVC returns.
        nativeApi.popFlutterVC()
        success(function, null, callback)
    }

    @CRNPluginMethod("getCurrentShowingState")
    fun getCurrentShowingState(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
        // The showing state is passed through as the payload without any conversion.
        success(function, nativeApi.currentShowingState, callback)
    }

    @CRNPluginMethod("closePanel")
    fun closePanel(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
        val sessionId = param?.getString("sessionId")
        // Without a sessionId, nothing is closed and the call fails with a fixed message.
        if (sessionId == null) {
            fail(function, "sessionId is null", callback)
            return
        }
        nativeApi.closePanel(sessionId)
        success(function, null, callback)
    }

    @CRNPluginMethod("onRefreshDeeplink")
    fun onRefreshDeeplink(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
        val deeplink = param?.getString("deeplink")
        // Both a missing and an empty deeplink are rejected; after this check the value is
        // smart-cast to a non-null String.
        if (deeplink.isNullOrEmpty()) {
            fail(function, "param error", callback)
            return
        }
        nativeApi.onRefreshDeeplink(deeplink)
        success(function, null, callback)
    }

    @CRNPluginMethod("getCurrentFullPageUrlParams")
    fun getCurrentFullPageUrlParams(
        activity: Activity?,
        function: String,
        param: ReadableMap?,
        callback: Callback?,
    ) {
        // Using the TripGenieActivity companion as the receiver brings its member extension
        // currentParams into scope for the activity.
        val params = getCurrentActivity()?.let { act -> with(TripGenieActivity) { act.currentParams } }
        if (params != null) {
            val map = mapOf(
                "sendmsg" to params.sendMsg,
                "frompageid" to params.fromPageId,
                "pagealias" to params.pageAlias,
                "source" to params.source,
                "sourceInfo" to params.sourceInfo,
                "type" to params.type,
                "shareId" to params.shareId,
                "hotels" to params.hotels,
                "extrainfo" to params.extrainfo,
            )
            val nativeMap = WritableNativeMap()
            // Each entry is written as a string under the lowercase keys that JS expects, such as
            // "sendmsg" and "frompageid".
            for ((key, value) in map) {
                nativeMap.putString(key, value)
            }
            success(function, nativeMap, callback)
            return
        }
        // With no suitable activity or no params, the call still succeeds, but with an empty map.
        success(function, WritableNativeMap(), callback)
    }

    @CRNPluginMethod("startAudio")
    fun startAudio(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) = nativeApi.scope.launch {
        // The action gets this plugin, the call name and the callback, so it can send its own
        // success or failure reply.
        StartAudioAction(param, this@TGPlugin, function, callback).execute()
    }

    @CRNPluginMethod("stopAudio")
    fun stopAudio(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) = nativeApi.scope.launch {
        nativeApi.stopAudio()
        success(function, null, callback)
    }

    // 暂停
    @CRNPluginMethod("pauseAudio")
    fun pauseAudio(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) = nativeApi.scope.launch {
        nativeApi.pauseAudio()
        success(function, null, callback)
    }

    // 设置音量
    @CRNPluginMethod("setVolume")
    fun setVolume(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) = nativeApi.scope.launch {
        // As with startAudio, the action reads the volume from the parameters and sends the reply
        // itself.
        SetVolumeAction(param, this@TGPlugin, function, callback).execute()
    }

    // 获取当前音量
    @CRNPluginMethod("getVolume")
    fun getVolume(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
        val map = WritableNativeMap()
        // The volume is widened to a double because the native map only stores numbers as doubles.
        map.putDouble("volume", nativeApi.volume.toDouble())
        success(function, map, callback)
    }

    @CRNPluginMethod("requestRecordPermission")
    fun requestRecordPermission(
        activity: Activity?,
        function: String,
        param: ReadableMap?,
        callback: Callback?,
    ) = nativeApi.scope.launch {
        // The reply is the name of the permission state returned once the awaited request
        // finishes.
        val state = nativeApi.requestRecordPermission()
        success(function, state.name, callback)
    }

    @CRNPluginMethod("requestRecordPermissionAfterUserDenied")
    fun requestRecordPermissionAfterUserDenied(
        activity: Activity?,
        function: String,
        param: ReadableMap?,
        callback: Callback?,
    ) = nativeApi.scope.launch {
        // The three-argument overload is called, not this four-argument method, so there is no
        // recursion; that overload sends the reply.
        requestRecordPermissionAfterUserDenied(param, function, callback)
    }

    @CRNPluginMethod("closeTextViewSelectionForAndroid")
    fun closeTextViewSelection(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) = nativeApi.scope.launch {
        // Clears any text selection held by the shared SelectableTextHelper before confirming.
        SelectableTextHelper.resetSelect()
        success(function, null, callback)
    }

    @CRNPluginMethod("startRecongnize")
    fun startRecongnize(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) = nativeApi.scope.launch {
        StartRecongnizeAction(param, this@TGPlugin, function, callback).execute()
    }

    @CRNPluginMethod("stopRecongnize")
    fun stopRecongnize(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) = nativeApi.scope.launch {
        StopRecongnizeAction(param, this@TGPlugin, function, callback).execute()
    }

    @CRNPluginMethod("queryExecuteChatInfo")
    fun queryExecuteChatInfo(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) = nativeApi.scope.launch {
        // Resolves to the overload taking the callback and call name, which sends the reply
        // itself.
        queryExecuteChatInfo(callback, function)
    }

    @CRNPluginMethod("openSettingPage")
    fun openSettingPage(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) = nativeApi.scope.launch {
        nativeApi.openSettingPage()
        success(function, null, callback)
    }

    @CRNPluginMethod("onGoDeeplink")
    fun onGoDeeplink(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) = nativeApi.scope.launch {
        // Like the other delegating calls, the matching three-argument overload handles the
        // deeplink and the reply.
        onGoDeeplink(param, function, callback)
    }

    @CRNPluginMethod("getPermissions")
    fun getPermissions(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
        val map = WritableNativeMap()
        map.putString("recordPermission", nativeApi.recordPermissionState.name)
        // The speech permission is always reported as "Restricted", matching
        // requestSpeechRecongnizerAuthorization below.
        map.putString("speechPermission", "Restricted")
        success(function, map, callback)
    }

    @CRNPluginMethod("getAbTestVersion")
    fun getAbTestVersion(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
        // A missing name becomes an empty string, which is still passed to the lookup.
        val name = param?.getString("name") ?: ""
        val version = TGABTestUtil.getAbTestVersion(name)
        val map = WritableNativeMap()
        map.putString("version", version)
        success(function, map, callback)
    }

    @CRNPluginMethod("getAbTestVersionSync")
    fun getAbTestVersionSync(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?): HashMap<String, Any> {
        val name = param?.getString("name") ?: ""
        // Answers synchronously with the same lookup as getAbTestVersion, returning the version in
        // a map.
        return hashMapOf<String, Any>("version" to TGABTestUtil.getAbTestVersion(name))
    }

    @CRNPluginMethod("getImageCachePath")
    fun getImageCachePath(activity: Activity?, function: String, param: ReadableMap, callback: Callback?) {
        // Here param is non-null, and a missing url becomes an empty string that is still looked
        // up.
        val url = param.getString("url") ?: ""
        val filePath = ImagePrefetcher.cachedImageForURL(url)
        val map = WritableNativeMap()
        map.putString("filePath", filePath)
        success(function, map, callback)
    }

    @CRNPluginMethod("isImageCached")
    fun isImageCached(activity: Activity?, function: String, param: ReadableMap, callback: Callback?) {
        val url = param.getString("url") ?: ""
        val isCached = ImagePrefetcher.isImageCached(url)
        val map = WritableNativeMap()
        map.putBoolean("isCached", isCached)
        success(function, map, callback)
    }

    @CRNPluginMethod("prefetchImages")
    fun prefetchImages(activity: Activity?, function: String, param: ReadableMap, callback: Callback?) {
        // Each array element is turned into a string, and a missing array gives an empty list;
        // success is sent once prefetchImages returns.
        val urls = param.getArray("urls")?.toArrayList()?.map { it.toString() } ?: emptyList()
        ImagePrefetcher.prefetchImages(urls)
        success(function, null, callback)
    }

    @CRNPluginMethod("compressImage")
    fun compressImage(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) = nativeApi.scope.launch {
        // The three-argument overload runs inside the coroutine and replies through the callback.
        compressImage(param, function, callback)
    }

    @CRNPluginMethod("requestPermission")
    fun requestPermission(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) = nativeApi.scope.launch {
        // The overload reads which permission is requested from param and answers through the
        // callback.
        requestPermission(param, function, callback)
    }

    @CRNPluginMethod("requestSpeechRecongnizerAuthorization")
    fun requestSpeechRecongnizerAuthorization(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
        success(function, "Restricted", callback)
    }

    @CRNPluginMethod("openCamera")
    fun openCamera(activity: Activity?, function: String, param: ReadableMap, callback: Callback?) {
        // With a null activity, nothing is started and the callback is never called.
        activity?.let {
            try {
                // Both keys are optional; traceInfo is stored as the string form of the nested
                // map.
                val source = if (param.hasKey("source")) param.getString("source") else null
                val traceInfo = if (param.hasKey("traceInfo")) param.getMap("traceInfo")?.toString() else null
                // The callback is held in a static field on TgCameraActivity, so a later
                // openCamera replaces it and only the latest caller gets the image path and file
                // size.
                TgCameraActivity.tgRnCallback = object : TgCameraActivity.Companion.ITgRNCallback {
                    override fun openRNClip(path: String, fileSize: String) {
                        val map = WritableNativeMap()
                        map.putString("imagePath", path)
                        map.putString("fileSize", fileSize)
                        success(function, map, callback)
                    }
                }
                val bundle = Bundle()
                bundle.putString("source", source)
                bundle.putString("traceInfo", traceInfo)
                TgCameraActivity.start(it, bundle)

            } catch (e: Exception){
                e.printStackTrace()
                fail(function, "openCamera error", callback)
            }
        }
    }

}
