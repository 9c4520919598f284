/*
 * Joins an ASR result and a recording flag into the Pair that the done check and collector take.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrResult

val StartRecognizePairing: suspend (AsrResult, Boolean) -> Pair<AsrResult, Boolean> = { asr, recording ->
    asr to recording
}
