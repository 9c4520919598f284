/*
 * Starts live speech capture in the receiver scope as two sibling coroutines: one records 16 kHz
 * audio into a file while publishing the RMS level, the other waits for that file and pushes its
 * frames through sendSubSpeech, honouring isMute and audioCounter. The two jobs share only
 * audioFileState, which hands the recorded file from recorder to pusher. The returned handle
 * exposes the state flows and the cancel actions.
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
 * Top-level, so it is shared by every call in the process; a second recording suspends here until
 * the first one releases it.
 */
private val RECORDING_MUTEX = Mutex()

fun CoroutineScope.launchLiveTranslateSpeech(
    context: Context,
    isMute: MutableStateFlow<Boolean> = MutableStateFlow(false),
    audioCounter: MutableStateFlow<Int> = MutableStateFlow(0),
    sendSubSpeech: (ByteString) -> Boolean,
): LiveTranslateSpeech {
    val audioFileState = MutableStateFlow<File?>(null)
    val isRecordingState = MutableStateFlow(false)
    val rmsDbFlow = MutableStateFlow<Double?>(null)
    val audioRecordingJob = launch { // 录音任务
        launch {
            try {
                // Set before taking the lock, so it already reads true while waiting for another
                // recording to finish.
                isRecordingState.value = true
                // 同一时间只允许一个录音
                RECORDING_MUTEX.withLock {
                    context.recordAudioOrThrow(
                        fs = 16000, // 16kHz
                        frameMs = 7,
                        setRmsDb = { rmsDb ->
                            rmsDbFlow.value = rmsDb
                        },
                        setOpFile = { op -> audioFileState.value = op },
                        calcVolume = true,
                        volumeSelector = Volumes::calculateAvgSp
                    )
                }
            } catch (e: CancellationException) {
                LiveAsrViewModel.logDevError("audioRecord", "recordAudioOrThrow error: ${e.message}")
                // Rethrowing keeps cancellation working; any other failure is only logged, so it
                // does not fail the scope.
                throw e
            } catch (e: Exception) {
                LiveAsrViewModel.logDevError("audioRecord", "recordAudioOrThrow error: ${e.message}")
            } finally {
                // Runs on every exit, cancellation included, so observers see the recording as
                // stopped.
                rmsDbFlow.value = null
                isRecordingState.value = false
            }
        }
    }
    val audioPushingJob = launch { // 上传任务
        // If recording fails before reporting a file, this job stays suspended here until it is
        // cancelled.
        val file = audioFileState.filterNotNull().first()
        delay(10)
        try {
            file.emitAudioFramesOrThrow(sendSubSpeech, isMute, audioCounter)
        } catch (e: CancellationException) {
            LiveAsrViewModel.logDevError("audioPush", "emitAudioFramesOrThrow error: ${e.message}")
            throw e
        } catch (e: Exception) {
            LiveAsrViewModel.logDevError("audioPush", "emitAudioFramesOrThrow error: ${e.message}")
        }
    }
    // stopRecording cancels only the recording job and leaves the pushing job running;
    // stopSendingAndTranslating cancels both.
    return LiveTranslateSpeechImpl(
        isRecordingState = isRecordingState,
        rmsDbFlow = rmsDbFlow,
        audioFileStats = audioFileState,
        stopRecording = { audioRecordingJob.cancel() },
        stopSendingAndTranslating = {
            audioRecordingJob.cancel()
            audioPushingJob.cancel()
        },
    )
}
