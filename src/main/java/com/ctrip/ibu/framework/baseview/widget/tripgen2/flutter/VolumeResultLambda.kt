package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrSpeech

import kotlinx.coroutines.CoroutineScope

/**
 * Each emission of volumeResult triggers one volume update to Flutter for this tid.
 */
class VolumeResultLambda(private val speech: AsrSpeech, private val tid: String,
) : suspend (CoroutineScope) -> Unit {

    // Never completes normally: the volume flow is a shared flow
    override suspend fun invoke(scope: CoroutineScope) {
        speech.volumeResult.collect(VolumeResultCollector(speech, tid))
    }
}
