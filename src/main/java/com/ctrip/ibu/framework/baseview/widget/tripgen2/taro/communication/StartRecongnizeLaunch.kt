/*
 * Suspending block that waits for boardOwner to reach RESUMED, then starts an ASR session with the
 * given language codes and provider and stores it in TripGen2NativeApi._speech. It then launches
 * two child coroutines in the same scope: one forwards recognition results for tid, and one
 * forwards volume for tid. After that, it suspends again until the owner reaches STARTED and ends
 * the recording.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.launchAsr
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.common.util.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StartRecongnizeLaunch(
    private val boardOwner: LifecycleOwner, private val sessionId: String,
    private val languageCode: String, private val alternativeLanguageCodes: List<String>,
    private val provider: String, private val tid: String,
) : suspend CoroutineScope.() -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        TripGen2Log.logD(TripGen2NativeApi) { "[ASR] launch" }
        boardOwner.await(Lifecycle.State.RESUMED)
        TripGen2Log.logD(TripGen2NativeApi) { "[ASR] owner resumed" }
        val speech = scope.launchAsr(
            TripGen2NativeApi.appContext, sessionId, languageCode,
            alternativeLanguageCodes,
            provider,
        )
        // The session is stored before either child coroutine starts.
        TripGen2NativeApi._speech = speech
        TripGen2Log.logD(TripGen2NativeApi) { "[ASR] speech start" }
        // launch returns right away, so both collectors run alongside the second await rather than
        // before it.
        scope.launch(
            block = StartRecongnizeResultLaunch(speech, tid),
        )
        scope.launch(
            block = StartRecongnizeVolumeLaunch(speech, tid),
        )
        // Once the owner falls back from RESUMED to STARTED it has been paused, so stop recording.
        boardOwner.await(Lifecycle.State.STARTED)
        TripGen2Log.logD(TripGen2NativeApi) { "[ASR] owner paused" }
        // This is reached only after the second await returns.
        speech.endRecording()
        TripGen2Log.logD(TripGen2NativeApi) { "[ASR] Paused, call endRecording" }
    }

}
