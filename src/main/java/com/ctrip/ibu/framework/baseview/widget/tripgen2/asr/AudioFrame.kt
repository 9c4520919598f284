package com.ctrip.ibu.framework.baseview.widget.tripgen2.asr

/**
 * Represents a single frame of recorded audio.
 *
 * @param index   sequence number of the frame
 * @param base64  Base-64-encoded audio payload
 * @param isLast  true if this is the last frame
 */
data class AudioFrame(
    val index: Int,
    val base64: String,
    val isLast: Boolean
)
