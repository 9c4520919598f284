/*
 * Bridges speech recognition to the JavaScript side as the TGComponent plugin. startRecognize
 * checks its four parameters, the visible activity and the microphone permission, then launches an
 * ASR session on an application scope. That session forwards recognition results and volume levels
 * to TGEvent, tagged with the caller's tid. stopRecognize ends recording on whichever session is
 * stored in _speech. Each new start releases the previous speech and cancels its job first, so the
 * two entry points share _speech and _recognizeJob.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrSpeech
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.isDone
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.launchAsr
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.takeUntilEnd
import com.ctrip.ibu.framework.common.coroutines.LifecycleCoroutineSafeScope
import com.ctrip.ibu.framework.common.coroutines.getApplicationSafeScope
import com.ctrip.ibu.framework.common.coroutines.hasPermissions
import com.ctrip.ibu.utility.ActivityStack
import com.ctrip.ibu.utility.ContextHolder
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.crn.utils.ReactNativeJson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject

class TGComponentPlugin : CRNPlugin {

    private val scope: LifecycleCoroutineSafeScope = getApplicationSafeScope()

    override fun getPluginName() = "TGComponent"

    @CRNPluginMethod("startRecognize")
    fun startRecognize(
        activity: Activity?,
        function: String,
        param: ReadableMap?,
        callback: Callback?
    ): Job = scope.launch {
        val languageCode = param?.getString("languageCode")
        val provider = param?.getString("provider")
        val sessionId = param?.getString("sessionId")
        val tid = param?.getString("tid")

        // If any one of the four keys is missing, the whole call fails and nothing is started.
        if (languageCode == null || provider == null || sessionId == null || tid == null) {
            fail(function, "param error", callback)
            return@launch
        }
        // start is false when there is no suitable activity or RECORD_AUDIO is not granted. true
        // only means the ASR job was launched, not that recording has begun.
        val start = startRecognize(languageCode, provider, sessionId, tid)
        success(function, WritableNativeMap().apply {
            putBoolean("start", start)
        }, callback)
    }

    @CRNPluginMethod("stopRecognize")
    fun stopRecognize(
        activity: Activity?,
        function: String,
        param: ReadableMap?,
        callback: Callback?
    ) = scope.launch {
        val sessionId = param?.getString("sessionId")

        if (sessionId == null) {
            fail(function, "param error", callback)
            return@launch
        }
        // sessionId is only checked for presence and never compared with the running session, so
        // this ends whatever session is current. With no session yet, nothing happens and success
        // is still reported.
        _speech?.endRecording()
        success(function, null, callback)
    }

    private fun startRecognize(
        languageCode: String,
        provider: String,
        sessionId: String,
        tid: String
    ): Boolean {
        val activity = currentActivity
            ?: return false
        // No permission is requested here; a missing grant simply makes the call return false.
        if (!activity.hasPermissions(Manifest.permission.RECORD_AUDIO))
            return false

        // The old session is torn down first so that its results are not sent under the new tid
        // alongside the new session's.
        _speech?.release()
        _recognizeJob?.cancel()
        _recognizeJob = scope.launch {

            val speech = launchAsr(
                context = appContext,
                sessionId = sessionId,
                languageCode = languageCode,
                provider = provider
            )

            // _speech is set only after launchAsr returns, so a stopRecognize arriving earlier
            // sees null or the previous session.
            _speech = speech

            launch {
                // Wait until recording starts, then forward results until the final one arrives
                speech.isRecording.first { it }

                // combine re-emits whenever either flow changes, so the latest result is sent
                // again when recording flips. For example, a switch to false re-sends the last
                // result with the fourth argument true.
                combine(speech.asrResult.filterNotNull(), speech.isRecording) { result, recording -> result to recording }
                    .takeUntilEnd { (asrResult) ->
                        asrResult.isDone
                    }
                    .collect { (asrResult, recording) ->
                        TGEvent.getInstance().recongnize(asrResult, null, tid, !recording)
                    }
            }

            launch {
                // Each emission sends the current volumeResult value with no ASR result and a
                // final flag of false.
                speech.volumeResult.collect {
                    TGEvent.getInstance().recongnize(null, speech.volumeResult.value, tid, false)
                }
            }
        }
        return true
    }

    private fun success(function: String, data: JSONObject, callback: Callback?) {
        // Converts the JSON to a React Native map and delegates to the overload below.
        success(function, ReactNativeJson.convertJsonToMap(data), callback)
    }

    private fun success(function: String, data: Any?, callback: Callback?) {
        // The callback gets the success map first and the payload second; the payload may be null.
        callback?.invoke(CRNPluginManager.buildSuccessMap(function), data)
    }

    private fun fail(function: String, errDesc: String, callback: Callback?) {
        // Only the failure map is passed, with no payload.
        callback?.invoke(CRNPluginManager.buildFailedMap(function, errDesc))
    }

    // Current visible activity, only if it is a FragmentActivity that has reached at least CREATED
    private val currentActivity: FragmentActivity?
        get() = (ActivityStack.getCurrentVisibleActivity() as? FragmentActivity)
            ?.takeIf { it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) }

    /**
     * Resolved once on first use; throws if ContextHolder holds no context at that moment.
     */
    private val appContext: Context by lazy {
        ContextHolder.sContext
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Holds the latest session's job and speech. Both are replaced on every successful start and
     * are not cleared on stop.
     */
    private var _recognizeJob: kotlinx.coroutines.Job? = null
    private var _speech: AsrSpeech? = null

}
