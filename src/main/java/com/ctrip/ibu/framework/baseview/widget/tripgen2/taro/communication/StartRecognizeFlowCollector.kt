/*
 * Builds a collector that, for each ASR result and recording flag, logs both at debug level and
 * sends the result to Flutter under the given tid.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrResult
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.common.util.toJSONObject

import kotlinx.coroutines.flow.FlowCollector

fun StartRecognizeFlowCollector(tid: String): FlowCollector<Pair<AsrResult, Boolean>> =
    FlowCollector { (asr, recording) ->
        TripGen2Log.logD(TripGen2NativeApi) { "[ASR] pulling, recording: $recording, asr: ${asr.toJSONObject().toString(4)}" }
        // The last argument is the negated recording flag, true once recording has stopped; the
        // second argument is always null.
        TripGen2NativeApi.flutterApi.recongnize(asr, null, tid, !recording)
    }
