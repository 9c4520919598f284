/*
 * Runs a live-translation microphone session in the caller's coroutine scope and returns a handle
 * to its state. One child coroutine records audio under a process-wide lock and publishes the
 * latest volume and the file being written. A second coroutine waits for that file, then streams
 * its frames through sendSubSpeech using isMute and audioCounter. Pausing stops only the
 * recording; cancelling also stops the streaming.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livetranslate

import android.content.Context
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.Volumes
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.recordAudioOrThrow
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.ByteString

/**
 * Shared by every session in the process, so a new session's recording waits until the previous
 * one releases the lock.
 */
private val RECORDING_MUTEX = Mutex()

fun CoroutineScope.launchLiveTranslateSpeech(
    context: Context,
    isMute: MutableStateFlow<Boolean> = MutableStateFlow(false),
    audioCounter: MutableStateFlow<Int> = MutableStateFlow(0),
    sendSubSpeech: (ByteString) -> Boolean,
): LiveTranslateSpeech {
    // Null until the recorder reports its file; the push job suspends until the first non-null
    // value.
    val recordingFile = MutableStateFlow<File?>(null)
    val isRecording = MutableStateFlow(false)
    val rmsDb: MutableStateFlow<Double?> = MutableStateFlow(null)
    val recordJob = launch {
        launch {
            try {
                isRecording.value = true
                // Only one recording may hold the microphone at a time
                RECORDING_MUTEX.withLock {
                    context.recordAudioOrThrow(
                        16000,
                        audioSource = 7,
                        updateVolumeDB = {
                            rmsDb.value = it
                        },
                        updateAudioFile = {
                            recordingFile.value = it
                        },
                        keepRecordAfterConfirming = true,
                        audioVolumeCalculator = {
                            Volumes.calculateAvgSp(it)
                        },
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is logged and rethrown so the coroutine still ends as cancelled,
                // while any other exception is only logged.
                LiveAsrViewModel.logDevError("audioRecord", "recordAudioOrThrow error: ${e.message}")
                throw e
            } catch (e: Exception) {
                LiveAsrViewModel.logDevError("audioRecord", "recordAudioOrThrow error: ${e.message}")
            } finally {
                // Runs on success, failure and cancellation, so observers never keep a stale
                // volume or an isRecording flag stuck at true.
                rmsDb.value = null
                isRecording.value = false
            }
        }
    }
    val audioFilePushJob = launch {
        // If recording fails before any file is reported, this job stays suspended here until it
        // is cancelled.
        val audioFile = recordingFile.filterNotNull().first()
        delay(10)
        try {
            audioFile.emitAudioFramesOrThrow(
                sendSubSpeech,
                isMute,
                audioCounter,
            )
        } catch (e: CancellationException) {
            LiveAsrViewModel.logDevError("audioPush", "emitAudioFramesOrThrow error: ${e.message}")
            throw e
        } catch (e: Exception) {
            LiveAsrViewModel.logDevError("audioPush", "emitAudioFramesOrThrow error: ${e.message}")
        }
    }
    // Cancels only the recording and leaves audioFilePushJob running.
    val pause = {
        recordJob.cancel()
    }
    return LiveTranslateSpeechImpl(
        isRecording = isRecording,
        rmsDb = rmsDb,
        recordingFile = recordingFile,
        pause = pause,
        cancel = {
            pause()
            audioFilePushJob.cancel()
        },
    )
}
