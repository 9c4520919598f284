/*
 * Decodes a whole in-memory MP3 byte array into one PCM byte array with MediaExtractor and
 * MediaCodec. decode switches to the IO dispatcher and takes a mutex, so one decode runs per
 * instance at a time. It configures a decoder from the first track's format, and processDecoding
 * then alternates feeding samples and draining output until end of stream. Failures are logged and
 * rethrown as Mp3DecodeException, and cleanup in finally runs while the lock is still held.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livetranslate

import android.media.MediaCodec
import android.media.MediaDataSource
import android.media.MediaExtractor
import android.media.MediaFormat
import android.util.Log
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Batch MP3 decoder based on MediaExtractor/Codec
 * Implemented with coroutine mutex for concurrency safety
 */
class Mp3BatchDecoder {
    // region Constants
    private val TAG = "Mp3BatchDecoder"
    // endregion

    // region Mutex implementation
    private val decodeMutex = Mutex() // Serializes decode calls
    // endregion

    // region Public API
    /**
     * Decode MP3 into PCM data (suspendable)
     * @param mp3Data MP3 data byte array
     * @throws Mp3DecodeException (when the format is invalid or decoding fails)
     */
    suspend fun decode(mp3Data: ByteArray): ByteArray = withContext(Dispatchers.IO) {
        // The try block's value, the PCM from processDecoding, becomes the result of withLock and
        // so of decode.
        decodeMutex.withLock { // Lock in IO thread
            val extractor = MediaExtractor()
            var codec: MediaCodec? = null

            try {
                // Initialize extractor
                extractor.setDataSource(ByteArrayBufferDataSource(mp3Data))

                // Track selection logic
                val format = extractor.getTrackFormat(0).apply {
                    // Track 0 is used without checking the track count, and it must be selected
                    // before readSampleData returns its samples.
                    extractor.selectTrack(0)
                }

                val mime = format.getString(MediaFormat.KEY_MIME) ?: throw IllegalArgumentException("Invalid MP3 format: missing MIME type")

                // If configure or start throws, the codec is released here, and since codec was
                // never assigned, finally sees null and does not release it again.
                codec = MediaCodec.createDecoderByType(mime).apply {
                    try {
                        configure(format, null, null, 0)
                        start()
                    } catch (e: Exception) {
                        release()
                        throw IllegalStateException("MediaCodec configure failed", e)
                    }
                }

                processDecoding(extractor, codec)
            } catch (e: Exception) {
                LiveAsrViewModel.logDevError("MP3Decode", e.message ?: "Unknown error")
                // The IllegalArgumentException and IllegalStateException thrown above are wrapped
                // here too.
                throw Mp3DecodeException("Decoding failed", e)
            } finally {
                // Resource cleanup (ensure inside lock)
                codec?.apply {
                    // stop can throw if the codec never started, so that error is swallowed and
                    // release still runs.
                    try {
                        stop()
                    } catch (e: Exception) {}
                    try {
                        release()
                    } catch (e: Exception) {
                        Log.e(TAG, "MediaCodec release error", e)
                    }
                }
                extractor.release()
            }
        }
    }
    // endregion

    // region Processing logic
    private fun processDecoding(extractor: MediaExtractor, codec: MediaCodec): ByteArray {
        val output = ByteArrayOutputStream()
        val bufferInfo = MediaCodec.BufferInfo()
        var isEOS = false
        val startTime = System.currentTimeMillis()

        while (true) {
            // Feed input data until the end of stream has been queued
            if (!isEOS) {
                // Waits up to 10,000 microseconds for an input buffer; a negative id means none is
                // free, so this pass only drains output.
                var inputBufferId = codec.dequeueInputBuffer(10_000)
                if (inputBufferId >= 0) {
                    val inputBuffer = codec.getInputBuffer(inputBufferId)
                    val sampleSize = extractor.readSampleData(inputBuffer!!, 0)

                    // readSampleData returns -1 once samples run out, so an empty buffer flagged
                    // end of stream is queued once.
                    if (sampleSize > 0) {
                        codec.queueInputBuffer(
                            inputBufferId,
                            0,
                            sampleSize,
                            extractor.sampleTime,
                            0
                        )
                        extractor.advance()
                    } else {
                        codec.queueInputBuffer(inputBufferId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        isEOS = true
                    }
                }
            }

            // Get decoded output
            val outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 10_000)
            when (outputBufferId) {
                MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    val newFormat = codec.outputFormat
                    "Output format changed: $newFormat"
                }
                MediaCodec.INFO_TRY_AGAIN_LATER -> {
                    // After end of stream is queued, an empty 10 ms wait ends the loop even
                    // without the flagged output buffer.
                    if (isEOS) break
                }
                else -> {
                    if (outputBufferId >= 0) {
                        handleOutputBuffer(codec, outputBufferId, bufferInfo, output)
                        // The flagged buffer's bytes are copied before the loop ends.
                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            break
                        }
                    }
                }
            }
        }
        return output.toByteArray()
    }
    // endregion

    // region Tool functions
    private fun handleOutputBuffer(
        codec: MediaCodec,
        outputBufferId: Int,
        bufferInfo: MediaCodec.BufferInfo,
        output: ByteArrayOutputStream
    ) {
        val outputBuffer = codec.getOutputBuffer(outputBufferId)
        // Copies bufferInfo.size bytes from the buffer, which is then handed back to the codec for
        // reuse.
        val chunk = ByteArray(bufferInfo.size).apply {
            outputBuffer!!.get(this)
        }
        output.write(chunk)
        codec.releaseOutputBuffer(outputBufferId, false)
    }
    // endregion

    // region Data source
    class ByteArrayBufferDataSource(private val data: ByteArray) : MediaDataSource() {
        override fun getSize(): Long = data.size.toLong()

        override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
            // With 100 bytes, position 90 and size 32, remaining is 10, so 10 bytes are copied; at
            // position 100 or beyond, -1 marks end of data.
            val remaining = (data.size - position).takeIf { it > 0 } ?: return -1
            val bytesToRead = minOf(size, remaining.toInt())
            System.arraycopy(data, position.toInt(), buffer, offset, bytesToRead)
            return bytesToRead
        }

        override fun close() {
        }
    }
    // endregion

    // region Exception definitions
    class Mp3DecodeException(message: String, cause: Throwable) : Exception(message, cause)
    // endregion
}
