/*
 * Runs one recognition session: waits for recording to start, then forwards each non-null result
 * with the live recording flag to Flutter until recording ends.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrSpeech
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.takeUntilEnd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class RecongnizeSpeechLambda(private val speech: AsrSpeech, private val owner: TripGen2NativeApi, private val tid: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait until recording has actually started
        speech.isRecording.first {
            it
        }

        TripGen2Log.logD(owner) { "[ASR] recording started" }

        // combine re-emits when either flow changes once both have a value, so recording turning
        // false re-sends the latest result; the takeUntilEnd predicate is true there.
        speech.asrResult.filterNotNull().combine(speech.isRecording) { result, recording -> result to recording }.takeUntilEnd { (_, recording) -> !recording }.collect(RecongnizeResultCollector(owner, tid))
    }
}
