/*
 * Starts one speech recognition session in this scope. One child job records audio under a shared
 * mutex, and another waits for the recorded file and passes it to emitAudioFramesOrThrow. Once a
 * speech id arrives, flows keyed on it pull recognition results and volume. State flows link the
 * stages: the file flow starts the push, the speech id flow starts the pulling, and the error flow
 * is merged with the pulled results. Silence detection ends the recording, and a watcher releases
 * everything once a result is done.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.asr

import android.content.Context
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.takeUntilEnd
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// only one recording may run at a time
private val RECORDING_MUTEX = Mutex()

/**
     * start recording, push audio to server, expose the asr result
     * @param enableSilenceDetection detect silence to cancel recording
     */
    fun CoroutineScope.launchAsr(
        context: Context,
        sessionId: String,
        languageCode: String = "en-US",
        alternativeLanguageCodes: List<String>? = null,
        provider: String,
        enableSilenceDetection: Boolean = true,
        silenceDetectionStartDelayMillis: Long = 3000,// warning: unit=Millis
    ): AsrSpeech {
        // Errors from recording or pushing are written here as AsrResult values, so they reach
        // collectors through the same merged result stream.
        val errorSignal = MutableStateFlow<AsrResult?>(null)
        val audioFileFlow = MutableStateFlow<File?>(null)
        val speechIdFLow = MutableStateFlow<String?>(null)
        val isRecordingFlow = MutableStateFlow(false)
        val rmsDbFlow = MutableStateFlow<Double?>(null)

        val launchRecording = launch {
            launch {
                try {
                    isRecordingFlow.value = true

                    // Because the mutex is global, a second session's recording waits until the
                    // first session's recordAudioOrThrow returns or is cancelled.
                    RECORDING_MUTEX.withLock {
                        context.recordAudioOrThrow(
                            onRmsDb = rmsDbFlow::value::set,
                            onAudioFileReady = audioFileFlow::value::set
                        )
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown, so ending or releasing a session stops the
                    // recording without reporting an error.
                    throw e
                } catch (e: Exception) {
                    errorSignal.value = AsrResult(true)
                } finally {
                    // Running this in finally clears the level and the recording flag after
                    // success, failure or cancellation.
                    rmsDbFlow.value = null
                    isRecordingFlow.value = false
                }
            }
            if (enableSilenceDetection) {
                // With the default of 3000, silence checks begin 3 s after launch.
                delay(silenceDetectionStartDelayMillis)
                // This returns once a reading above 50 is followed by 2 s with no new reading
                // above 50.
                rmsDbFlow.filterNotNull().filter { it > 50 }.debounce(2_000).first()
                // This cancels launchRecording itself, which also stops the inner recording child.
                cancel()
            }
        }

        val isPushingFLow = MutableStateFlow(false)

        val pushingTask = launch {
            // The push waits here until recording reports its first non-null file.
            val pendingAudioFile = audioFileFlow.filterNotNull().first()
            delay(10)
            try {
                isPushingFLow.value = true
                // The speech id this call reports is written to speechIdFLow, which starts
                // pullingFlow and pullingVolumeFlow.
                pendingAudioFile.emitAudioFramesOrThrow(
                    sessionId = sessionId,
                    languageCode = languageCode,
                    alternativeLanguageCodes = alternativeLanguageCodes,
                    provider = provider,
                    onSpeechIdReady = speechIdFLow::value::set
                )
            } catch (c: CancellationException) {
                throw c
            } catch (e: AudioFrameEmitException) {
                // The server error code and message are copied when the exception carries them.
                errorSignal.value = AsrResult(
                    true,
                    errorCode = e.errorMessage?.errorCode,
                    errorMessage = e.errorMessage?.errorMessage
                )
            } catch (e: Exception) {
                errorSignal.value = AsrResult(true)
            } finally {
                isPushingFLow.value = false
            }
        }

        // flatMapLatest swaps the upstream whenever the id changes. A null id switches to
        // emptyFlow, and onRelease relies on this to stop pulling.
        val pullingFlow = speechIdFLow.flatMapLatest {
            it?.let {
                asrResultFlow(sessionId = sessionId, speechId = it)
            } ?: emptyFlow()
        }

        val pullingVolumeFlow = speechIdFLow.flatMapLatest {
            it?.let {
                asrVolumeFlow(50, rmsDbFlow)
            } ?: emptyFlow()
        }

        // filterNotNull drops errorSignal's initial null, so only real errors and pulled results
        // pass through.
        val combinedFlow = merge(
            errorSignal,
            pullingFlow
        ).filterNotNull().takeUntilEnd { it.isDone }

        // With WhileSubscribed, the upstream runs only while a collector exists. Until the first
        // result, the value stays null.
        val combinedStateFlow = combinedFlow.stateIn(
            scope = this,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

        val combinedVolumeFlow = pullingVolumeFlow
            .filterNotNull()
            .takeUntilEnd { it.isDone }
            .stateIn(
                scope = this,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null
            )
        // This is a var so the watcher can clear its own reference before calling onRelease.
        var pullTaskWatcherJob: Job? = null

        val onEndListening = {
            launchRecording.cancel()
        }

        // This is a second end condition: after a non-error result, 4 s with no newer result ends
        // the recording.
        val updatesTask = if (enableSilenceDetection) launch {
            combinedStateFlow.filterNotNull()
                .filter { !it.isError }
                .debounce(4_000)
                .first()
            onEndListening()
        } else null

        // Teardown ends the recording, cancels the push, stops pulling by nulling the id, and
        // cancels both watchers.
        val onRelease: () -> Unit = {
            onEndListening()
            pushingTask.cancel()
            speechIdFLow.value = null // cancel pullingFlow
            pullTaskWatcherJob?.cancel()
            updatesTask?.cancel()
        }

        // The finally block runs onRelease both after a done result and when this job is
        // cancelled.
        pullTaskWatcherJob = launch {
            try {
                combinedStateFlow.filterNotNull().first {
                    it.isDone
                }
            } finally {
                // The reference is cleared first so that onRelease does not cancel this job while
                // its finally block is still running.
                pullTaskWatcherJob = null
                onRelease()
            }
        }

        return AsrSpeechImpl(
            asrResult = combinedStateFlow,
            volumeResult = combinedVolumeFlow,
            isPushing = isPushingFLow,
            isRecording = isRecordingFlow,
            decibel = rmsDbFlow,
            onEndListening = onEndListening,
            onRelease = onRelease
        )
    }
