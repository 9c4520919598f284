/*
 * Streams speech recognition results to Flutter under the given tid, pairing each result with the
 * current recording state.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrSpeech
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.isDone
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.takeUntilEnd
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.common.util.toJSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

// Waits for recording to start, then forwards each ASR result to Flutter until the result is done.
suspend inline fun CoroutineScope.pullRecognizeResults(speech: AsrSpeech, tid: String) {
    // Suspends until isRecording yields true; if it never does, this stays suspended until the
    // coroutine is cancelled.
    speech.isRecording.first{ it }

    TripGen2Log.logD(TripGen2NativeApi) {
        "[ASR] recording start"
    }

    // combine emits only after both flows have a value, then again whenever either changes, so
    // stopping the recording resends the latest result.
    combine(speech.asrResult.filterNotNull(), speech.isRecording) { v1, v2 ->
        v1 to v2
    }.takeUntilEnd { (asr) ->
        asr.isDone
    }.collect { (asr, isRecording) ->
        TripGen2Log.logD(TripGen2NativeApi) {
            "[ASR] pulling, recording: $isRecording, asr: ${asr.toJSONObject().toString(4)}"
        }

        // The last argument becomes true once recording has stopped.
        TripGen2NativeApi.flutterApi.recongnize(
            asr,
            null,
            tid,
            !isRecording,
        )
    }
}
