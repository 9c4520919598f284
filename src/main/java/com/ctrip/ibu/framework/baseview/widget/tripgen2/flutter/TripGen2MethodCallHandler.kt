/*
 * Connects a Flutter method channel named "tripgen2" to a native API. Each incoming call runs in a
 * coroutine on the native API's scope: the method name is looked up in a table of suspend
 * handlers, the handler's return value is timed and logged, and that value is sent back to
 * Flutter. The channel exists only between engine attach and detach. A handler that lacks a
 * required argument returns null without calling the native API, so Flutter gets null rather than
 * an error. startAudio is the one method that replies from its playback callback instead.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import com.ctrip.ibu.framework.baseview.widget.tripgen2.audio.AudioPlayCallback
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import com.ctrip.ibu.framework.common.util.toJSONObject
import com.ctrip.ibu.framework.common.util.toMap
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
object TripGen2MethodCallHandler : FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Set when the engine attaches and cleared when it detaches, so it is null whenever no engine
     * is bound.
     */
    internal var methodChannel: MethodChannel? = null
    private val nativeApi: TripGen2Contract.NativeApi = TripGen2NativeApi

    /**
     * Keys must match the Dart side's method strings exactly, spelling included. Values are passed
     * to result.success, so they must be types the standard codec can encode: strings, numbers,
     * lists, maps or null.
     */
    private val handlers: Map<String, suspend (MethodCall, MethodChannel.Result) -> Any?> =
        mutableMapOf<String, suspend (MethodCall, MethodChannel.Result) -> Any?>().apply {
            on("getTraceInfo") { _, _ -> nativeApi.getTraceInfo() }
            // The record state is sent as its enum name, while speechPermission is always the
            // fixed string "Restricted".
            on("getPermissions") { _, _ ->
                mapOf<String, Any>(
                    "recordPermission" to nativeApi.getRecordPermissionState().name,
                    "speechPermission" to "Restricted",
                )
            }
            // If any of the four string arguments is missing, the handler returns null before
            // calling the native API. Only alternativeLanguageCodes may be absent. The native
            // result is wrapped as {"start": value}.
            on("startRecongnize") { call, _ ->
                nativeApi.startRecongnize(
                    languageCode = call.argument<String>("languageCode") ?: return@on null,
                    provider = call.argument<String>("provider") ?: return@on null,
                    sessionId = call.argument<String>("sessionId") ?: return@on null,
                    tid = call.argument<String>("tid") ?: return@on null,
                    alternativeLanguageCodes = call.argument<List<String>>("alternativeLanguageCodes"),
                ).let { mapOf<String, Any?>("start" to it) }
            }
            on("stopRecongnize") { call, _ ->
                nativeApi.stopRecongnize(call.argument<String>("sessionId") ?: return@on null)
            }
            on("requestRecordPermission") { _, _ ->
                nativeApi.requestRecordPermission().name
            }
            // The Boolean outcome is sent as a string: true becomes "ok" and false becomes
            // "later".
            on("requestRecordPermissionAfterUserDenied") { call, _ ->
                nativeApi.requestRecordPermissionAfterUserDenied(
                    title = call.argument<String>("title"),
                    content = call.argument<String>("content"),
                    laterBtn = call.argument<String>("laterBtn"),
                    okBtn = call.argument<String>("okBtn")
                ).let { if (it) "ok" else "later" }
            }
            // Returns Unit, which onMethodCall reports to Flutter as null.
            on("tapShake") { _, _ -> }
            on("onGoDeeplink") { call, _ ->
                val deeplink = call.argument<String>("deeplink")
                // A null deeplink and an empty deeplink are both rejected.
                if (deeplink.isNullOrEmpty()) return@on null
                nativeApi.onGoDeeplink(deeplink, call.argument<String>("pageAlias") ?: return@on null)
            }
            on("onRefreshDeeplink") { call, _ ->
                val deeplink = call.argument<String>("deeplink")
                if (deeplink.isNullOrEmpty()) return@on null
                nativeApi.onRefreshDeeplink(deeplink)
            }
            on("closePanel") { call, _ ->
                nativeApi.closePanel(call.argument<String>("sessionId") ?: return@on null)
            }
            on("requestSpeechRecongnizerAuthorization") { _, _ -> "Restricted" }
            on("openSettingPage") { _, _ -> nativeApi.openSettingPage() }
            // If there is no chat info, Flutter still gets a map with three null values rather
            // than null.
            on("queryExecuteChatInfo") { _, _ ->
                nativeApi.queryExecuteChatInfo().let {
                    mapOf(
                        "pageAlias" to it?.pageAlias,
                        "currentFilters" to it?.currentFilters,
                        "fromPageId" to it?.fromPageId,
                    )
                }
            }
            // Builds a DataLoaded tip and writes it into the native tip holder. The lambda's value
            // is Unit, so Flutter gets null.
            on("showButtonTipInfo") { call, _ ->
                val finalText = call.argument<String>("finalText") ?: return@on null
                val pageAlias = call.argument<String>("pageAlias") ?: return@on null
                val chatId = call.argument<String>("chatId")
                val intentionType = call.argument<Int>("intentionType")
                val dataLoaded = TipInfo.DataLoaded(
                    text = finalText,
                    chatId = chatId,
                    intentionType = intentionType,
                    pageAlias = pageAlias,
                )
                nativeApi.getTipInfo().value = dataLoaded
            }
            on("getCurrentShowingState") { _, _ -> nativeApi.getCurrentShowingState() }
            on("popFlutterVC") { _, _ -> nativeApi.popFlutterVC() }
            // Null activity info becomes an empty map, so Flutter never receives null here.
            on("getActivityInfo") { _, _ -> nativeApi.getActivityInfo()?.toJSONObject()?.toMap() ?: mapOf<String, Any>() }
            on("flutterStarted") { _, _ -> nativeApi.flutterStarted() }
            on("getCurrentPageInfo") { _, _ -> nativeApi.getCurrentPageInfo()?.toJSONObject()?.toMap() ?: mapOf<String, Any>() }
            on("startAudio") { call, result ->
                val url = call.argument<String>("url") ?: return@on null
                // If reading params fails, params becomes null, and playback still starts without
                // params.
                val params = runCatching {
                    call.argument<Map<String, Any>>("params")
                }.getOrNull()
                nativeApi.startAudio(
                    url = url,
                    params = params,
                    callback = object : AudioPlayCallback {
                        // Only the success path is forwarded, and this is the sole reply for
                        // startAudio.
                        override fun success(data: Any?) {
                            result.success(data)
                        }
                    }
                )
            }
            on("pauseAudio") { _, _ -> nativeApi.pauseAudio() }
            on("stopAudio") { _, _ -> nativeApi.stopAudio() }
            on("getVolume") { _, _ -> mapOf("volume" to nativeApi.getVolume()) }
            on("setVolume") { call, _ ->
                val volume = call.argument<Number>("volume")?.toFloat() ?: return@on null
                nativeApi.setVolume(volume = volume)
            }
            on("compressImage") { call, _ ->
                val imagePath = call.argument<String>("filePath") ?: return@on null
                val maxLength = call.argument<Int>("maxLength")
                val quality = call.argument<Double>("quality")
                // The returned pair is split into named fields: first is the image path and second
                // is the file size.
                nativeApi.compressImage(imagePath, maxLength, quality).let {
                    mapOf(
                        "imagePath" to it.first,
                        "fileSize" to it.second
                    )
                }
            }
        }

    /**
     * Wraps the handler and stores it under its method name. Registering the same name again
     * replaces the earlier handler, so the later one wins.
     */
    private fun MutableMap<String, suspend (MethodCall, MethodChannel.Result) -> Any?>.on(
        method: String,
        handler: suspend (MethodCall, MethodChannel.Result) -> Any?,
    ) {
        put(method) { call, result -> handler(call, result) }
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The channel name must match the one the Dart code opens. This object becomes the handler
        // for every call on it.
        methodChannel = MethodChannel(binding.binaryMessenger, "tripgen2").also {
            it.setMethodCallHandler(this)
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Unregisters from the channel before dropping the reference, so later messages are not
        // routed to this object.
        methodChannel?.setMethodCallHandler(null)
        methodChannel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        nativeApi.scope.launch {
            val start = System.currentTimeMillis()
            // Handlers returning Unit are reported to Flutter as null
            val response = handlers[call.method]?.invoke(call, result).takeUnless { it == Unit }
            // The elapsed time includes any suspension inside the handler, not just the work done
            // on this thread.
            val end = System.currentTimeMillis()
            with(TripGen2Log) {
                logD {
                    """flutter@[${call.method}]>>> cast ${end - start} ms
                    |args:
                    |${call.getArgsLogString()}
                    |result:
                    |${response?.getLogString()}
                    """.trimMargin()
                }
            }
            // startAudio answers through its playback callback instead
            if (call.method != "startAudio") {
                // An unknown method name finds no handler, so it also ends here and is answered
                // with success(null), not notImplemented.
                result.success(response)
            }
        }
    }
}
