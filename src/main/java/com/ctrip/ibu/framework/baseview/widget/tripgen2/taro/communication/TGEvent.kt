/*
 * Pushes native-side state changes to the Taro page through the app event bus. Each contract
 * method first lets the Robust patch hook take over, then calls one of two sendEvent overloads.
 * The Map overload copies its entries into a JSONObject and hands off to the JSONObject overload,
 * which wraps it as {"method": name, "arguments": object} and posts it under EVENT_NAME. One
 * shared instance is created lazily and returned by getInstance. Messages are fire-and-forget:
 * nothing here reads replies or keeps state between calls.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrResult
import com.ctrip.ibu.framework.common.util.toJSONObject
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import org.json.JSONObject

class TGEvent : TripGen2Contract.FlutterApi {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG: String = "TGEvent";
        /**
         * The receiving side must subscribe to this channel name, because every message from this
         * class is posted under it.
         */
        const val EVENT_NAME = "ibu_tripgen_2_0_data_native_to_xtaro"
        /**
         * Built on first access. Because lazy is synchronized by default, concurrent first calls
         * still yield a single instance unless the patch hook supplies one.
         */
        private val internalInstance: TGEvent by lazy {
            val result = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 10564, arrayOf())
            if (result.isSupported) {
                return@lazy (result.result as TGEvent)
            }
            TGEvent()
        }

        @JvmStatic
        fun getInstance(): TGEvent {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10567, arrayOf())
            if (result.isSupported) {
                return result.result as TGEvent
            }
            return internalInstance
        }
    }

    // Wraps the method name and its arguments into one message for the Taro side.
    private fun sendEvent(method: String, arguments: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(method, arguments), this, changeQuickRedirect, false, 10562, arrayOf(String::class.java, JSONObject::class.java)).isSupported) {
            return
        }
        val centerEvent = CtripEventCenter.getInstance();
        val json = JSONObject()
        json.put("method", method)
        // org.json drops a key whose value is null, so for events without arguments, such as show,
        // the message carries only "method" and has no "arguments" key.
        json.put("arguments", arguments)
        centerEvent.sendMessage(EVENT_NAME, json)
    }

    /**
     * Most callers use this Map form. Each entry is copied as-is, so a null value (for example a
     * missing pageAlias) leaves that key out of the JSON instead of sending null.
     */
    private fun sendEvent(method: String, arguments: Map<String, Any?>) {
        if (PatchProxy.proxy(arrayOf(method, arguments), this, changeQuickRedirect, false, 10563, arrayOf(String::class.java, Map::class.java)).isSupported) {
            return
        }
        val json = JSONObject()
        for ((key, value) in arguments) {
            json.put(key, value)
        }
        sendEvent(method, json)
    }

    override fun changeScreenMode(isFull: Boolean) {
        // The Boolean reaches the patch hook encoded as a Byte (1 for true, 0 for false) and is
        // matched with the primitive boolean class.
        if (PatchProxy.proxy(arrayOf((if (isFull) 1 else 0).toByte()), this, changeQuickRedirect, false, 10550, arrayOf(Boolean::class.javaPrimitiveType as Class<Any>)).isSupported) {
            return
        }
        sendEvent("changeScreenMode", mapOf("isFull" to isFull))
    }

    override fun fullScreenDidClose(pageAlias: String?, fromPageId: String?) {
        if (PatchProxy.proxy(arrayOf(pageAlias, fromPageId), this, changeQuickRedirect, false, 10554, arrayOf(String::class.java, String::class.java)).isSupported) {
            return
        }
        sendEvent("fullScreenDidClose", mapOf("pageAlias" to pageAlias, "fromPageId" to fromPageId))
    }

    /**
     * The caller's map is forwarded unchanged, so the caller chooses the argument keys;
     * logUserUseTime, onLoadingStatusChange and sendNativePlayState work the same way.
     */
    override fun hide(args: Map<String, Any?>) {
        if (PatchProxy.proxy(arrayOf(args), this, changeQuickRedirect, false, 10559, arrayOf(Map::class.java)).isSupported) {
            return
        }
        sendEvent("hide", args)
    }

    override fun initFullPageParams(fromPageId: String?, pageAlias: String?, source: String?, sendMsg: String?, sourceInfo: String?, shareId: String?, hotels: String?, extrainfo: String?, type: String?) {
        if (PatchProxy.proxy(arrayOf(fromPageId, pageAlias, source, sendMsg, sourceInfo, shareId, hotels, extrainfo, type), this, changeQuickRedirect, false, 10549, arrayOf(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java)).isSupported) {
            return
        }
        // The wire keys differ from the parameter names: frompageid, pagealias and sendmsg are
        // lower case, while sourceInfo and shareId stay camel case. The Taro side must read these
        // exact spellings.
        sendEvent("initFullPageParams", mapOf("frompageid" to fromPageId, "pagealias" to pageAlias, "source" to source, "sendmsg" to sendMsg, "sourceInfo" to sourceInfo, "shareId" to shareId, "hotels" to hotels, "extrainfo" to extrainfo, "type" to type))
    }

    override fun localeChanged() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10553, arrayOf()).isSupported) {
            return
        }
        sendEvent("localeChanged", null)
    }

    override fun logUserUseTime(args: Map<String, Any?>) {
        if (PatchProxy.proxy(arrayOf(args), this, changeQuickRedirect, false, 10557, arrayOf(Map::class.java)).isSupported) {
            return
        }
        sendEvent("logUserUseTime", args)
    }

    override fun onLoadingStatusChange(args: Map<String, Any?>) {
        if (PatchProxy.proxy(arrayOf(args), this, changeQuickRedirect, false, 10551, arrayOf(Map::class.java)).isSupported) {
            return
        }
        sendEvent("onLoadingStatusChange", args)
    }

    override fun onLoginStateChanged() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10556, arrayOf()).isSupported) {
            return
        }
        // Sent method names do not always match the Kotlin ones: this sends userLoginStateChanged,
        // onTripGenieReuse sends TripGenieReuseView, and onUnitChanged sends
        // measurementUnitChanged.
        sendEvent("userLoginStateChanged", null)
    }

    override fun onTripGenieReuse() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10561, arrayOf()).isSupported) {
            return
        }
        sendEvent("TripGenieReuseView", null)
    }

    override fun onUnitChanged() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10555, arrayOf()).isSupported) {
            return
        }
        sendEvent("measurementUnitChanged", null)
    }

    override fun recongnize(asrResult: AsrResult?, volume: AsrResult?, tid: String, isWaitingRecognizing: Boolean) {
        if (PatchProxy.proxy(arrayOf(asrResult, volume, tid, (if (isWaitingRecognizing) 1 else 0).toByte()), this, changeQuickRedirect, false, 10545, arrayOf(AsrResult::class.java, AsrResult::class.java, String::class.java, Boolean::class.javaPrimitiveType as Class<Any>)).isSupported) {
            return
        }
        // One call can post zero, one or two recongnize messages. A transcript message is posted
        // when asrResult is present, then a separate volume message when volume is present, and
        // both carry the same tid and waiting flag.
        if (asrResult != null) {
            sendEvent("recongnize", mapOf("isWaitingRecognizing" to isWaitingRecognizing, "tid" to tid, "isError" to asrResult.isError, "translatedContent" to asrResult.translatedContent, "isCompleted" to asrResult.isCompleted, "errorCode" to asrResult.errorCode, "errorMessage" to asrResult.errorMessage))
        }
        if (volume != null) {
            // The volume message is marked by actionName "volume" and leaves out
            // translatedContent, errorCode and errorMessage.
            sendEvent("recongnize", mapOf("isWaitingRecognizing" to isWaitingRecognizing, "tid" to tid, "isError" to volume.isError, "isCompleted" to volume.isCompleted, "actionName" to "volume", "volume" to volume.volume))
        }
    }

    override fun sendBusContentGenQuiz(questionData: GetContentGenQuizResponse.QuestionData?) {
        if (PatchProxy.proxy(arrayOf(questionData), this, changeQuickRedirect, false, 10552, arrayOf(GetContentGenQuizResponse.QuestionData::class.java)).isSupported) {
            return
        }
        // The message is sent even when questionData is null; arguments is then an empty object
        // rather than missing.
        val arguments = mutableMapOf<String, Any?>();
        if (questionData != null) {
            arguments["questionData"] = questionData.toJSONObject();
        }
        sendEvent("sendBusContentGenQuiz", arguments)
    }

    override fun sendNativePlayState(args: Map<String, Any?>) {
        if (PatchProxy.proxy(arrayOf(args), this, changeQuickRedirect, false, 10560, arrayOf(Map::class.java)).isSupported) {
            return
        }
        sendEvent("sendNativePlayState", args)
    }

    override fun setInsetsBottom(bottom: Int) {
        if (PatchProxy.proxy(arrayOf(bottom), this, changeQuickRedirect, false, 10546, arrayOf(Int::class.javaPrimitiveType as Class<Any>)).isSupported) {
            return
        }
        // Built directly as a JSONObject, this gives the same {"insetsBottom": n} shape that
        // setInsetsTop gets through the Map overload.
        val arguments = JSONObject()
        arguments.put("insetsBottom", bottom);
        sendEvent("setInsetsBottom", arguments)
    }

    override fun setInsetsTop(top: Int) {
        if (PatchProxy.proxy(arrayOf(top), this, changeQuickRedirect, false, 10547, arrayOf(Int::class.javaPrimitiveType as Class<Any>)).isSupported) {
            return
        }
        sendEvent("setInsetsTop", mapOf("insetsTop" to top))
    }

    override fun show() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10544, arrayOf()).isSupported) {
            return
        }
        sendEvent("show", null)
    }

    override fun updatePageAlias(pageAlias: String, pageFromId: String) {
        if (PatchProxy.proxy(arrayOf(pageAlias, pageFromId), this, changeQuickRedirect, false, 10548, arrayOf(String::class.java, String::class.java)).isSupported) {
            return
        }
        val arguments = JSONObject()
        arguments.put("pageAlias", pageAlias)
        arguments.put("fromPageId", pageFromId);
        sendEvent("updatePageAlias", arguments)
    }

    override fun willEnterBackground() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10558, arrayOf()).isSupported) {
            return
        }
        sendEvent("willEnterBackground", null)
    }
}
