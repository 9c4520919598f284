/*
 * Encodes mono PCM from the recorder into AAC-LC at 64 kbps with a MediaCodec and hands each
 * encoded buffer to aacConsumer. start creates and starts the codec, processData feeds and drains
 * it on each read, and stop releases it. isStarted and mediaCodec together gate processData, so
 * calls before a successful start or after stop are ignored. Raw PCM is also passed to
 * onProcessData before it is encoded.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livepreview

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.ctrip.ibu.framework.baseview.widget.tripgen2.audio.TGAudioRecordProcessor
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TGTraceLogUtils
import kotlin.math.min

open class TGAudioEncoder(
    private var aacConsumer: MediaCodecDataProcessor?,
    val onProcessData: (ByteArray, Int) -> Unit
) : TGAudioRecordProcessor {
    companion object {
        private const val TAG = "TGAudioEncoder"
        const val SAMPLE_RATE = 16000
        const val BIT_RATE = 64000

    }

    private var mediaCodec: MediaCodec? = null
    private var isStarted = false
    private fun getMediaFormat(sampleRateInHz: Int): MediaFormat {
        return MediaFormat.createAudioFormat(
            MediaFormat.MIMETYPE_AUDIO_AAC,
            sampleRateInHz,
            1 /* Channel Count*/
        ).apply {
            setInteger(
                MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC
            )
            setInteger(
                MediaFormat.KEY_BIT_RATE,
                BIT_RATE // basic bitRate is 64kbps
            )
        }
    }

    /**
     * Only sampleRateInHz is used; the channel count is fixed at one, whatever channelConfig says.
     */
    override fun start(
        audioSource: Int,
        sampleRateInHz: Int,
        channelConfig: Int,
        audioFormat: Int,
        bufferSizeInBytes: Int
    ) {
        try {

            val codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
            mediaCodec = codec

            val mediaFormat = getMediaFormat(sampleRateInHz)


            codec.configure(
                mediaFormat,
                null,
                null,
                MediaCodec.CONFIGURE_FLAG_ENCODE
            )

            codec.start()

            isStarted = true
        } catch (e: Exception) {
            // On any setup failure the partly built codec is released and cleared, leaving
            // processData a no-op.
            isStarted = false
            TGTraceLogUtils.logDevError("aacEncoderInitError", e.message)
            mediaCodec?.release()
            mediaCodec = null
        }
    }

    override fun stop() {
        isStarted = false
        mediaCodec?.stop()
        mediaCodec?.release()
        mediaCodec = null
    }
    override fun processData(buffer: ByteArray, bytesRead: Int) {
        val codec = mediaCodec
        if (!isStarted || codec == null) return
        // The raw PCM goes out first, even if encoding then fails.
        onProcessData(buffer, bytesRead)
        try {
            // calculate pcm data length
            var remaining = bytesRead
            var totalWritten = 0
            // Splits one read across as many input buffers as needed; e.g. 5000 bytes with a
            // 4096-byte capacity are queued as 4096, then 904.
            while (totalWritten < remaining) {
                // get input buffer id
                val inputBufferId = codec.dequeueInputBuffer(-1)
                if (inputBufferId >= 0) {
                    // get input buffer data
                    val inputBuffer = codec.getInputBuffer(inputBufferId)
                    inputBuffer?.let {
                        val canWrite = min(inputBuffer.capacity(), remaining - totalWritten)
                        // clear previous data
                        inputBuffer.clear()
                        // put pcm data
                        inputBuffer.put(buffer, totalWritten, canWrite)
                        totalWritten += canWrite
                        // Every chunk is queued with presentation time 0 and no flags.
                        codec.queueInputBuffer(inputBufferId, 0, canWrite, 0, 0)

                    }

                }
            }

            // get output buffer id
            var outputBufferId: Int
            val bufferInfo = MediaCodec.BufferInfo()

            // A zero timeout drains only output that is already ready; anything later is picked up
            // on a following processData call.
            outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 0)

            // while an output buffer is available
            while (outputBufferId >= 0) {
                // get output buffer data, This data is encoded data.
                val outputBuffer = codec.getOutputBuffer(outputBufferId)
                // buffer for aac encoded data
                outputBuffer?.let {
                    // Copies exactly bufferInfo.size bytes, starting at the output buffer's
                    // current position.
                    val outData = ByteArray(bufferInfo.size)
                    it.get(outData)
                    aacConsumer?.consume(outData, bufferInfo, codec.outputFormat)
                }
                try {
                    codec.releaseOutputBuffer(outputBufferId, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Stops draining for this call if the buffer cannot be released.
                    break
                }
                outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 0)
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed so the caller's read loop keeps running.
            TGTraceLogUtils.logDevError("aacEncodeError", e.message)
        }
    }
}
