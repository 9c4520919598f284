/*
 * Receives each encoded buffer from a MediaCodec along with its buffer info and the codec's
 * current output format.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livepreview

import android.media.MediaCodec
import android.media.MediaFormat

interface MediaCodecDataProcessor {
    fun consume(outData: ByteArray, info: MediaCodec.BufferInfo, format: MediaFormat)
}
