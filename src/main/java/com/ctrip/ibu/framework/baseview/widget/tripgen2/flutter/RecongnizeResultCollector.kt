/*
 * Logs each recognition result paired with its recording flag and hands the result to Flutter
 * under the stored tid.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrResult
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log

import kotlinx.coroutines.flow.FlowCollector

// Forwards each recognition result to Flutter; the flag tells whether recording is still running.
class RecongnizeResultCollector(
    private val owner: TripGen2NativeApi,
    private val tid: String
) : FlowCollector<Pair<AsrResult, Boolean>> {

    override suspend fun emit(value: Pair<AsrResult, Boolean>) {
        val (result, recording) = value
        TripGen2Log.logD(owner) { "[ASR] result: $result, recording: $recording" }
        // The fourth argument is !recording, so it is true once recording is false, marking the
        // last update; volume stays null here.
        TripGen2NativeApi.flutterApi.recongnize(result, null, tid, !recording)
    }
}
