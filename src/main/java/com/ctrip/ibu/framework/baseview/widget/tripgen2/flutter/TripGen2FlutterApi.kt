/*
 * Pushes native events to the Flutter side by invoking named methods on the channel held in
 * TripGen2MethodCallHandler.methodChannel. Each override packs its parameters into a string-keyed
 * map, or sends no arguments, and hands it to invokeMethod, which logs the call and then sends it.
 * While that channel is null, every call is dropped without error. Some channel method names
 * differ from the override names, so the Dart side must match the strings passed here, not the
 * Kotlin names.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrResult
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.DataCovert
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log

object TripGen2FlutterApi : TripGen2Contract.FlutterApi {

    private fun invokeMethod(method: String, arguments: Any? = null) {
        // Returning here, before the log, means calls dropped for lack of a channel leave no log
        // entry.
        val channel = TripGen2MethodCallHandler.methodChannel ?: return
        // When arguments is null, the interpolation prints the literal text "null" on the args
        // line.
        TripGen2Log.logI {
            """
                |native@[$method]>>>
                |args:
                |${arguments?.let { TripGen2Log.getLogString(it) }}
            """.trimMargin()
        }
        channel.invokeMethod(method, arguments)
    }

    override fun show() {
        invokeMethod("show")
    }

    /**
     * The channel name is spelled "recongnize", matching the override, and must stay that way for
     * the receiver. Up to two calls go out under this one name: one for the recognition result and
     * one for volume, which only the volume map marks with actionName "volume". If both inputs are
     * null, nothing is sent.
     */
    override fun recongnize(
        result: AsrResult?,
        volumeData: AsrResult?,
        tid: String,
        isWaitingRecognizing: Boolean
    ) {
        if (result != null) {
            invokeMethod(
                "recongnize",
                mapOf(
                    "isWaitingRecognizing" to isWaitingRecognizing,
                    "tid" to tid,
                    "isError" to result.isError,
                    "translatedContent" to result.translatedContent,

                    "isCompleted" to result.isCompleted,
                    "errorCode" to result.errorCode,
                    "errorMessage" to result.errorMessage
                )
            )
        }
        if (volumeData != null) {
            invokeMethod(
                "recongnize",
                mapOf(
                    "isWaitingRecognizing" to isWaitingRecognizing,
                    "tid" to tid,
                    "isError" to volumeData.isError,
                    "isCompleted" to volumeData.isCompleted,
                    "actionName" to "volume",
                    "volume" to volumeData.volume
                )
            )
        }
    }

    override fun setInsetsTop(top: Int) {
        invokeMethod(
            "setInsetsTop",
            mapOf(
                "insetsTop" to top
            )
        )
    }

    override fun setInsetsBottom(bottom: Int) {
        invokeMethod(
            "setInsetsBottom",
            mapOf(
                "insetsBottom" to bottom
            )
        )
    }

    override fun updatePageAlias(pageAlias: String, pageFromId: String) {
        invokeMethod(
            "updatePageAlias",
            mapOf(
                "pageAlias" to pageAlias
            )
        )
    }

    /**
     * Every key is sent even when its value is null. The keys here are lower-case, such as
     * "frompageid", while fullScreenDidClose uses "fromPageId", so each message keeps its own key
     * spelling.
     */
    override fun initFullPageParams(
        fromPageId: String?,
        pageAlias: String?,
        source: String?,
        sendmsg: String?,
        sourceInfo: String?,
        shareId: String?,
        hotels: String?,
        extrainfo: String?,
        type: String?
    ) {
        invokeMethod(
            "initFullPageParams",
            mapOf(
                "frompageid" to fromPageId,
                "pagealias" to pageAlias,
                "source" to source,
                "sendmsg" to sendmsg,
                "sourceInfo" to sourceInfo,
                "shareId" to shareId,
                "hotels" to hotels,
                "extrainfo" to extrainfo,
                "type" to type
            )
        )
    }

    override fun changeScreenMode(isFull: Boolean) {
        invokeMethod(
            "changeScreenMode",
            mapOf(
                "isFull" to isFull
            )
        )
    }

    /**
     * The caller's map is forwarded unchanged, so its keys form the contract with Flutter.
     * logUserUseTime, hide and sendNativePlayState work the same way.
     */
    override fun onLoadingStatusChange(args: Map<String, Any?>) {
        invokeMethod("onLoadingStatusChange", args)
    }

    /**
     * A null data still sends the call, but with an empty map rather than no arguments. Otherwise
     * the question is flattened by DataCovert.dataClassToMap under the key "questionData".
     */
    override fun sendBusContentGenQuiz(data: GetContentGenQuizResponse.QuestionData?) {
        invokeMethod(
            "sendBusContentGenQuiz",
            buildMap<String, Any?> {
                data?.let {
                    put("questionData", DataCovert.dataClassToMap(it))
                }
            }
        )
    }

    override fun fullScreenDidClose(pageAlias: String?, fromPageId: String?) {
        invokeMethod(
            "fullScreenDidClose",
            mapOf<String, Any?>(
                "pageAlias" to pageAlias,
                "fromPageId" to fromPageId
            )
        )
    }

    /**
     * The channel name is "measurementUnitChanged", not the override name. The same kind of
     * renaming applies to onLoginStateChanged.
     */
    override fun onUnitChanged() {
        invokeMethod("measurementUnitChanged")
    }

    override fun localeChanged() {
        invokeMethod("localeChanged")
    }

    override fun onLoginStateChanged() {
        invokeMethod("userLoginStateChanged")
    }

    override fun logUserUseTime(args: Map<String, Any?>) {
        invokeMethod("logUserUseTime", args)
    }

    override fun willEnterBackground() {
        invokeMethod("willEnterBackground")
    }

    override fun hide(args: Map<String, Any?>) {
        invokeMethod("hide", args)
    }

    override fun sendNativePlayState(args: Map<String, Any?>) {
        invokeMethod("sendNativePlayState", args)
    }
}
