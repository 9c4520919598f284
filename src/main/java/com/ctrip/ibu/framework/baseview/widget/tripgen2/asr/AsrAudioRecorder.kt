/*
 * Makes AudioRecord Closeable, so `use` releases the native recorder when the block exits,
 * including on exceptions.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.asr

import android.media.AudioRecord
import java.io.Closeable

internal class AsrAudioRecorder(
    audioSource: Int,
    sampleRateInHz: Int,
    channelConfig: Int,
    audioFormat: Int,
    bufferSizeInBytes: Int
) : AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes), Closeable {
    override fun close() {
        release()
    }
}
