/*
 * Adapts flows and callbacks supplied by the caller to LiveTranslateSpeech. endRecording and
 * release only run the lambdas given at construction, so their effect is set entirely by whoever
 * builds this object.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livetranslate

import java.io.File
import kotlinx.coroutines.flow.StateFlow

class LiveTranslateSpeechImpl(
    override val isRecording: StateFlow<Boolean>,
    override val decibel: StateFlow<Double>,
    override val audioFile: StateFlow<File>,
    private val onEndListening: () -> Unit,
    private val onRelease: () -> Unit,
) : LiveTranslateSpeech {
    override fun endRecording() {
        onEndListening.invoke()
    }

    override fun release() {
        onRelease.invoke()
    }

}
