/*
 * Recording session contract: end recording, release it, and observe recognition results, volume,
 * decibel, recording and pushing state.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.asr

import kotlinx.coroutines.flow.StateFlow

interface AsrSpeech {
    fun endRecording()
    fun release()
    val asrResult: StateFlow<AsrResult?>
    val volumeResult: StateFlow<AsrResult?>
    val decibel: StateFlow<Double?>
    val isRecording: StateFlow<Boolean>
    val isPushing: StateFlow<Boolean>
}
