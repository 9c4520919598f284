/*
 * Forwards volume updates to Flutter as volume-only calls under the stored tid, never marked
 * final.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrResult
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrSpeech

import kotlinx.coroutines.flow.FlowCollector

class VolumeResultCollector(
    private val speech: AsrSpeech,
    private val tid: String
) : FlowCollector<AsrResult?> {

    // Sends the current volume value rather than the emitted one
    override suspend fun emit(value: AsrResult?) {
        // Each emission triggers one call, with result null and the end flag always false.
        TripGen2NativeApi.flutterApi.recongnize(null, speech.volumeResult.value, tid, false)
    }
}
