/*
 * Records 16-bit PCM into a new cache file until the calling coroutine is cancelled. It reports a
 * volume value for each chunk it reads. Permission and recorder state are checked before the file
 * is created. The caller gets the file before recording starts and can read it as it grows.
 * Preprocessing effects are released in finally, and the recorder is released by `use`.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.asr

import android.Manifest
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.NoiseSuppressor
import androidx.core.content.PermissionChecker
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.log.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

private val logger = Logger("AsrAudioRecorders")

/**
 * 录制音频
 *
 * @param onAudioFileReady 可以转发音频文件
 */
suspend fun Context.recordAudioOrThrow(
    sampleRateInHz: Int = 8000,
    channelConfig: Int = AudioFormat.CHANNEL_IN_MONO,
    audioSource: Int = MediaRecorder.AudioSource.MIC,
    onRmsDb: (Double) -> Unit = {},
    onAudioFileReady: (File) -> Unit,
    needPreprocess: Boolean = false,
    calculateVolume: (ByteArray) -> Double = { Volumes.calculateVolume(it) }
) {
    // Blocking reads stay off the caller's thread. Cancelling the caller makes isActive false,
    // which ends the loop.
    withContext(Dispatchers.IO) {
        if (PermissionChecker.checkSelfPermission(this@recordAudioOrThrow, Manifest.permission.RECORD_AUDIO)
            != PermissionChecker.PERMISSION_GRANTED
        ) {
            throw IllegalArgumentException("No RECORD_AUDIO permission!")
        }

        var bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, AudioFormat.ENCODING_PCM_16BIT)
        val audioRecord = AsrAudioRecorder(
            audioSource,
            sampleRateInHz,
            channelConfig,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize
        )
        audioRecord.use {
            var echoCanceler: AcousticEchoCanceler? = null
            var noiseSuppressor: NoiseSuppressor? = null
            try {
                if (needPreprocess) {
                    // create returns null where the effect is unsupported, and recording then goes
                    // on without that effect.
                    echoCanceler = AcousticEchoCanceler.create(audioRecord.audioSessionId)?.apply { enabled = true }
                    noiseSuppressor = NoiseSuppressor.create(audioRecord.audioSessionId)?.apply { enabled = true }
                }
                val state = audioRecord.state
                // The effects are created before this check, so the finally block still releases
                // them if it throws.
                if (state != AudioRecord.STATE_INITIALIZED) {
                    throw IllegalArgumentException(
                        "AudioRecord state wrong, " +
                                "expect AudioRecord.STATE_INITIALIZED but found $state"
                    )
                }
                val sourceFile = generateAudioCacheFile()
                onAudioFileReady(sourceFile)

                audioRecord.startRecording()
                sourceFile.outputStream().use { os ->
                    // 10 ms of 16-bit samples, at most 320 bytes
                    val preprocessBufferSize = (sampleRateInHz * 2 * 0.01).toInt().coerceAtMost(320)
                    if (needPreprocess) {
                        bufferSize = preprocessBufferSize
                    }
                    val buffer = ByteArray(bufferSize)
                    while (isActive) {
                        val read = audioRecord.read(buffer, 0, bufferSize)
                        if (read > 0) {
                            os.write(buffer, 0, read)
                            // The copy is trimmed to `read` bytes, so a short read does not feed
                            // stale tail bytes from the previous chunk into the volume.
                            val db = calculateVolume(buffer.copyOf(read))
                            if (ContextHolder.isDebug()) {
                                logger.d("read: $read, db: $db")
                            }
                            onRmsDb(db)
                        }
                        // A negative value is an AudioRecord error code. A read of zero just loops
                        // again.
                        if (read < 0) {
                            throw IllegalStateException("AudioRecord read error, read: $read")
                        }
                    }
                }
            } finally {
                // These run before `use` releases the recorder, whether the loop ended by
                // cancellation or by error.
                echoCanceler?.release()
                noiseSuppressor?.release()
            }
        }
    }
}
