package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrResult
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrSpeech
import kotlinx.coroutines.flow.FlowCollector

internal class StartRecongnizeVolumeCollector(
    private val speech: AsrSpeech,
    private val tid: String,
) : FlowCollector<AsrResult> {
    // Forwards the current volume state of the speech session to the Flutter side.
    override suspend fun emit(value: AsrResult) {

        // Sends the current volumeResult value rather than the emitted one; for volume updates the
        // first argument is always null and the flag always false.
        TripGen2NativeApi.flutterApi.recongnize(
            null, speech.volumeResult.value, tid,
            false
        )

    }
}
