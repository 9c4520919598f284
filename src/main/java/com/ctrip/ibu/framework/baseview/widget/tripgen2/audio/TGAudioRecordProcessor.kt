/*
 * Hooks for recorded audio, all no-ops by default: start gets the configuration, processData each
 * chunk.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.audio

interface TGAudioRecordProcessor {

    fun processData(data: ByteArray, bytesRead: Int) {
    }

    fun start(audioSource: Int, sampleRateInHz: Int, channelConfig: Int, audioFormat: Int, bufferSizeInBytes: Int) {
    }

    fun stop() {
    }
}
